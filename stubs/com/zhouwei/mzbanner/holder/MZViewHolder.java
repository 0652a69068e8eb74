// Stand-in for MZBannerView (com.zhouwei.mzbanner.holder.MZViewHolder), written from its callers.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and binds a page's data to it. */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
