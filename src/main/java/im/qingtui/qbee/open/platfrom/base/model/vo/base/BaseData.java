/*
 * Wraps one returned value of type T in a data field.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import lombok.AllArgsConstructor;
import lombok.Data;

/** 单个数据的返回结果 */
@Data
@AllArgsConstructor
public class BaseData<T> {
    private T data;
}
