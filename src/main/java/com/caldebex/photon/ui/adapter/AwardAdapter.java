/*
 * Shows contest award entries. Each row displays the author's avatar, the work image sized to its
 * own proportions, the nickname, the award level, a post-type icon and optional commentary.
 * Binding is handed to the VH holder, which builds two Glide option sets once and reuses them for
 * every bind. Tapping the avatar or nickname opens either the current user's own home page or the
 * entry account's guest home page.
 */
package com.caldebex.photon.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.model.bean.ContestAward;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.widget.AspectRatioImageView;
import com.caldebex.photon.widget.RatioFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class AwardAdapter extends BaseMultiItemQuickAdapter<ContestAward, AwardAdapter.VH> {
    public AwardAdapter() {
        super(null);
    }

    @Override
    protected void convert(VH helper, ContestAward item) {
        helper.bindView(item);
    }

    /**
     * Every row is a VH inflated from item_contest_award, whatever the view type, and the layout
     * is inflated without a parent.
     */
    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contest_award, null);
        return new VH(view);
    }

    static class VH extends BaseViewHolder {
        private Context mContext;

        public VH(View view) {
            super(view);
            mContext = view.getContext();

            // Work images use a color resource as placeholder and error image, while avatars use
            // the default avatar drawable.
            mOptions = new RequestOptions()
                    .placeholder(R.color.color_ebebeb)
                    .error(R.color.color_ebebeb)
                    .centerCrop()
                    .dontTransform();

            mAvatorOptions = new RequestOptions()
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .centerCrop()
                    .dontTransform();
        }

        RequestOptions mOptions;
        RequestOptions mAvatorOptions;

        public void bindView(ContestAward bean) {
            RoundedImageView levelBg=getView(R.id.round_level_bg);
            RatioFrameLayout fmImage = getView(R.id.fm_image);
            ImageView avator = getView(R.id.avatar);
            AspectRatioImageView image = getView(R.id.post);
            Glide.with(mContext).load(bean.getHearderUrl()).apply(mAvatorOptions).into(avator);

            // The ratio is height over width as a float. A 400-wide, 600-high image gives 1.5 for
            // the image view, and the frame gets the inverse, about 0.667.
            float ratio = bean.getHeight() * 1.0f / bean.getWidth();
            image.setAspectRatio(ratio);
            fmImage.setBaseWidth(true);
            fmImage.setRatio(1/ratio);

            Glide.with(mContext).asBitmap().load(bean.getImgUrl()).apply(mOptions).into(image);
            TextView author = getView(R.id.nickname);
            author.setText(bean.getNickname());
            TextView levelMsg=getView(R.id.awardlevel);
            levelMsg.setText(bean.getLevel());
            // An empty level hides the level background, so no badge shows.
            if (TextUtils.isEmpty(bean.getLevel())){
                levelBg.setVisibility(View.GONE);
            }else{
                levelBg.setVisibility(View.VISIBLE);
            }

            ImageView iconType = getView(R.id.icon_type);
            // Type 0 hides the icon, 1 shows the video icon and 2 shows the group icon. Other
            // values leave the icon as the holder's previous bind set it.
            if (bean.getPostType()==0){
                iconType.setVisibility(View.GONE);
            }else if (bean.getPostType()==1){
                iconType.setVisibility(View.VISIBLE);
                iconType.setImageResource(R.drawable.select_work_video);
            }else if (bean.getPostType()==2){
                iconType.setVisibility(View.VISIBLE);
                iconType.setImageResource(R.drawable.staggered_item_group_icon);
            }
            TextView tipText = getView(R.id.comment);
            if (TextUtils.isEmpty(bean.getCommentary())){
                tipText.setVisibility(View.GONE);
            }else{
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(bean.getCommentary());
            }

            // Both listeners capture this bind's bean, and rebinding the holder replaces them.
            avator.setOnClickListener(v -> {
                goHomeActivity(bean);
            });
            author.setOnClickListener(v -> {
                goHomeActivity(bean);
            });
        }

        /**
         * The holder's context is cast to Activity, so rows must live in a view hierarchy whose
         * context is an Activity.
         */
        private void goHomeActivity(ContestAward bean) {
            if (Session.isOwnerUser(bean.getAccount())) {
                ActivityHelper.launchHomePage((Activity) mContext);
            } else {
                ActivityHelper.launchGuestHomePage((Activity) mContext, bean.getAccount(), bean.getHearderUrl(), null, bean.getNickname());
            }
        }
    }
}
