/*
 * HTTP methods the request helpers can send; each name is used as the method verbatim.
 */
package im.qingtui.qbee.open.platfrom.base.model.enums;

/** HTTP请求方式 */
public enum HttpRequestTypeEnum {
    GET, POST, PUT, DELETE
}
