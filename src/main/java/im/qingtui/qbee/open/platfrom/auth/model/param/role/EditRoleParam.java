/*
 * Id of an existing role and the new name to give it.
 */
package im.qingtui.qbee.open.platfrom.auth.model.param.role;

import lombok.Data;

/** 编辑角色参数 */
@Data
public class EditRoleParam {
    private String id;
    private String name;
}
