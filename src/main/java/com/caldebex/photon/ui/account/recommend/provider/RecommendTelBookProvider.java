/*
 * Binds one contact-book recommendation row in a multi-type list adapter. convert picks what the
 * row shows from the item's status (0, 1 or 2): the texts, the follow button's state and string
 * tags on the button and its container. It also registers both views for the adapter's child-click
 * callbacks. Status 1 rows get their own button listener, which forwards to the listener's invite
 * method. Tapping a row opens either the owner's home page or a guest home page for the item's
 * name. The listener given to the constructor may be null, and every use checks for that.
 */
package com.caldebex.photon.ui.account.recommend.provider;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caldebex.photon.R;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.model.bean.RecommendTelBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public class RecommendTelBookProvider extends BaseItemProvider<RecommendTelBean.FollowListBean, BaseViewHolder> {
    /**
     * Glide options that show the default avatar both as the placeholder and when loading fails.
     */
    private RequestOptions mOptions = new RequestOptions().error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar);
    private RecommendTelBookProvider.RecommendTelBookListener mListener;

    public RecommendTelBookProvider(RecommendTelBookProvider.RecommendTelBookListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int viewType() {
        // The adapter uses this value to send items to this provider, so it must differ from the
        // view type of every other provider registered with the same adapter.
        return 881;
    }

    @Override
    public int layout() {
        return R.layout.item_tel_book;
    }

    @Override
    public void convert(BaseViewHolder holder, RecommendTelBean.FollowListBean data, int position) {
        MultiImageView ivAvatar = holder.getView(R.id.user_avatar);
        ivAvatar.showAvatarByUrl(data.getHeaderUrl(), data.getHeaderDcSn());
        TextView tvName = holder.getView(R.id.tv_nickname);
        TextView tvContactNameDesc = holder.getView(R.id.tv_friendship);

        Button followButton = holder.getView(R.id.follow_button);
        LoadingButton followButtonLb = holder.getView(R.id.follow_button_lb);
        LinearLayout llContainer = holder.getView(R.id.ll_container);
        // Statuses 0 and 2 both show the nickname, a line with the phone-book name, and a follow
        // button that is disabled once followed. Only status 0 drives the loading spinner. The
        // tags "0", "1" and "2" let click handlers tell the row kind from the clicked view alone.
        if (data.getStatus() == 0) {
            tvContactNameDesc.setVisibility(View.VISIBLE);
            tvContactNameDesc.setText(mContext.getResources().getString(R.string.contact_tel_book_friends) + ": " + data.getPhoneName());
            tvName.setText(data.getNickname());
            followButton.setTag("0");
            llContainer.setTag("0");
            // Rows are recycled, so the else branch is needed: resetButton clears a spinner left
            // over from an earlier item bound to this holder.
            if (data.isFollowLoading()) {
                followButtonLb.loadingUI();
            } else {
                followButtonLb.resetButton();
            }
            followButton.setEnabled(!data.isFollow());
            followButton.setText(data.isFollow() ? mContext.getResources().getString(R.string.home_title_followed) : mContext.getResources().getString(R.string.home_title_follow));
        } else if (data.getStatus() == 1) {//没有注册Bebeezoom
            tvContactNameDesc.setVisibility(View.GONE);
            followButton.setText(R.string.contact_tel_book_people_sms);
            followButton.setEnabled(true);
            tvName.setText(data.getPhoneName());
            // Passes the item and its position at bind time to the invite callback; without a
            // listener the tap does nothing.
            followButton.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onBtnInviteClick(data, position);
                }
            });
            followButton.setTag("1");
            llContainer.setTag("1");
        } else if (data.getStatus() == 2) {
            tvContactNameDesc.setVisibility(View.VISIBLE);
            tvName.setText(data.getNickname());
            tvContactNameDesc.setText(mContext.getResources().getString(R.string.contact_tel_book_friends) + ": " + data.getPhoneName());
            followButton.setTag("2");
            llContainer.setTag("2");
            followButton.setEnabled(!data.isFollow());
            followButton.setText(data.isFollow() ? mContext.getResources().getString(R.string.home_title_followed) : mContext.getResources().getString(R.string.home_title_follow));
        }
        // Registered for every status, so taps on the button and the container also reach the
        // adapter's child-click listener.
        holder.addOnClickListener(R.id.follow_button);
        holder.addOnClickListener(R.id.ll_container);
    }

    @Override
    public void onClick(BaseViewHolder helper, RecommendTelBean.FollowListBean data, int position) {
        String uName = data.getName();
        // With no name there is no page to open, so the tap is ignored.
        if (TextUtils.isEmpty(uName)) {
            return;
        }
        // Launching a page needs an Activity; with any other context the tap does nothing.
        if (mContext != null && mContext instanceof Activity) {
            // The signed-in user's own name opens the owner home page. Any other name opens a
            // guest page, and the three nulls leave out the avatar URL, its DcSn and the nickname.
            if (Session.isOwnerUser(uName)) {
                ActivityHelper.launchHomePage((Activity) mContext);
            } else {
                ActivityHelper.launchGuestHomePage(((Activity) mContext), uName, null, null, null);
            }
        }
    }

    /**
     * Callbacks for the host. In this class only onBtnInviteClick is called, from status 1 rows.
     */
    public interface RecommendTelBookListener {

        void onBtnInviteClick(RecommendTelBean.FollowListBean data, int position);

        void onBtnAttentionClick(RecommendTelBean.FollowListBean data, int position);

        void onItemClick(RecommendTelBean.FollowListBean data, int position);
    }
}
