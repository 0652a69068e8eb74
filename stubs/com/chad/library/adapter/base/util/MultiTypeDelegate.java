// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): MultiTypeDelegate, written from its callers.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

/** Maps each item to a view type, and each view type to its layout. */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(T t) {
        return getItemType(t);
    }

    public final int getLayoutId(int viewType) {
        // An unregistered type gives 0 here; the library returns a not-found constant instead.
        return layouts.get(viewType);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
