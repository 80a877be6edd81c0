/*
 * Returns a read-only one-element list through ImmutableLists.of, rejecting a null element.
 */
package com.umeng.analytics.util.lists;

import java.util.List;

public final class SingleItemList {
    public static <T> List<T> singletonList(T element) {
        return ImmutableLists.of(element);
    }
}
