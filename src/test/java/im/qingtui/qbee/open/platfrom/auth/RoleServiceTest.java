/*
 * Exercises RoleService against its own stub instance: creating child roles under a parent,
 * renaming, deleting, reading the role tree by name, and refusals whose server message must reach
 * the exception text. createRole is shared with MenuServiceTest and returns the new role's id.
 */
package im.qingtui.qbee.open.platfrom.auth;

import static org.junit.Assert.*;

import im.qingtui.qbee.open.platfrom.auth.model.param.role.*;
import im.qingtui.qbee.open.platfrom.auth.model.vo.role.*;
import im.qingtui.qbee.open.platfrom.auth.service.*;
import im.qingtui.qbee.open.platfrom.base.common.exception.*;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.*;
import java.util.*;
import org.junit.*;

/** 角色服务测试 */
public class RoleServiceTest {

    /**
     * Started before this class and stopped after it, independent of the other test classes.
     */
    @ClassRule
    public static StubServer stubServer = new StubServer("test-secret");

    /**
     * A null parentId is omitted from the request because null fields are skipped, so the role is
     * created without a parent.
     */
    static String createRole(String name, String parentId) {
        CreateRoleParam param = new CreateRoleParam();
        param.setName(name);
        param.setParentId(parentId);
        return RoleService.createRole(param).getData().getId();
    }

    @Test
    public void createRoleAndGetRoleList() {
        String parentId = createRole("总部", null);
        // getRoleList is called with one id and its data is read as a single RoleInfo, whose
        // parentId must equal the parent created just before.
        RoleInfo info = RoleService.getRoleList(createRole("总部助理", parentId)).getData();
        assertEquals("总部助理", info.getName());
        assertEquals(parentId, info.getParentId());
    }

    @Test
    public void editRole() {
        EditRoleParam param = new EditRoleParam();
        param.setId(createRole("测试", null));
        param.setName("质量");
        RoleService.editRole(param);
        // Reads the role back to confirm the rename reached the platform.
        assertEquals("质量", RoleService.getRoleList(param.getId()).getData().getName());
    }

    @Test
    public void deleteRole() {
        String id = createRole("临时", null);
        RoleService.deleteRole(id);
        // After deletion the lookup must be refused; the message check works because the exception
        // embeds the server text in the form "code <code>: <message>".
        IllegalRequestException e = assertThrows(IllegalRequestException.class, () -> RoleService.getRoleList(id));
        assertTrue(e.getMessage().contains("id " + id + " not found"));
    }

    @Test
    public void getRoleTree() {
        String parentId = createRole("销售部", null);
        createRole("销售助理", parentId);
        createRole("研发部", null);
        // Filtered by name: only 销售部 and its subtree come back, so the unrelated root 研发部 is
        // absent and the size is 1.
        List<RoleTree> tree = BaseList.getData(RoleService.getRoleTree("销售部"));
        assertEquals(1, tree.size());
        assertEquals(parentId, tree.get(0).getId());
        assertEquals("销售助理", tree.get(0).getChildren().get(0).getName());
    }

    @Test
    public void refusedCallsCarryServerMessage() {
        // An empty name and an unknown parent must each be refused with a server message naming
        // the cause.
        IllegalRequestException e = assertThrows(IllegalRequestException.class, () -> createRole("", null));
        assertTrue(e.getMessage().contains("role name is empty"));
        e = assertThrows(IllegalRequestException.class, () -> createRole("子角色", "no-such-role"));
        assertTrue(e.getMessage().contains("parent role not found"));
    }
}
