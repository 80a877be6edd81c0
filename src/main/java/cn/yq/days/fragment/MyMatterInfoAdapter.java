/*
 * Binder-based list adapter with load-more support, built with null passed as the base
 * constructor's initial data.
 */
package cn.yq.days.fragment;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class MyMatterInfoAdapter extends BaseBinderAdapter implements LoadMoreModule {

    public MyMatterInfoAdapter() {
        super(null);
    }
}
