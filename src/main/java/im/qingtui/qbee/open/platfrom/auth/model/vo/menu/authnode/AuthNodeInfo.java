/*
 * Permission node plus a held flag; equals and hashCode also compare the inherited id, code and
 * name.
 */
package im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** 权限节点及是否拥有 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AuthNodeInfo extends BaseAuthNode {
    private boolean held;
}
