/*
 * Generic wrapper for list replies; getData lets callers iterate without null checks.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import java.util.Collections;
import java.util.List;
import lombok.Data;

/** 列表返回结果 */
@Data
public class BaseList<T> {
    private List<T> list;

    /** 获取列表，无数据时返回空列表 */
    public static <T> List<T> getData(BaseList<T> baseList) {
        // Gives back the stored list itself, not a copy, and an immutable empty list when the
        // wrapper or its list is null.
        return baseList == null || baseList.getList() == null ? Collections.emptyList() : baseList.getList();
    }
}
