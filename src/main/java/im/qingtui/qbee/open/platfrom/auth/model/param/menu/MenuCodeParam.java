/*
 * Identifies a menu by its code when listing its permission nodes.
 */
package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import lombok.Data;

/** 菜单code参数 */
@Data
public class MenuCodeParam {
    private String menuCode;
}
