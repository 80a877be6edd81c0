/*
 * Copies the given elements into a new list and wraps it read-only. A null element throws
 * NullPointerException, so the returned list never holds null.
 */
package com.umeng.analytics.util.lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {
    public static <T> List<T> of(T... array) {
        List<T> list = new ArrayList<>(array.length);
        for (T element : array) {
            Objects.requireNonNull(element);
            list.add(element);
        }
        return Collections.unmodifiableList(list);
    }
}
