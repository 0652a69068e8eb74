/*
 * Binds a user item to a recommended-user row with a follow button. `update` parses the item's
 * JSON metadata with Gson into a profile, then fills the avatar, the follower and post counts, the
 * display name and the brief, and sets the follow controls from the item's own flags. The holder
 * does not change follow state: a tap on the follow button is handed to the `FollowListener`
 * together with the row's position. The listener field is read when the button is clicked, so it
 * can be set before or after `update`.
 */
package com.caldebex.photon.ui.account.recommend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetailBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.activity.RecordDetailActivity;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.widget.LoadingButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.text.MessageFormat;

/**
 * ViewHolder showing a recommended user with a follow button.
 */

public class RecommendUserHolder extends BaseViewHolder {

    private Context mContext;
    private RequestOptions mRequestOptions;
    private RequestOptions mRequestCommendOptions;
    private FollowListener mFollowListener;

    /**
     * The context is used for Glide loads, string resources and launching activities. `options` is
     * applied only to the avatar load.
     */
    public RecommendUserHolder(View itemView, Context context, RequestOptions options) {
        super(itemView);
        mContext = context;
        mRequestOptions = options;
        mRequestCommendOptions = new RequestOptions()
                .error(R.color.color_a9a9a9)
                .placeholder(R.color.color_a9a9a9);
    }


    public void setFollowListener(FollowListener followListener) {
        mFollowListener = followListener;
    }

    /**
     * Only `UserInfo` items are bound. If the item is another type, or its metadata parses to
     * null, every view keeps whatever a previous bind left in it.
     */
    public void update(MultiItemEntity item) {
        if (item instanceof UserInfo) {
            final UserInfo userInfo = (UserInfo) item;
            Gson gson = new GsonBuilder().create();
            UserInfoDetailBean userInfoDetailBean = gson.fromJson(userInfo.getJson_metadata(),
                    new TypeToken<UserInfoDetailBean>(){}.getType());
            if (userInfoDetailBean != null) {
                ImageView img = getView(R.id.user_avatar);
                Glide.with(mContext).load(userInfoDetailBean.getProFile().getHeaderUrl()).apply(mRequestOptions).into(img);
                // The localized template gets the count through `MessageFormat`. Both the
                // formatted label and the raw count then go to `NumberFormatUtil`, which produces
                // the final text.
                String fanName = MessageFormat.format(mContext.getString(R.string.string_fans_number), userInfo.getFollower_count());
                setText(R.id.user_fans_number, NumberFormatUtil.INSTANCE.formatQuantity(mContext, fanName, userInfo.getFollower_count()));
                String perName = MessageFormat.format(mContext.getString(R.string.string_work_number), userInfo.getPost_count());
                setText(R.id.user_product_number, NumberFormatUtil.INSTANCE.formatQuantity(mContext, perName, userInfo.getPost_count()));
                // A non-empty following remark takes priority over the profile nickname. For
                // example, remark "Ann" and nickname "ann_photo" shows "Ann".
                String displayName = TextUtils.isEmpty(userInfo.getFollowingRemark()) ? userInfoDetailBean.getProFile().getNickname() : userInfo.getFollowingRemark();
                setText(R.id.user_name, displayName);
                TextView brief = getView(R.id.user_account);
                String userBrief =  userInfoDetailBean.getProFile().getBrief();
                // Visibility is set in both branches because a recycled row may have hidden the
                // brief for an earlier user.
                if (TextUtils.isEmpty(userBrief)) {
                    brief.setVisibility(View.GONE);
                } else {
                    brief.setText(userBrief);
                    brief.setVisibility(View.VISIBLE);
                }

                Button followBtn = (Button) getView(R.id.follow_button);
                LoadingButton mLoadingButton = (LoadingButton) getView(R.id.follow_recommend_follow_button_lb);
                // For the signed-in user's own profile, both the plain button and the loading
                // button are hidden, so no follow action is offered.
                if (Session.isOwnerUser(userInfoDetailBean.getProFile().getName())) {
                    followBtn.setVisibility(View.GONE);
                    mLoadingButton.hideSelf();
                } else {
                    // For a user not yet followed, the loading widget mirrors the item's
                    // `isFollowLoading` flag, and the button is enabled with the follow label.
                    if (!userInfo.isIs_follow()) {
                        if (userInfo.isFollowLoading()) {
                            mLoadingButton.loadingUI();
                        } else {
                            mLoadingButton.resetButton();
                        }
                        followBtn.setEnabled(true);
                        followBtn.setText(R.string.home_title_follow);
                        followBtn.setOnClickListener((v) -> {
                            // Taps are ignored while the item is still marked as loading, which
                            // prevents duplicate follow requests. `getLayoutPosition` is read at
                            // click time, so it reflects the row's current position.
                            if (mFollowListener != null && !userInfo.isFollowLoading()) {
                                mFollowListener.onFollowUserClick(userInfo, getLayoutPosition());
                            }
                        });
                    } else {
                        // For an already-followed user, no new click listener is attached. A
                        // listener left from an earlier bind stays, but a disabled button delivers
                        // no clicks.
                        mLoadingButton.resetButton();
                        followBtn.setEnabled(false);
                        followBtn.setText(R.string.home_title_followed);
                    }
                }
            }
        }

    }

    /**
     * Installs a click listener on `v` that opens `RecordDetailActivity` for the captured post.
     * The post's permlink and author are passed as the "permlink" and "author" extras.
     */
    private void startDetailActivity(View v, final DiscoverHotspot discoverHotspot) {
        v.setOnClickListener((view)-> {
            Intent intent = new Intent(mContext, RecordDetailActivity.class);
            intent.putExtra("permlink", discoverHotspot.getPermlink());
            intent.putExtra("author", discoverHotspot.getAuthor());
            mContext.startActivity(intent);
        });
    }
}
