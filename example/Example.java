/*
 * Runs one pass against the platform: creates a role, grants it up to the first two permission
 * nodes listed under menu code "role", prints the role tree and the role's menu tree as JSON, then
 * deletes the role. Every later step uses the id returned by role creation, so that call must
 * succeed first.
 */
import com.alibaba.fastjson.JSON;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.*;
import im.qingtui.qbee.open.platfrom.auth.model.param.role.CreateRoleParam;
import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode.BaseAuthNode;
import im.qingtui.qbee.open.platfrom.auth.service.*;
import java.util.List;
import java.util.stream.Collectors;

/** 示例：建角色，授予两个权限节点，打印角色树及其权限菜单树，再删除角色 */
public class Example {
    public static void main(String[] args) {
        CreateRoleParam role = new CreateRoleParam();
        role.setName("示例角色");
        String roleId = RoleService.createRole(role).getData().getId();

        MenuCodeParam menu = new MenuCodeParam();
        menu.setMenuCode("role");
        // limit(2) keeps at most two nodes in listed order; a menu with fewer nodes grants fewer.
        List<String> nodeIds = MenuService.listByMenu(menu).stream().limit(2).map(BaseAuthNode::getId).collect(Collectors.toList());
        EditRoleAuthMenuParam edit = new EditRoleAuthMenuParam();
        edit.setRoleId(roleId);
        edit.setNodeIdList(nodeIds);
        MenuService.editRoleAuthMenu(edit);

        // The role tree is looked up by the name given at creation, not by roleId.
        System.out.println("role tree: " + JSON.toJSONString(RoleService.getRoleTree("示例角色")));
        GetRoleAuthMenuParam tree = new GetRoleAuthMenuParam();
        tree.setRoleId(roleId);
        System.out.println("menu tree: " + JSON.toJSONString(MenuService.getRoleAuthMenuTree(tree)));
        RoleService.deleteRole(roleId);
    }
}
