/*
 * One menu in a role's permission tree: sub-menus nest in children, and nodeList holds this menu's
 * nodes, each flagged as held or not.
 */
package im.qingtui.qbee.open.platfrom.auth.model.vo.menu;

import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode.AuthNodeInfo;
import java.util.List;
import lombok.Data;

/** 角色权限菜单树节点 */
@Data
public class AuthMenuTree {
    private String id;
    private String code;
    private String name;
    private List<AuthMenuTree> children;
    private List<AuthNodeInfo> nodeList;
}
