package im.qingtui.qbee.open.platfrom.auth;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import im.qingtui.qbee.open.platfrom.auth.service.RoleService;
import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** 桩服务只认另一个appSecret时，首次调用即被拒绝 */
public class TokenUtilsTest {

    @BeforeClass
    public static void start() throws Exception {
        StubServer.start("other-secret");
    }

    @AfterClass
    public static void stop() throws Exception {
        StubServer.stop();
    }

    @Test
    public void wrongSecretRefusesFirstCall() {
        IllegalRequestException e = assertThrows(IllegalRequestException.class, () -> RoleService.getRoleTree(""));
        assertTrue(e.getMessage().contains("wrong app id or secret"));
    }
}
