/*
 * Names the employee whose menu tree is requested.
 */
package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import lombok.Data;

/** 获取员工菜单树参数 */
@Data
public class GetEmployeeMenuParam {
    private String employeeId;
}
