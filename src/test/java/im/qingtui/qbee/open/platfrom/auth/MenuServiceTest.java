/*
 * Exercises MenuService against the stub platform started once for the whole class. Small helpers
 * grant a node set to a role, fetch a role's menu tree, collect held node ids by walking that tree
 * depth-first, and map a list to one property. Expected ids, codes and counts depend on the stub's
 * seeded menus, and the tests that read employee e1 first set role r1's nodes themselves rather
 * than relying on what another test left behind.
 */
package im.qingtui.qbee.open.platfrom.auth;

import static org.junit.Assert.*;

import im.qingtui.qbee.open.platfrom.auth.model.param.menu.*;
import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.*;
import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode.*;
import im.qingtui.qbee.open.platfrom.auth.service.*;
import im.qingtui.qbee.open.platfrom.base.common.exception.*;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import org.junit.*;

/** 权限服务测试，菜单及员工取自桩服务的种子数据 */
public class MenuServiceTest {

    /**
     * The secret given here must equal the app.secret that TokenUtils reads from the test
     * configuration, or every call is refused, as TokenUtilsTest shows.
     */
    @ClassRule
    public static StubServer stubServer = new StubServer("test-secret");

    /**
     * Replaces the role's held nodes with exactly the given ids; passing no ids leaves the role
     * holding none, as editRoleAuthMenu checks.
     */
    static void setNodes(String roleId, String... nodeIds) {
        EditRoleAuthMenuParam param = new EditRoleAuthMenuParam();
        param.setRoleId(roleId);
        param.setNodeIdList(Arrays.asList(nodeIds));
        MenuService.editRoleAuthMenu(param);
    }

    /**
     * An empty list comes back instead of null when the reply carries no list.
     */
    static List<AuthMenuTree> roleMenuTree(String roleId) {
        GetRoleAuthMenuParam param = new GetRoleAuthMenuParam();
        param.setRoleId(roleId);
        return BaseList.getData(MenuService.getRoleAuthMenuTree(param));
    }

    /**
     * Depth-first: a menu's own held nodes come before its children's, each in list order, e.g.
     * m2-view in one menu and m3-edit in a later menu give [m2-view, m3-edit]; every node needs
     * non-null nodeList and children.
     */
    static List<String> heldIds(List<AuthMenuTree> tree) {
        List<String> ids = new ArrayList<>();
        for (AuthMenuTree menu : tree) {
            menu.getNodeList().stream().filter(AuthNodeInfo::isHeld).forEach(node -> ids.add(node.getId()));
            ids.addAll(heldIds(menu.getChildren()));
        }
        return ids;
    }

    /**
     * Keeps element order, so results compare with expected lists by position.
     */
    static <T, R> List<R> map(List<T> list, Function<T, R> mapper) {
        return list.stream().map(mapper).collect(Collectors.toList());
    }

    @Test
    public void getRoleAuthMenuTree() {
        // A new role sees the whole seeded menu structure but holds nothing; the counts 2 and 3
        // are fixed by the stub's seed menus.
        List<AuthMenuTree> tree = roleMenuTree(RoleServiceTest.createRole("新角色", null));
        assertEquals("team", tree.get(0).getCode());
        assertEquals(2, tree.get(0).getChildren().size());
        assertEquals(3, tree.get(0).getChildren().get(0).getNodeList().size());
        assertTrue(heldIds(tree).isEmpty());
    }

    @Test
    public void editRoleAuthMenu() {
        String roleId = RoleServiceTest.createRole("编辑者", null);
        setNodes(roleId, "m2-view", "m3-edit");
        // List equality is positional, so the walk must reach m2-view before m3-edit.
        assertEquals(Arrays.asList("m2-view", "m3-edit"), heldIds(roleMenuTree(roleId)));
        // An empty id list must leave the role holding no node at all.
        setNodes(roleId);
        assertTrue(heldIds(roleMenuTree(roleId)).isEmpty());
    }

    @Test
    public void getEmployeeMenuTree() {
        // r1's nodes are set first because e1's tree is expected to follow them: with m2-edit
        // held, the tree is one root m1 whose sole child is m2.
        setNodes("r1", "m2-edit");
        GetEmployeeMenuParam param = new GetEmployeeMenuParam();
        param.setEmployeeId("e1");
        List<EmployeeMenuTree> tree = BaseList.getData(MenuService.getEmployeeMenuTree(param));
        assertEquals(1, tree.size());
        assertEquals("m1", tree.get(0).getId());
        assertEquals(1, tree.get(0).getChildren().size());
        assertEquals("m2", tree.get(0).getChildren().get(0).getId());
    }

    @Test
    public void listByMenu() {
        MenuIdParam idParam = new MenuIdParam();
        idParam.setMenuId("m3");
        MenuCodeParam codeParam = new MenuCodeParam();
        codeParam.setMenuCode("menu");
        List<String> codes = Arrays.asList("menu:view", "menu:edit");
        // Menu m3 by id and menu code "menu" must give the same node codes in the same order.
        assertEquals(codes, map(MenuService.listByMenu(idParam), BaseAuthNode::getCode));
        assertEquals(codes, map(MenuService.listByMenu(codeParam), BaseAuthNode::getCode));
    }

    @Test
    public void listByMenuEmployee() {
        // Only m3-view is granted, so e1 holds the first of m3's two nodes but not the second,
        // matching [true, false]; the id and code lookups must agree.
        setNodes("r1", "m3-view");
        MenuEmployeeIdParam idParam = new MenuEmployeeIdParam();
        idParam.setMenuId("m3");
        idParam.setEmployeeId("e1");
        MenuEmployeeCodeParam codeParam = new MenuEmployeeCodeParam();
        codeParam.setMenuCode("menu");
        codeParam.setEmployeeCode("zhangsan");
        List<Boolean> held = Arrays.asList(true, false);
        assertEquals(held, map(MenuService.listByMenuEmployee(idParam), AuthNodeInfo::isHeld));
        assertEquals(held, map(MenuService.listByMenuEmployee(codeParam), AuthNodeInfo::isHeld));
    }

    @Test
    public void refusedCallsRaise() {
        // A missing role and a missing menu code must each surface as IllegalRequestException,
        // meaning a nonzero reply code, not an empty result.
        assertThrows(IllegalRequestException.class, () -> roleMenuTree("no-such-role"));
        MenuCodeParam param = new MenuCodeParam();
        param.setMenuCode("no-such-menu");
        assertThrows(IllegalRequestException.class, () -> MenuService.listByMenu(param));
    }
}
