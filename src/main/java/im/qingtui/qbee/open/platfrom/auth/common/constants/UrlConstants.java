package im.qingtui.qbee.open.platfrom.auth.common.constants;

import im.qingtui.qbee.open.platfrom.base.common.utils.ConfigUtils;

/**
 * 鉴权接口常量值
 *
 */
public class UrlConstants {


    /*======================================================角色相关接口==============================================*/

    /**
     * 角色接口
     */
    public static final String ROLE_URL = im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants.OPEN_URL + "/team/role";

    /**
     * 获取角色树
     */
    public static final String ROLE_TREE_URL = ROLE_URL + "/tree";

    /**
     * 获取角色权限菜单树接口
     */
    public static final String GET_ROLE_AUTH_MENU_TREE_URL = ConfigUtils.getValue("base.url") + "/api/op/team/role/auth/menu/tree";

    /**
     * 修改角色权限菜单接口
     */
    public static final String EDIT_ROLE_AUTH_MENU_URL = ConfigUtils.getValue("base.url") + "/api/op/team/role/auth/menu";

    /**
     * 获取员工菜单树接口
     */
    public static final String GET_EMPLOYEE_MENU_URL = ConfigUtils.getValue("base.url") + "/api/op/team/employee/menu";


    /**
     * 根据menuId获取权限信息
     */
    public static final String MENU_LIST_ID_URL = im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants.OPEN_URL + "/team/menu/auth/list";

    /**
     * 根据menuCode获取权限信息
     */
    public static final String MENU_LIST_CODE_URL = im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants.OPEN_URL + "/team/menu/auth/list/condition/code";

    /**
     * 根据menuId及employeeId获取权限信息
     */
    public static final String MENU_EMPLOYEE_LIST_ID_URL = im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants.OPEN_URL + "/team/employee/node/list";

    /**
     * 根据menuCode及employeeCode获取权限信息
     */
    public static final String MENU_EMPLOYEE_LIST_CODE_URL = im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants.OPEN_URL + "/team/employee/node/list/condition/code";


}
