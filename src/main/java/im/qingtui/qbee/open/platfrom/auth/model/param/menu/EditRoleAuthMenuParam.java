/*
 * Names a role and the permission node ids it should hold.
 */
package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import java.util.List;
import lombok.Data;

/** 修改角色权限菜单参数 */
@Data
public class EditRoleAuthMenuParam {
    private String roleId;
    private List<String> nodeIdList;
}
