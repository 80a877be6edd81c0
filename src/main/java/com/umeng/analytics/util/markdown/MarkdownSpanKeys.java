/*
 * Named keys, one per node property that CorePlugin's visitors pass to h with the visitor's g()
 * value: list item kind, bullet depth, ordered number, heading level, link destination, tight-list
 * flag and code block info. The private constructor means the class is never instantiated.
 */
package com.umeng.analytics.util.markdown;

import com.umeng.analytics.util.Z2.s;

public abstract class MarkdownSpanKeys {

    public static final s<ListItemType> listItemTypeKey =
            s.f("list-item-type");

    public static final s<Integer> bulletListItemLevelKey =
            s.f("bullet-list-item-level");

    public static final s<Integer> orderedListItemNumberKey =
            s.f("ordered-list-item-number");

    public static final s<Integer> headingLevelKey =
            s.f("heading-level");

    public static final s<String> linkDestinationKey =
            s.f("link-destination");

    public static final s<Boolean> paragraphIsInTightListKey =
            s.f("paragraph-is-in-tight-list");

    public static final s<String> codeBlockInfoKey =
            s.f("code-block-info");

    private MarkdownSpanKeys() {
    }

    /**
     * ORDERED marks items whose parent is an OrderedList; every other list item gets BULLET.
     */
    public enum ListItemType {
        BULLET,
        ORDERED
    }
}
