/*
 * Binds a row of a selection list: the item's title goes into a TextView, and when the title is
 * empty the item's height, in dp, sizes the container.
 */
package com.caldebex.photon.ui.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caldebex.photon.R;

public class SelectionProvider extends BaseItemProvider<SelectionBean, BaseViewHolder> {


    @Override
    public void convert(final BaseViewHolder helper, final SelectionBean item, final int position) {
        TextView tv = helper.getView(R.id.item_selection_tv);
        tv.setText(item.getTitle());

        // an untitled item with a height acts as a fixed-size spacer
        View layout = helper.getView(R.id.item_selection_layout);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Example: no title and height 10 gives SizeUtils.dp2px(10), 30 px on a density-3 screen.
        // A zero height or any title falls back to wrap content, which also undoes a spacer height
        // left on a recycled view.
        if (TextUtils.isEmpty(item.getTitle()) && item.getHeight() != 0) {
            layoutParams.height = SizeUtils.dp2px(item.getHeight());
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Setting the params back is what makes the view lay out again with the changed height.
        layout.setLayoutParams(layoutParams);
    }

    @Override
    public int viewType() {
        return 871;
    }

    @Override
    public int layout() {
        return R.layout.item_selection;
    }
}
