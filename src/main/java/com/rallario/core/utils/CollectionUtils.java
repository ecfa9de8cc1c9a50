package com.rallario.core.utils;

import java.util.Collection;
import java.util.List;

/**
 * @Descrition 集合工具: null-safe size, emptiness and item lookup.
 */
public class CollectionUtils {

    /**
     * 0 for null.
     */
    public static int getSize(Collection collection) {
        return collection == null ? 0 : collection.size();
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The item at position, or null when the list is null or the position is outside it (e.g. -1).
     */
    public static <T> T getListItem(List<T> list, int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }
}
