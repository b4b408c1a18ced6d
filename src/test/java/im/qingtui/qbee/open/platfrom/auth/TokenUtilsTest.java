/*
 * Checks that a refused token fetch surfaces as IllegalRequestException carrying the server's
 * reason. Because TokenUtils throws before storing anything, no token is cached after the refusal.
 */
package im.qingtui.qbee.open.platfrom.auth;

import static org.junit.Assert.*;

import im.qingtui.qbee.open.platfrom.auth.service.*;
import im.qingtui.qbee.open.platfrom.base.common.exception.*;
import org.junit.*;

/** 桩服务只认另一个appSecret时，首次调用即被拒绝 */
public class TokenUtilsTest {

    @ClassRule
    public static StubServer stubServer = new StubServer("other-secret");

    @Test
    public void wrongSecretRefusesFirstCall() {
        // The expected text comes from the stub's token endpoint, not from the role lookup itself.
        IllegalRequestException e = assertThrows(IllegalRequestException.class, () -> RoleService.getRoleTree(""));
        assertTrue(e.getMessage().contains("wrong app id or secret"));
    }
}
