/*
 * Unchecked exception for a reply whose code is nonzero; its message joins the code and the
 * platform's text, e.g. "code 3: parent role not found".
 */
package im.qingtui.qbee.open.platfrom.base.common.exception;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;

/** 请求被平台拒绝时抛出的异常 */
public class IllegalRequestException extends RuntimeException {

    /** 由平台返回结果构造 */
    public IllegalRequestException(BaseResult baseResult) {
        super("code " + baseResult.getCode() + ": " + baseResult.getMessage());
    }
}
