/*
 * Identifies a menu by id when listing its permission nodes.
 */
package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import lombok.Data;

/** 菜单id参数 */
@Data
public class MenuIdParam {
    private String menuId;
}
