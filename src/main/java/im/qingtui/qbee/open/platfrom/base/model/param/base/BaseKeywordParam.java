/*
 * Wraps a single keyword value as a request parameter object.
 */
package im.qingtui.qbee.open.platfrom.base.model.param.base;

import lombok.AllArgsConstructor;
import lombok.Data;

/** 关键字参数 */
@Data
@AllArgsConstructor
public class BaseKeywordParam {
    private String keyword;
}
