/*
 * Parsed reply: numeric code, message text and the raw data object kept for later conversion.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

/** 接口返回传值对象 */
@Data
public class BaseHttpVO {
    private int code;
    private String message;
    private JSONObject dataJson;
}
