/*
 * One menu in an employee's menu tree; sub-menus nest in children, and no permission nodes are
 * carried.
 */
package im.qingtui.qbee.open.platfrom.auth.model.vo.menu;

import java.util.List;
import lombok.Data;

/** 员工菜单树节点 */
@Data
public class EmployeeMenuTree {
    private String id;
    private String code;
    private String name;
    private List<EmployeeMenuTree> children;
}
