/*
 * Binds a platform-recommended user row: the avatar, up to three hot-post thumbnails, the follower
 * and post counts, the display name and the follow controls. On each `update` the three thumbnail
 * views are first hidden and have their listeners cleared. Only as many slots as there are hot
 * posts are then filled, and each filled slot opens that post's detail screen. Follow taps go to
 * the `FollowListener` with the row position, and the item's `isIs_follow` and `isFollowLoading`
 * flags decide how the button looks.
 */
package com.caldebex.photon.ui.account.recommend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.text.MessageFormat;
import java.util.List;

/**
 * ViewHolder for a platform recommended user, showing up to three hot posts.
 */

public class RecommendUserPlatFormHolder extends BaseViewHolder {

    private Context mContext;
    private RequestOptions mRequestOptions;
    /**
     * Grey placeholder and error options for the hot-post thumbnails, as opposed to
     * `mRequestOptions`, which is kept for avatars.
     */
    private RequestOptions mRequestCommendOptions;
    private FollowListener mFollowListener;

    public RecommendUserPlatFormHolder(View itemView, Context context, RequestOptions options) {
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
     * Items that are not `UserInfo`, or whose metadata parses to null, leave the row untouched.
     */
    public void update(MultiItemEntity item) {
        if (item instanceof UserInfo) {
            final UserInfo userInfo = (UserInfo) item;
            Gson gson = new GsonBuilder().create();
            UserInfoDetailBean userInfoDetailBean = gson.fromJson(userInfo.getJson_metadata(),
                    new TypeToken<UserInfoDetailBean>(){}.getType());
            if (userInfoDetailBean != null) {
                MultiImageView img = getView(R.id.user_avatar);
                ImageView imgOne = getView(R.id.iv_photos_one);
                ImageView imgTwo = getView(R.id.iv_photos_two);
                ImageView imgThree = getView(R.id.iv_photos_three);
                // All three slots are reset before binding so a recycled row never shows or opens
                // a previous user's posts.
                imgOne.setVisibility(View.GONE);
                imgOne.setOnClickListener(null);
                imgTwo.setVisibility(View.GONE);
                imgTwo.setOnClickListener(null);
                imgThree.setVisibility(View.GONE);
                imgThree.setOnClickListener(null);
                // The avatar goes through `MultiImageView`, which receives both the header URL and
                // `getHeaderDcSn` from the profile.
                img.showAvatarByUrl(userInfoDetailBean.getProFile().getHeaderUrl(), userInfoDetailBean.getProFile().getHeaderDcSn());
                List<DiscoverHotspot> list = userInfo.getHotPosts();
                if (list != null && list.size() > 0) {
                    List<DiscoverHotspot> hotspots = userInfo.getHotPosts();
                    if (hotspots != null && hotspots.size() > 0) {
                        int hotNum = hotspots.size();
                        // The post count picks how many slots are filled, in order, and each slot
                        // shows the small URL of its post's first image. For example, two posts
                        // fill `imgOne` and `imgTwo` and make them clickable, while `imgThree`
                        // stays hidden with no listener from the reset above.
                        switch (hotNum) {
                            case 1:
                                // A post with a null image list keeps its thumbnail hidden, but
                                // a click listener is still attached.
                                if (list.get(0).getImages() != null) {
                                    Glide.with(mContext).load(list.get(0).getImages().get(0).getPhotoSmallUrl()).apply(mRequestCommendOptions).into(imgOne);
                                    imgOne.setVisibility(View.VISIBLE);
                                }
                                startDetailActivity(imgOne, list.get(0));
                                break;
                            // Same as case 1 for the first slot, then repeats the pattern for the
                            // second post in `imgTwo`.
                            case 2:
                                if (list.get(0).getImages() != null) {
                                    Glide.with(mContext).load(list.get(0).getImages().get(0).getPhotoSmallUrl()).apply(mRequestCommendOptions).into(imgOne);
                                    imgOne.setVisibility(View.VISIBLE);
                                }
                                startDetailActivity(imgOne, list.get(0));
                                if (list.get(1).getImages() != null) {
                                    Glide.with(mContext).load(list.get(1).getImages().get(0).getPhotoSmallUrl()).apply(mRequestCommendOptions).into(imgTwo);
                                    imgTwo.setVisibility(View.VISIBLE);
                                }
                                startDetailActivity(imgTwo, list.get(1));
                                break;
                            // Fills all three slots; each one checks its own post's image list
                            // independently.
                            case 3:
                                if (list.get(0).getImages() != null) {
                                    Glide.with(mContext).load(list.get(0).getImages().get(0).getPhotoSmallUrl()).apply(mRequestCommendOptions).into(imgOne);
                                    imgOne.setVisibility(View.VISIBLE);
                                }
                                startDetailActivity(imgOne, list.get(0));
                                if (list.get(1).getImages() != null) {
                                    Glide.with(mContext).load(list.get(1).getImages().get(0).getPhotoSmallUrl()).apply(mRequestCommendOptions).into(imgTwo);
                                    imgTwo.setVisibility(View.VISIBLE);
                                }
                                startDetailActivity(imgTwo, list.get(1));
                                if (list.get(2).getImages() != null) {
                                    Glide.with(mContext).load(list.get(2).getImages().get(0).getPhotoSmallUrl()).apply(mRequestCommendOptions).into(imgThree);
                                    imgThree.setVisibility(View.VISIBLE);
                                }
                                startDetailActivity(imgThree, list.get(2));
                                break;
                        }
                    }
                }
                String fanName = MessageFormat.format(mContext.getString(R.string.string_fans_number), userInfo.getFollower_count());
                setText(R.id.user_fans_number, NumberFormatUtil.INSTANCE.formatQuantity(mContext, fanName, userInfo.getFollower_count()));
                String perName = MessageFormat.format(mContext.getString(R.string.string_work_number), userInfo.getPost_count());
                setText(R.id.user_product_number, NumberFormatUtil.INSTANCE.formatQuantity(mContext, perName, userInfo.getPost_count()));
                // A non-empty following remark wins over the profile nickname.
                String displayName = TextUtils.isEmpty(userInfo.getFollowingRemark()) ? userInfoDetailBean.getProFile().getNickname() : userInfo.getFollowingRemark();
                setText(R.id.user_name, displayName);

                Button followBtn = (Button) getView(R.id.follow_button);
                LoadingButton mLoadingButton = (LoadingButton) getView(R.id.item_platform_recommend_lb);
                // On the signed-in user's own profile, both follow controls are hidden.
                if (Session.isOwnerUser(userInfoDetailBean.getProFile().getName())) {
                    followBtn.setVisibility(View.GONE);
                    mLoadingButton.hideSelf();
                } else {
                    if (!userInfo.isIs_follow()) {
                        // The loading widget is always reset first. It is then switched to loading
                        // when a follow request for this item is in flight. In that case the plain
                        // button's enabled state and text are not touched here.
                        mLoadingButton.resetButton();
                        if (userInfo.isFollowLoading()) {
                            mLoadingButton.loadingUI();
                        } else {
                            followBtn.setEnabled(true);
                            followBtn.setText(R.string.home_title_follow);
                        }
                        followBtn.setOnClickListener((v) -> {
                            // Taps are ignored while the follow request is loading. The position
                            // is read at click time.
                            if (mFollowListener != null && !userInfo.isFollowLoading()) {
                                mFollowListener.onFollowUserClick(userInfo, getLayoutPosition());
                            }
                        });
                    } else {
                        // Followed users get a disabled button with the followed label, and no new
                        // listener is attached.
                        mLoadingButton.resetButton();
                        followBtn.setEnabled(false);
                        followBtn.setText(R.string.home_title_followed);
                    }

                }
            }
        }

    }

    /**
     * Replaces any listener on `v` with one that opens `RecordDetailActivity` for the captured
     * post, passing its permlink and author as extras.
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
