/*
 * Id, code and name of one permission node under a menu.
 */
package im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode;

import lombok.Data;

/** 权限节点 */
@Data
public class BaseAuthNode {
    private String id;
    private String code;
    private String name;
}
