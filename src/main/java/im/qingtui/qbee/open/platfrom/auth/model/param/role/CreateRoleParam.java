/*
 * Role name plus optional parent id; a null parentId is not sent.
 */
package im.qingtui.qbee.open.platfrom.auth.model.param.role;

import lombok.Data;

/** 创建角色参数 */
@Data
public class CreateRoleParam {
    private String name;
    private String parentId;
}
