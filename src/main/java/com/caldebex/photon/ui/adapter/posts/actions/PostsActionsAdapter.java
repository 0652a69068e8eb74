/*
 * Turns a list of IPostsAction items into rows for the actions popup, choosing the row kind from
 * each item's getItemType. A type equal to PostsActionsType.ACTION_SHARE gets the
 * item_posts_actions layout and a PostsActionsViewHolder, which reads the item as a ShareAction.
 * Any other type gets the item_action_transmit layout, with a divider tinted by the dark flag, and
 * an ActionTransmitViewHolder, which reads the item as a TransmitAction. convert then hands each
 * item to the holder created for its type.
 */
package com.caldebex.photon.ui.adapter.posts.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;

/**
 * 动态下拉窗口 Adapter
 */
public class PostsActionsAdapter extends BaseQuickAdapter<IPostsAction, BaseViewHolder> {

    /**
     * Fixed at construction; it only picks the divider color of transmit rows as they are
     * inflated.
     */
    private boolean isDarkMode;

    public PostsActionsAdapter(boolean darkMode) {
        // The base layout id is 0 because every holder is built in onCreateDefViewHolder, never
        // from a default layout.
        super(0);
        isDarkMode = darkMode;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only the exact share constant takes this branch; every other value, not just
        // ACTION_TRANSMIT, falls through to the transmit layout.
        if (PostsActionsType.ACTION_SHARE == viewType) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_posts_actions, parent, false);
            return new PostsActionsViewHolder(contentView);
        } else {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_action_transmit, parent, false);
            View lineView = contentView.findViewById(R.id.transit_line);
            if (isDarkMode) {
                lineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_a0a0a0));
            } else {
                lineView.setBackgroundColor(mContext.getResources().getColor(R.color.x_line_color));
            }
            return new ActionTransmitViewHolder(contentView);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The view type is whatever the item reports, so it decides which holder class, and so
        // which cast in onBindData, the item meets.
        return mData.get(position).getItemType();
    }

    @Override
    protected void convert(BaseViewHolder helper, IPostsAction item) {
        // Dispatches on the holder class rather than on the item; both holder kinds are handled,
        // so any other holder is left unbound.
        if (helper instanceof PostsActionsViewHolder) {
            ((PostsActionsViewHolder)helper).onBindData(item);
        } else if (helper instanceof ActionTransmitViewHolder) {
            ((ActionTransmitViewHolder)helper).onBindData(item);
        }
    }

    public class ActionTransmitViewHolder extends BaseViewHolder {

        private TextView mTvTitle;
        private ImageView mIvIcon;

        public ActionTransmitViewHolder(View contentView) {
            super(contentView);
            mTvTitle = (TextView) contentView.findViewById(R.id.tv_posts_action);
            mIvIcon = (ImageView) contentView.findViewById(R.id.iv_posts_action);
        }

        public void onBindData(IPostsAction postsActions) {
            // Throws ClassCastException if an item whose type is not ACTION_SHARE is not a
            // TransmitAction.
            TransmitAction transmitAction = (TransmitAction) postsActions;
            mTvTitle.setText(transmitAction.getTitle());
            mTvTitle.setTextColor(transmitAction.getTitleColor());
            mIvIcon.setImageResource(transmitAction.getIcon());
        }
    }

    public class PostsActionsViewHolder extends BaseViewHolder {

        private TextView mTvTitle;
        private ImageView mIvIcon;

        public PostsActionsViewHolder(View contentView) {
            super(contentView);
            mTvTitle = (TextView) contentView.findViewById(R.id.tv_posts_action);
            mIvIcon = (ImageView) contentView.findViewById(R.id.iv_posts_action);
        }

        public void onBindData(IPostsAction postsAction) {
            // Throws ClassCastException if an item reporting ACTION_SHARE is not a ShareAction.
            ShareAction shareAction = (ShareAction) postsAction;
            mTvTitle.setText(shareAction.getTitle());
            mTvTitle.setTextColor(shareAction.getTitleColor());
            mIvIcon.setImageResource(shareAction.getIcon());
        }
    }
}
