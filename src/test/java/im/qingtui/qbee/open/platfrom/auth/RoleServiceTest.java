package im.qingtui.qbee.open.platfrom.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import im.qingtui.qbee.open.platfrom.auth.model.param.role.CreateRoleParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.role.EditRoleParam;
import im.qingtui.qbee.open.platfrom.auth.model.vo.role.RoleInfo;
import im.qingtui.qbee.open.platfrom.auth.model.vo.role.RoleTree;
import im.qingtui.qbee.open.platfrom.auth.service.RoleService;
import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** 角色服务测试 */
public class RoleServiceTest {

    @BeforeClass
    public static void start() throws Exception {
        StubServer.start("test-secret");
    }

    @AfterClass
    public static void stop() throws Exception {
        StubServer.stop();
    }

    static String createRole(String name, String parentId) {
        CreateRoleParam param = new CreateRoleParam();
        param.setName(name);
        param.setParentId(parentId);
        return RoleService.createRole(param).getData().getId();
    }

    @Test
    public void createRole() {
        assertEquals("财务", RoleService.getRoleList(createRole("财务", null)).getData().getName());
    }

    @Test
    public void getRoleList() {
        String parentId = createRole("总部", null);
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
        assertEquals("质量", RoleService.getRoleList(param.getId()).getData().getName());
    }

    @Test
    public void deleteRole() {
        String id = createRole("临时", null);
        RoleService.deleteRole(id);
        IllegalRequestException e = assertThrows(IllegalRequestException.class, () -> RoleService.getRoleList(id));
        assertTrue(e.getMessage().contains("id " + id + " not found"));
    }

    @Test
    public void getRoleTree() {
        String parentId = createRole("销售部", null);
        createRole("销售助理", parentId);
        createRole("研发部", null);
        List<RoleTree> tree = BaseList.getData(RoleService.getRoleTree("销售部"));
        assertEquals(1, tree.size());
        assertEquals(parentId, tree.get(0).getId());
        assertEquals("销售助理", tree.get(0).getChildren().get(0).getName());
    }

    @Test
    public void refusedCallsCarryServerMessage() {
        IllegalRequestException e = assertThrows(IllegalRequestException.class, () -> createRole("", null));
        assertTrue(e.getMessage().contains("role name is empty"));
        e = assertThrows(IllegalRequestException.class, () -> createRole("子角色", "no-such-role"));
        assertTrue(e.getMessage().contains("parent role not found"));
    }
}
