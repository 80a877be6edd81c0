/*
 * Binder-based adapter that passes null as its initial data list.
 */
package cn.yq.days.assembly.editer;

import com.chad.library.adapter.base.BaseBinderAdapter;

public class AwTypeBaseAdapter extends BaseBinderAdapter {
    public AwTypeBaseAdapter() {
        super(null);
    }
}
