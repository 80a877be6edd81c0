// Stand-in for FlowLayout (com.zhy.view.flowlayout): the tag adapter (shrunk names: a add first, b add, c count,
// d item, f tag view, g data changed, i remove).
package com.zhy.view.flowlayout;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data = new ArrayList<>();
    TagFlowLayout layout;

    public void a(T item) {
        data.add(0, item);
    }

    public void b(T item) {
        data.add(item);
    }

    public int c() {
        return data.size();
    }

    public T d(int position) {
        return data.get(position);
    }

    public abstract View f(FlowLayout parent, int position, T item);

    public void g() {
        if (layout != null) {
            layout.changed();
        }
    }

    public void i(T item) {
        data.remove(item);
    }
}
