/*
 * One role in the role hierarchy, with child roles nested in children.
 */
package im.qingtui.qbee.open.platfrom.auth.model.vo.role;

import java.util.List;
import lombok.Data;

/** 角色树节点 */
@Data
public class RoleTree {
    private String id;
    private String name;
    private List<RoleTree> children;
}
