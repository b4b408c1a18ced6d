/*
 * Identifies a menu and an employee by id, for held-node checks.
 */
package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import lombok.Data;

/** 菜单id及员工id参数 */
@Data
public class MenuEmployeeIdParam {
    private String menuId;
    private String employeeId;
}
