/*
 * Code and message copied from a parsed reply to build the exception message; the data object is
 * dropped.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import lombok.Data;

/** 接口返回结果 */
@Data
public class BaseResult {
    private int code;
    private String message;

    /** 由接口返回传值对象构造 */
    public BaseResult(BaseHttpVO baseHttpVO) {
        this.code = baseHttpVO.getCode();
        this.message = baseHttpVO.getMessage();
    }
}
