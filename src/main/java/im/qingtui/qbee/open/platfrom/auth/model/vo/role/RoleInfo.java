/*
 * Flat role record; parentId links it to its parent role.
 */
package im.qingtui.qbee.open.platfrom.auth.model.vo.role;

import lombok.Data;

/** 角色信息 */
@Data
public class RoleInfo {
    private String id;
    private String name;
    private String parentId;
}
