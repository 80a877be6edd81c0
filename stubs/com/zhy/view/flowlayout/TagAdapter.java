// Stand-in for FlowLayout (com.zhy.view.flowlayout): the tag adapter: the list of tags and
// the view of each.
package com.zhy.view.flowlayout;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data = new ArrayList<>();
    TagFlowLayout layout;

    public void addFirst(T item) {
        data.add(0, item);
    }

    public void add(T item) {
        data.add(item);
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    public void notifyDataChanged() {
        if (layout != null) {
            layout.changed();
        }
    }

    public void remove(T item) {
        data.remove(item);
    }
}
