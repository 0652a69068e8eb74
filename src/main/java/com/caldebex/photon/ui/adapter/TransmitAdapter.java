/*
 * Renders a mixed list of transfer records and closable tip cards in one RecyclerView, choosing a
 * layout and holder for each item type. getDefItemViewType reads each item's own type, and
 * onCreateDefViewHolder maps the tips type to CommonTipsViewHolder and every other type to
 * TransmitViewHolder. convert then dispatches by holder class to the matching bindView. Closing a
 * tip is reported, with the tip and its current position, to the FollowListener passed in at
 * construction; the adapter does not change its own data on close.
 */
package com.caldebex.photon.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.CommonTipsBean;
import com.caldebex.photon.model.bean.Transmit;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

public class TransmitAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private ImageLoader mImageLoader;
    private AppComponent mAppComponent;
    private FollowListener listener;

    public TransmitAdapter(AppComponent appComponent, FollowListener listener) {
        // Passes no initial list, so data is supplied afterwards through the base adapter.
        super(null);
        mAppComponent = appComponent;
        mImageLoader = mAppComponent.imageLoader();
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // view type of the common tips ad item
        if (viewType == 81345) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_commom_tips_ad, parent, false);
            return new CommonTipsViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_transmit_detail, parent, false);
            return new TransmitViewHolder(view);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Each item reports its own type, so a tips item must return the constant checked in
        // onCreateDefViewHolder. Otherwise it gets the transfer layout and the cast to Transmit in
        // convert fails.
        return mData.get(position).getItemType();
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Dispatch goes by holder class rather than item type, and each cast relies on
        // onCreateDefViewHolder having paired that holder with the matching item type.
        if (helper instanceof TransmitViewHolder) {
            TransmitViewHolder transmitViewHolder = (TransmitViewHolder) helper;
            transmitViewHolder.bindView((Transmit) item);
        } else if (helper instanceof CommonTipsViewHolder) {
            CommonTipsViewHolder commonTipsViewHolder = (CommonTipsViewHolder) helper;
            commonTipsViewHolder.bindView((CommonTipsBean) item);
            // The close listener is set again on every bind, so a recycled holder reports the item
            // it now shows. getAdapterPosition is read at click time, so the position reflects
            // inserts or removals made since binding.
            commonTipsViewHolder.setOnCloseListener(view -> {
                if (listener != null) {
                    listener.onTipsClosed((CommonTipsBean) item, helper.getAdapterPosition());
                }
            });
        }
    }

    private class TransmitViewHolder extends BaseViewHolder {

        TransmitViewHolder(View view) {
            super(view);
        }

        void bindView(Transmit model) {
            MultiImageView view = (MultiImageView) getView(R.id.item_product_transmit_avatar);
            // With no header URL the default avatar is set explicitly, which also replaces any
            // image left over from a recycled row.
            if (TextUtils.isEmpty(model.getBlog_headerUrl())) {
                view.setImageResource(R.drawable.default_avatar);
            } else {
                view.showAvatarByUrl(model.getBlog_headerUrl(), model.getBlog_headerDcSn());
            }

            // A non-empty follow remark takes precedence over the nickname.
            setText(R.id.item_product_transmit_name, TextUtils.isEmpty(model.getBlogFollowingRemark()) ? model.getBlog_nickname() : model.getBlogFollowingRemark());
            TextView tvMoney = (TextView) getView(R.id.item_product_transmit_money);
            // A zero reward hides the amount and clears its text. Any other value, negative
            // included, is shown as "+ " followed by formatPIXT's rendering of the number; for
            // example, 5 becomes "+ " plus the formatted "5".
            if (model.getReward() == 0) {
                tvMoney.setVisibility(View.GONE);
                tvMoney.setText("");
            } else {
                tvMoney.setVisibility(View.VISIBLE);
                tvMoney.setText(String.format("+ %s", FormatUtils.formatPIXT(mContext, String.valueOf(model.getReward()))));
            }
            setText(R.id.item_product_transmit_time, PixgramUtils.getFriendlyTimeSpanByNow(mContext, model.getBlog_createTime()));
        }
    }
}
