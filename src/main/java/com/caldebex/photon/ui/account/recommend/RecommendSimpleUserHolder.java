/*
 * Binds a RecommendSimpleContainerUser row by showing up to three avatars from the container's
 * user list and passing taps on the whole row to a listener. All three images are hidden first and
 * then revealed according to the list size, so a recycled holder never keeps avatars from an
 * earlier row. Items that are not a container are ignored.
 */
package com.caldebex.photon.ui.account.recommend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.RecommendSimpleContainerUser;
import com.caldebex.photon.model.bean.RecommendSimpleUser;

public class RecommendSimpleUserHolder extends BaseViewHolder {

    private Context mContext;
    private RecommendSimpleUserListener mSimpleUserListener;

    public RecommendSimpleUserHolder(@NonNull View view, Context context, RequestOptions options) {
        super(view);
        this.mContext = context;
    }

    /**
     * Set by the adapter when the holder is created; it may stay null, and then row taps do
     * nothing.
     */
    public void setSimpleUserListener(RecommendSimpleUserListener simpleUserListener) {
        mSimpleUserListener = simpleUserListener;
    }

    public void update(MultiItemEntity data) {
        if (data instanceof RecommendSimpleContainerUser) {
            RecommendSimpleContainerUser recommendSimpleContainerUser = (RecommendSimpleContainerUser) data;
            LinearLayout llRecommendUser = getView(R.id.ll_recommend_user);
            ImageView ivRecommendThree = getView(R.id.iv_recommend_three);
            ImageView ivRecommendTwo = getView(R.id.iv_recommend_two);
            ImageView ivRecommendOne = getView(R.id.iv_recommend_one);

            // Each avatar shows the default avatar while loading and on error, and is cropped to
            // fill its image view.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .centerCrop();

            // Hidden first because holders are reused across rows.
            ivRecommendThree.setVisibility(View.GONE);
            ivRecommendTwo.setVisibility(View.GONE);
            ivRecommendOne.setVisibility(View.GONE);

            // Sizes 1, 2 and 3 fill the images from "one" upward, and any other size, such as 4,
            // leaves all three hidden. Images appear only if every entry up to that size is
            // non-null; for example, size 2 with a null second entry shows nothing.
            if (recommendSimpleContainerUser.getDatas() != null && recommendSimpleContainerUser.getDatas().size() > 0) {
                int size = recommendSimpleContainerUser.getDatas().size();
                if (size == 1) {
                    if (recommendSimpleContainerUser.getDatas().get(0) != null) {
                        // Each entry is cast to RecommendSimpleUser to read its header URL.
                        Glide.with(mContext).load(((RecommendSimpleUser) recommendSimpleContainerUser.getDatas().get(0)).getHeaderUrl()).apply(options).into(ivRecommendOne);
                        ivRecommendOne.setVisibility(View.VISIBLE);
                    }
                } else if (size == 2) {
                    if (recommendSimpleContainerUser.getDatas().get(0) != null && recommendSimpleContainerUser.getDatas().get(1) != null) {
                        Glide.with(mContext).load(((RecommendSimpleUser) recommendSimpleContainerUser.getDatas().get(0)).getHeaderUrl()).apply(options).into(ivRecommendOne);
                        Glide.with(mContext).load(((RecommendSimpleUser) recommendSimpleContainerUser.getDatas().get(1)).getHeaderUrl()).apply(options).into(ivRecommendTwo);
                        ivRecommendOne.setVisibility(View.VISIBLE);
                        ivRecommendTwo.setVisibility(View.VISIBLE);
                    }
                } else if (size == 3) {
                    if (recommendSimpleContainerUser.getDatas().get(0) != null && recommendSimpleContainerUser.getDatas().get(1)
                            != null && recommendSimpleContainerUser.getDatas().get(2) != null) {
                        Glide.with(mContext).load(((RecommendSimpleUser) recommendSimpleContainerUser.getDatas().get(0)).getHeaderUrl()).apply(options).into(ivRecommendOne);
                        Glide.with(mContext).load(((RecommendSimpleUser) recommendSimpleContainerUser.getDatas().get(1)).getHeaderUrl()).apply(options).into(ivRecommendTwo);
                        Glide.with(mContext).load(((RecommendSimpleUser) recommendSimpleContainerUser.getDatas().get(2)).getHeaderUrl()).apply(options).into(ivRecommendThree);
                        ivRecommendOne.setVisibility(View.VISIBLE);
                        ivRecommendTwo.setVisibility(View.VISIBLE);
                        ivRecommendThree.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The listener is read at tap time, so a listener set after binding still receives the
            // click.
            llRecommendUser.setOnClickListener(v -> {
                if (mSimpleUserListener != null) {
                    mSimpleUserListener.itmeOnclick();
                }
            });
        }
    }
}
