/*
 * Identifies a menu and an employee by their codes, for held-node checks.
 */
package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import lombok.Data;

/** 菜单code及员工code参数 */
@Data
public class MenuEmployeeCodeParam {
    private String menuCode;
    private String employeeCode;
}
