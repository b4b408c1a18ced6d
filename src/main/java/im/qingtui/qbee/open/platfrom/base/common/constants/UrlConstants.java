package im.qingtui.qbee.open.platfrom.base.common.constants;

import im.qingtui.qbee.open.platfrom.base.common.utils.ConfigUtils;

/** 基础接口常量值 */
public class UrlConstants {

    /** 开放接口根地址 */
    public static final String OPEN_URL = ConfigUtils.getValue("base.url") + "/api/open";

    /** 获取token接口 */
    public static final String TOKEN_URL = OPEN_URL + "/token";
}
