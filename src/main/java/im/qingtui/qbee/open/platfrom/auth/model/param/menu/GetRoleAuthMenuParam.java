/*
 * Names the role whose permission menu tree is requested.
 */
package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import lombok.Data;

/** 获取角色权限菜单树参数 */
@Data
public class GetRoleAuthMenuParam {
    private String roleId;
}
