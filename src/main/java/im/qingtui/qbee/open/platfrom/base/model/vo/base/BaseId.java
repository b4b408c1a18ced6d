/*
 * Holds a single id value, as read from a reply's data.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** id对象 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseId {
    private String id;
}
