/*
 * Moves every sibling after source, in order, to the end of dest's children; source itself stays
 * where it is. The next link is read before appendChild moves each node.
 */
package com.umeng.analytics.util.render;

import androidx.annotation.NonNull;

import org.commonmark.node.Node;

public abstract class NodeUtils {

    private NodeUtils() {
    }

    public static void transferSiblings(@NonNull Node dest, @NonNull Node source) {
        Node sibling = source.getNext();
        while (sibling != null) {
            Node next = sibling.getNext();
            dest.appendChild(sibling);
            sibling = next;
        }
    }
}
