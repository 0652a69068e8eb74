/*
 * Binds a flat list that mixes section headers and photo posts into two row types: a section title
 * card and a post card. The view type comes from the item's class, and convert casts each item to
 * match its holder. Post holders get the works listener when they are created, so setWorksListener
 * must be called before rows are laid out. Section holders also prepare a share link and a
 * thumbnail of the section's first post.
 */
package com.caldebex.photon.ui.photo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.account.share.ShareConstant;
import com.caldebex.photon.ui.account.share.ShareParamUtils;
import com.caldebex.photon.ui.account.share.ShareParams;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.PixbeToastUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

class SelectedWorksAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View types: any item that is not a SelectedWorksSection is treated as a post row.
     */
    private final int TYPE_ITEM_TITLE = 0;
    private final int TYPE_ITEM_WORK = 1;

    /**
     * Two-digit month pattern, for example "03", shared by all section holders and used both for
     * display and for the share title.
     */
    private SimpleDateFormat format = new SimpleDateFormat("MM", Locale.getDefault());
    private ISelectedWorksListener mWorksListener;
    private FragmentActivity mActivity;

    public SelectedWorksAdapter(FragmentActivity activity) {
        // Starts with no data list; the activity fills it through replaceData and addData.
        super(null);
        mActivity = activity;
    }

    public void setWorksListener(ISelectedWorksListener listener) {
        mWorksListener = listener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        MultiItemEntity item = mData.get(position);
        if (item instanceof SelectedWorksSection) {
            return TYPE_ITEM_TITLE;
        } else {
            return TYPE_ITEM_WORK;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM_TITLE) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_works_section_title,
                            parent, false);
            SelectedWorksSectionHolder sectionHolder = new SelectedWorksSectionHolder(view, mContext);
            return sectionHolder;
        } else {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_works_selected_layout,
                            parent, false);
            // The listener is copied into the holder now, so a later setWorksListener call does
            // not reach holders that already exist.
            BaseSelectedWorksHolder holder = new BaseSelectedWorksHolder(view, mActivity);
            holder.setWorksListener(mWorksListener);
            return holder;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (helper instanceof SelectedWorksSectionHolder) {
            SelectedWorksSectionHolder sectionHolder = (SelectedWorksSectionHolder) helper;
            sectionHolder.bindView((SelectedWorksSection) item);
        } else if (helper instanceof BaseSelectedWorksHolder) {
            BaseSelectedWorksHolder selectedWorksHolder = (BaseSelectedWorksHolder) helper;
            selectedWorksHolder.bindView((DiscoverHotspot) item);
        }

    }

    /**
     * Index of the first row that is not a section title, or -1 when the list is empty or holds
     * only headers. The activity uses it to find where to anchor the guide popup.
     */
    public int getFirstWorkView() {
        for (int i = 0; i < mData.size(); i++) {
            if (getItemViewType(i) != TYPE_ITEM_TITLE) {
                return i;
            }
        }
        return -1;
    }

    private class SelectedWorksSectionHolder extends BaseViewHolder {


        private Context mContext;

        SelectedWorksSectionHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
        }

        /**
         * An untitled section shows its number in the month view and a localized month name in the
         * section view. If the month parse or lookup throws, it falls back to the raw "MM" text. A
         * titled section shows only the title and hides the month view. The same choice decides
         * the share title.
         */
        void bindView(SelectedWorksSection section) {
            TextView sectionView = getView(R.id.section_view);
            TextView monthView = getView(R.id.month_view);
            String month = format.format(section.getReleaseTime());
            String title = "";

            if (TextUtils.isEmpty(section.getTitle())) {
                monthView.setText(mContext.getString(R.string.selected_works_section_text, String.valueOf(section.getSection())));
                try {
                    sectionView.setText(FormatUtils.getMonthResId(Integer.parseInt(month)));
                } catch (Exception e) {
                    sectionView.setText(month);
                }
                title = mContext.getString(R.string.string_share_selected_title, month, section.getSection());
                sectionView.setVisibility(View.VISIBLE);
                monthView.setVisibility(View.VISIBLE);
            } else {
                sectionView.setText(section.getTitle());
                monthView.setText("");
                monthView.setVisibility(View.GONE);
                title = section.getTitle();
            }

            TextView sectionDescView = getView(R.id.section_desc_view);

            String shareDesc = "";

            // An empty brief hides the description row and uses a default share description
            // instead.
            if (TextUtils.isEmpty(section.getBrief())) {
                sectionDescView.setVisibility(View.GONE);
                sectionDescView.setText("");
                shareDesc = mContext.getString(R.string.string_share_description);
            } else {
                sectionDescView.setVisibility(View.VISIBLE);
                sectionDescView.setText(section.getBrief());
                shareDesc = section.getBrief();
            }


            String shareUrl = "https://www.photoshare.example/collection/" + section.getId();
            ImageView shareView = getView(R.id.section_share);

            String finalTitle = title;
            String finalShareDesc = shareDesc;

            int adapterPosition = getAdapterPosition();
            // The row right after a header is that section's first post. adapterPosition is -1
            // when unbound, which gives 0 and fails the check below.
            int imagePosition = adapterPosition + 1;

            // Preload a thumbnail of the section's first work for the share card
            if (imagePosition > 0 && imagePosition < getItemCount() && imagePosition < getData().size()) {
                MultiItemEntity itemEntity = getData().get(imagePosition);
                if (itemEntity instanceof DiscoverHotspot) {
                    List<ImageInfo> images = ((DiscoverHotspot) itemEntity).getImages();
                    if (images != null && images.size() > 0) {
                        String photoThumbnailUrl = images.get(0).getPhotoThumbnailUrl();
                        Glide.with(mContext)
                                .asBitmap()
                                .load(photoThumbnailUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The thumbnail is scaled to 150x150 and stored as JPEG bytes at
                                // quality 100. This load is asynchronous, so the click handler
                                // reads whatever the field holds at click time, which may be null
                                // or an earlier value for this holder.
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(resource, 150, 150, true);
                                bytes = ImageUtils.bitmap2Bytes(scaledBitmap, Bitmap.CompressFormat.JPEG, 100);
                            }
                        });
                    }
                }

            }

            shareView.setOnClickListener(v -> {
                // A config switch can block sharing entirely; the user then gets a toast and no
                // share screen opens.
                if (ConfigManager.getInstance(mActivity).forbiddenShare()) {
                    PixbeToastUtils.showForbiddenShareLong();
                    return;
                }
                ShareParams shareParams = ShareParamUtils.INSTANCE.genShareLinkParam(
                        shareUrl, finalTitle, finalShareDesc, bytes);
                shareParams.setBannerId(String.valueOf(section.getId()));
                // mContext is cast to Activity, so this holder must be created from an Activity
                // context.
                ShareActivity.launchActivity((Activity) mContext,
                        ShareConstant.TYPE_SELECTED_WORKS, shareParams,
                        "EditSelected");
            });

        }

        /**
         * Shared-card thumbnail for the section currently bound to this holder, filled in by the
         * Glide callback above.
         */
        private byte[] bytes;

    }
}
