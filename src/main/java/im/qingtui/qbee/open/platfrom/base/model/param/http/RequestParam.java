/*
 * One name-value pair for an outgoing request; send reads only name and value, so requestType does
 * not change where the parameter is placed.
 */
package im.qingtui.qbee.open.platfrom.base.model.param.http;

import im.qingtui.qbee.open.platfrom.base.model.enums.RequestTypeEnum;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** 请求参数 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RequestParam {
    private String name;
    private String value;
    private RequestTypeEnum requestType;
}
