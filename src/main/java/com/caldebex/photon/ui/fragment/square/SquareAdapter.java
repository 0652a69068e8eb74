/*
 * Feeds a staggered list of mixed items, picking a layout and holder from each item's view-type
 * number and handing binding to that holder's bindView. Banner, preference-tag and hot-rank rows
 * span the full width once attached, and ad rows log a show event when their entity is a
 * HotAdsEntity. Taps from holders go to the SquareListener. Photo, digital and ad holders receive
 * their listeners when they are created, so setSquareListener and setAdsListener must run before
 * those holders are built. Banner holders start auto-paging on bind and pause when detached from
 * the window.
 */
package com.caldebex.photon.ui.fragment.square;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.bean.Banner;
import com.caldebex.photon.model.bean.RecommendTagInfo;
import com.caldebex.photon.ui.ad.HotAdsEntity;
import com.caldebex.photon.ui.adapter.viewholder.HotRankViewHolder;
import com.caldebex.photon.ui.photo.IBaseViewHolder;
import com.caldebex.photon.ui.photo.IPhotoAdapter;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.StaggeredAdsListener;
import com.caldebex.photon.ui.photo.StaggeredAdsViewHolder;
import com.caldebex.photon.ui.photo.StaggeredPhotoHolder;
import com.caldebex.photon.widget.RoundCornerImageView;
import com.caldebex.photon.widget.discover.DiscoverTagsLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SquareAdapter extends IPhotoAdapter {
    private Context mContext;
    private SquareListener mSquareListener;
    /**
     * Passed to every default photo holder at creation, so changing it later does not affect
     * holders that already exist.
     */
    private boolean mIsAiWorksList;

    public void setSquareListener(SquareListener mSquareListener) {
        this.mSquareListener = mSquareListener;
    }

    /**
     * Shared by all banner pages: the banner background drawable is shown while an image loads and
     * when it fails.
     */
    private RequestOptions mBannerOptions;

    private StaggeredAdsListener adsListener;

    public void setAdsListener(StaggeredAdsListener adsListener) {
        this.adsListener = adsListener;
    }

    public SquareAdapter(Context mContext, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, boolean mIsAiWorksList) {
        super(recyclerView, layoutManager);
        // With stable ids declared, the id the adapter reports for an item has to stay the same
        // for as long as that item is in the list.
        setHasStableIds(true);
        this.mContext = mContext;
        this.mIsAiWorksList = mIsAiWorksList;
        mBannerOptions = new RequestOptions()
                .placeholder(R.drawable.banner_item_back)
                .error(R.drawable.banner_item_back);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Types 26 and 27 share one layout and holder class, and any number not matched here falls
        // through to the standard photo card.
        if (viewType == 1) {
            View bannerView = LayoutInflater.from(mContext).inflate(R.layout.home_discover_banner_layout, parent, false);
            return new BannerItemHolder(bannerView);
        }
        if (viewType == 12) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.hotspot_preference_tags_layout, parent, false);
            return new PreferenceTagsHolder(view);
        }
        if (viewType == 15) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.staggered_ads_item, parent, false);
            StaggeredAdsViewHolder holder = new StaggeredAdsViewHolder(mContext, view);
            holder.setListener(adsListener);
            return holder;
        }
        if (viewType == 24) {
            View hotRankView = LayoutInflater.from(mContext).inflate(R.layout.layout_hot_rank, parent, false);
            return new HotRankViewHolder(hotRankView);
        } else if (viewType == 26) {
            View hotRankView = LayoutInflater.from(mContext).inflate(R.layout.staggered_digital_hot_item, parent, false);
            StraggerDigitalViewHolder holder = new StraggerDigitalViewHolder(hotRankView);
            holder.setMPhotoListener(mSquareListener);
            return holder;
        } else if (viewType == 27) {
            View hotRankView = LayoutInflater.from(mContext).inflate(R.layout.staggered_digital_hot_item, parent, false);
            StraggerDigitalViewHolder holder = new StraggerDigitalViewHolder(hotRankView);
            holder.setMPhotoListener(mSquareListener);
            return holder;
        } else if (viewType == 28) {
            View hotRankView = LayoutInflater.from(mContext).inflate(R.layout.recommend_digital_hot_item, parent, false);
            return new HotRecommendViewHolder(hotRankView);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.staggered_photo_item, parent, false);
            StaggeredPhotoHolder holder = new StaggeredPhotoHolder(mContext, view);
            holder.setmIsAiWorksList(mIsAiWorksList);
            holder.setPhotoListener(mSquareListener);
            return holder;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IPhotoItem item) {
        // Holders that do not extend IBaseViewHolder are left unbound here.
        if (helper instanceof IBaseViewHolder) {
            ((IBaseViewHolder) helper).bindView(item);
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // Types 1, 12 and 24 take the whole row across the staggered columns. Other types keep a
        // single column.
        if (type == 1 || type == 24) {
            setFullSpan(holder);
        } else if (type == 12) {
            setFullSpan(holder);
        } else if (type == 15) {
            // The event is logged on every attach, so scrolling an ad off screen and back logs it
            // again.
            if (holder instanceof StaggeredAdsViewHolder) {
                StaggeredAdsViewHolder adsHolder = (StaggeredAdsViewHolder) holder;
                if (adsHolder.getAdsEntity() instanceof HotAdsEntity) {
                    AnalyticsUtils.getInstance().logEvent("Hot_AD", "Show", adsHolder.getAdsEntity().getId());
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Pausing stops the banner's timed paging while it is off screen. bindView restarts it
        // when the holder is bound again.
        if (holder instanceof BannerItemHolder) {
            ((BannerItemHolder) holder).onDetached();
        }
    }

    /**
     * Shows the banner row as an auto-paging carousel and forwards page selections and clicks to
     * the SquareListener.
     */
    class BannerItemHolder extends IBaseViewHolder implements MZBannerView.BannerPageClickListener {
        private MZBannerView mBannerView;
        private BannerItemInfo mItemInfo;
        private boolean mPageListenerAdded;

        public BannerItemHolder(View view) {
            super(view);
            mBannerView = (MZBannerView) view.findViewById(R.id.hotspot_banner_view);
            mBannerView.setIndicatorVisible(true);
            // Pages advance every 5000 ms, and each page transition takes 1000 ms.
            mBannerView.setDelayedTime(5 * 1000);
            mBannerView.setDuration(1000);
            mBannerView.setIndicatorRes(R.drawable.banner_unselected, R.drawable.banner_selected);
            mBannerView.setBannerPageClickListener(this);
            // The cast assumes the indicator container sits inside a RelativeLayout. That parent
            // gets a 10dp bottom margin.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((RelativeLayout) mBannerView.getIndicatorContainer().getParent()).getLayoutParams();
            lp.setMargins(0, 0, 0, SizeUtils.dp2px(10f));
            ((RelativeLayout) mBannerView.getIndicatorContainer().getParent()).setLayoutParams(lp);
        }

        @Override
        public void bindView(IPhotoItem photoItem) {
            BannerItemInfo item = (BannerItemInfo) photoItem;
            final List<Banner> banners = item.getBanners();
            // The page listener is added once per holder and reads the banners of the latest bind.
            if (!mPageListenerAdded) {
                mPageListenerAdded = true;
                mBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        try {
                            // Indexes into the most recently bound banners. Any exception, such as
                            // a position past the end of the list, is caught and printed so the
                            // list does not crash.
                            Banner banner = mItemInfo.getBanners().get(position);
                            if (mSquareListener != null) {
                                mSquareListener.onBannerItemLight(banner);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
            mItemInfo = item;
            // With no adapter data the method returns before setPages and start, so the carousel
            // keeps its previous pages.
            if (getData() == null || getData().size() == 0) {
                return;
            }
            // Looping depends on the first BannerItemInfo in the adapter data, not on this item.
            // For example, if that first item holds one banner, looping and the indicator are
            // turned off.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i) instanceof BannerItemInfo) {
                    List<Banner> firstItemBanners = ((BannerItemInfo)getData().get(i)).getBanners();
                    if (firstItemBanners != null && firstItemBanners.size() > 1) {
                        mBannerView.setCanLoop(true);
                        mBannerView.setIndicatorVisible(true);
                        Log.d("mBannerView", "bindView() called with: photoItem 设置允许轮播");
                    } else {
                        Log.d("mBannerView", "bindView() called with: photoItem 设置不允许轮播");
                        mBannerView.setCanLoop(false);
                        mBannerView.setIndicatorVisible(false);
                    }
                    break;
                }
            }
            // Each banner page gets its own BannerViewHolder from this creator.
            mBannerView.setPages(banners, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mBannerView.start();
        }

        void onDetached() {
            if (mBannerView != null) {
                mBannerView.pause();
            }
        }

        @Override
        public void onPageClick(View view, int i) {
            // Does nothing until an item has been bound or while no listener is set.
            if (mItemInfo != null && mItemInfo.getBanners() != null && mSquareListener != null) {
                mSquareListener.onBannerItemClick(mItemInfo.getBanners().get(i));
            }
        }
    }

    /**
     * Builds a single carousel page holding one rounded image.
     */
    private class BannerViewHolder implements MZViewHolder<Banner> {
        private RoundCornerImageView mImageView;

        @Override
        public View createView(Context context) {
            // Inflated without a parent, so the carousel's pager sets the page size.
            View view = LayoutInflater.from(mContext).inflate(R.layout.banner_item, null);
            mImageView = (RoundCornerImageView) view.findViewById(R.id.banner_image_view);
            return view;
        }

        @Override
        public void onBind(Context context, int i, Banner image) {
            // Uses the adapter's context instead of the one passed in and loads the image URI as a
            // bitmap.
            Glide.with(mContext)
                    .asBitmap()
                    .load(image.getImgUri())
                    .apply(mBannerOptions)
                    .into(mImageView);
        }
    }

    /**
     * Shows the bound item's preference tags as tappable labels in a DiscoverTagsLayout.
     */
    class PreferenceTagsHolder extends IBaseViewHolder {
        private DiscoverTagsLayout mTagsLayout;

        public PreferenceTagsHolder(View view) {
            super(view);
            mTagsLayout = (DiscoverTagsLayout) view.findViewById(R.id.preference_tags_layout_view);
        }

        @Override
        public void bindView(IPhotoItem photoItem) {
            // Clearing first keeps a rebind from adding a second copy of the tags.
            mTagsLayout.removeAllViews();
            final PreferenceTagItemInfo preTagsItem = (PreferenceTagItemInfo) photoItem;
            // A null item or a null tag list leaves the layout empty.
            if (preTagsItem == null || preTagsItem.getPreferenceTags() == null) {
                return;
            }
            for (int i = 0; i < preTagsItem.getPreferenceTags().size(); i++) {
                final RecommendTagInfo tagInfo = preTagsItem.getPreferenceTags().get(i);
                View tagsView = LayoutInflater.from(mContext).inflate(R.layout.discover_tags_view, null);
                TextView textView = (TextView) tagsView.findViewById(com.valvarel.pixbe.R.id.tv_tag);
                // Shows the remark text when it is present, and falls back to the plain tag when
                // the remark is null or empty.
                textView.setText(TextUtils.isEmpty(tagInfo.getRemarkTag()) ? tagInfo.getTag() : tagInfo.getRemarkTag());
                // The loop index is copied into a final local so the click lambda can report the
                // tag's position.
                final int tagIndex = i;
                textView.setOnClickListener(v -> {
                    if (mSquareListener != null) {
                        mSquareListener.onTagItemClick(tagInfo, tagIndex);
                    }
                });
                if (tagInfo.isHot()) {
                    Drawable hot_icon = mContext.getResources().getDrawable(R.drawable.home_tags_hot);
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's minimum size.
                    hot_icon.setBounds(0, 0, hot_icon.getMinimumWidth(), hot_icon.getMinimumHeight());// 设置边界
                    textView.setCompoundDrawables(null, null, hot_icon, null);
                } else {
                    textView.setCompoundDrawables(null, null, null, null);
                }
                mTagsLayout.addView(tagsView);
                Log.d(TAG, "bindView() called with: tags = [" + tagInfo.getTag() + "]");
            }
        }
    }


    /**
     * Lists sub-tags in a RecyclerView, one TagsHolder per tag.
     */
    class PreferenceTagsAdapter extends RecyclerView.Adapter {
        private List<RecommendTagInfo> mTagsList = new ArrayList<>();

        /**
         * Copies the given list into the adapter's own list, so the caller's list can change later
         * without affecting it. The adapter then scrolls back to the start and redraws every row.
         */
        void setTagsList(List<RecommendTagInfo> mTagsList, RecyclerView recyclerView) {
            this.mTagsList.clear();
            this.mTagsList.addAll(mTagsList);
            recyclerView.smoothScrollToPosition(0);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_tag, parent, false);

            return new TagsHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TagsHolder tagsHolder = (TagsHolder) holder;
            tagsHolder.itemView.setOnClickListener(v -> {
            });
            // Each row shows the plain tag only, without the remark text.
            tagsHolder.tagView.setText(mTagsList.get(position).getTag());
        }

        @Override
        public int getItemCount() {
            return mTagsList.size();
        }
    }

    /**
     * Holds the text view for one sub-tag row.
     */
    class TagsHolder extends RecyclerView.ViewHolder {
        TextView tagView;

        TagsHolder(View itemView) {
            super(itemView);
            tagView = (TextView) itemView.findViewById(R.id.tv_tag_view);
        }
    }
}
