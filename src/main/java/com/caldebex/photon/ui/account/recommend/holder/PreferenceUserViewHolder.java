/*
 * Binds one recommended-user row: the avatar, a name that prefers the follow remark, an optional
 * brief, post and fan counts, a follow button and a strip of hot-post thumbnails.
 * MultipleItemHolderHelper builds the strip from the row count, the cells per row, the spacing and
 * the cell layout that this holder returns. It then calls displayItem for each cell and
 * onPhotoClick when a cell is tapped. Follow taps and photo taps both go to the listener set
 * through setListener.
 */
package com.caldebex.photon.ui.account.recommend.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.PreferenceUserModel;
import com.caldebex.photon.model.bean.UserInfoDetailBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.recommend.adapter.PreferenceUserAdapter;
import com.caldebex.photon.utils.MultipleItemHolderHelper;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.widget.RoundCornerImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PreferenceUserViewHolder extends BaseViewHolder implements MultipleItemHolderHelper.IHolderHelperListener {

    /**
     * The helper reads these through getMaxRow and getCountPerRow, which gives one row of three
     * cells.
     */
    private final int MAX_ROW = 1;
    private final int COUNT_PRE_ROW = 3;

    private Context mContext;
    /**
     * Avatar loads fall back to the default avatar image. Thumbnail loads, through wOptions, fall
     * back to a plain color.
     */
    private RequestOptions mOptions;
    private RequestOptions wOptions;

    private int mHSpace;
    private int mVSpace;

    private PreferenceUserAdapter.PreferenceUserListener listener;
    private MultipleItemHolderHelper<DiscoverHotspot> mHolderHelper;

    public PreferenceUserViewHolder(View view) {
        super(view);
        mContext = view.getContext();

        mOptions = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);

        wOptions = new RequestOptions()
                .placeholder(R.color.design_load_image_default_color)
                .error(R.color.design_load_image_default_color);
        mHSpace = mContext.getResources().getDimensionPixelSize(R.dimen.design_8dp);
        mVSpace = 0;
        // The helper and its cell container are built once for each holder. Each bind only passes
        // new data through onBindView.
        mHolderHelper = new MultipleItemHolderHelper<>(mContext, this);
        mHolderHelper.onCreateView(getView(R.id.rmd_user_works_container));
    }

    public void setListener(PreferenceUserAdapter.PreferenceUserListener listener) {
        this.listener = listener;
    }

    public void bindView(final PreferenceUserModel item) {
        RoundCornerImageView cornerImageView = getView(R.id.rmd_user_avatar_view);
        UserInfoDetailBean detailBean = item.getUserInfoDetail();
        if (detailBean != null) {
            Glide.with(mContext).asBitmap().load(detailBean.getProFile().getHeaderUrl())
                    .apply(mOptions).into(cornerImageView);
            // An empty remark falls back to the profile nickname.
            setText(R.id.rmd_user_name, TextUtils.isEmpty(item.getFollowingRemark()) ? detailBean.getProFile().getNickname() : item.getFollowingRemark());

            TextView brief = getView(R.id.rmd_user_brief);
            // An empty brief is set to GONE, so it takes no space in the row.
            if (!TextUtils.isEmpty(detailBean.getProFile().getBrief())) {
                brief.setVisibility(View.VISIBLE);
                setText(R.id.rmd_user_brief, detailBean.getProFile().getBrief());
            } else {
                brief.setVisibility(View.GONE);
            }
        }

        String workCount = MessageFormat.format(mContext.getResources().getString(R.string.string_work_number), item.getPost_count());
        // The formatter receives both the formatted text and the raw count, and its result
        // replaces the text.
        workCount = NumberFormatUtil.INSTANCE.formatQuantity(mContext, workCount, item.getPost_count());

        // The plural form is chosen by the follower count, which also fills the placeholder.
        String fansStr = mContext.getResources().getQuantityString(R.plurals.home_user_fans, item.getFollower_count(), item.getFollower_count());
        fansStr = NumberFormatUtil.INSTANCE.formatQuantity(mContext, fansStr, item.getFollower_count());
        setText(R.id.rmd_user_works_fans, workCount + "  " + fansStr);

        Button followButton = getView(R.id.rmd_user_follow_button);
        // The button's enabled state stands for follow status: enabled shows the follow label and
        // disabled shows the followed label.
        followButton.setEnabled(!item.isIs_follow());
        if (followButton.isEnabled()) {
            followButton.setText(R.string.home_title_follow);
        } else {
            followButton.setText(R.string.home_title_followed);
        }
        // This check comes after the follow state, so the user's own account always ends up
        // disabled with the yourself label.
        if (Session.isOwnerUser(item.getName())) {
            followButton.setEnabled(false);
            followButton.setText(R.string.preference_user_yourself);
        }
        // The listener is read when the button is tapped, so a listener set after binding still
        // receives the tap. With no listener, the tap is ignored.
        followButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPreferenceUserFollowClick(item);
            }
        });
        // A null hot-post list is replaced by an empty one, so the helper always receives a list.
        mHolderHelper.onBindView(item.getHotPosts() == null ? new ArrayList<>() : item.getHotPosts());
    }

    @Override
    public int getCountPerRow() {
        return COUNT_PRE_ROW;
    }

    @Override
    public int getMaxRow() {
        return MAX_ROW;
    }

    @Override
    public int getVSpace() {
        return mVSpace;
    }

    @Override
    public int getHSpace() {
        return mHSpace;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_groups_post_work;
    }

    @Override
    public void onPhotoClick(List itemList, int position) {
        if (listener != null) {
            // Items are cast to DiscoverHotspot, the helper's item type, and the post at the
            // tapped index goes to the listener.
            listener.onUserItemWorkClick((DiscoverHotspot) itemList.get(position));
        }
    }

    @Override
    public void displayItem(View view, Object item) {
        DiscoverHotspot detail = (DiscoverHotspot) item;
        RoundedImageView imageView = view.findViewById(R.id.groups_work_image_view);
        List<ImageInfo> images = detail.getImages();
        // With no images the cell's picture is cleared and its mask hidden.
        if (images == null || images.size() == 0) {
            Glide.with(mContext).clear(imageView);
            view.findViewById(R.id.groups_work_mask_view).setVisibility(View.GONE);
            return;
        }

        // Only the first image is shown. A null first entry is handled the same way as having no
        // images.
        ImageInfo mediumImage = images.get(0);
        if (mediumImage == null) {
            Glide.with(mContext).clear(imageView);
            view.findViewById(R.id.groups_work_mask_view).setVisibility(View.GONE);
            return;
        }
        // Loads the middle-size URL, with the plain color as placeholder and error image.
        Glide.with(mContext).load(mediumImage.getPhotoMiddlelUrl()).apply(wOptions).into(imageView);

        ImageView mask = view.findViewById(R.id.groups_work_mask_view);
        // post type 1 is a video post
        if (detail.getPostsType() == 1) {
            mask.setVisibility(View.VISIBLE);
            mask.setImageResource(R.drawable.white_player_icon);
        } else if (detail.getGroupImages().size() > 1) {
            mask.setVisibility(View.VISIBLE);
            mask.setImageResource(R.drawable.staggered_item_group_icon);
        } else {
            // The mask is hidden explicitly, so a reused cell does not keep a mask from its
            // previous item.
            mask.setVisibility(View.GONE);
        }
    }
}
