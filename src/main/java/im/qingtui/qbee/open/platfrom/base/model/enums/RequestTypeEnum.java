/*
 * Where a request parameter is placed; BODY is the only position defined.
 */
package im.qingtui.qbee.open.platfrom.base.model.enums;

/** 请求参数位置 */
public enum RequestTypeEnum {
    BODY
}
