/*
 * Controls the row of filter tabs (all, image, video, AI) above a homepage works list. The
 * constructor hides the row and selects "all". updateUI shows the row only when at least two
 * content kinds have items, labelling each visible tab with its count. Otherwise it hides the row
 * and falls back to "all". updateAiCreativeUI reuses the image and video tabs as released and
 * unreleased counts. Any selection change calls the listener so the owner can reload with
 * getFilterType, and mShowAppBarElevation is re-read after notifyAppBarElevationChanged.
 */
package com.caldebex.photon.ui.account.homepage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeListResp;

import java.text.MessageFormat;

class HomepageWorkFilterUtils implements View.OnClickListener {
	
	/**
	 * These codes are what getFilterType returns for the owning list to send with its requests.
	 */
	private final int FILTER_ALL = 0;
	private final int FILTER_IMAGE = 1;
	private final int FILTER_VIDEO = 2;
	private final int FILTER_AI_CREATIVE = 4;
	
	private Context mContext;
	private View mFilterContainer;
	
	private TextView mFilterAllBtn;
	private TextView mFilterImageBtn;
	private TextView mFilterVideoBtn;
	private TextView mFilterAiCreative;
	
	private HomeWorkFilterListener mFilterListener;
	/**
	 * Holds the last info given to updateUI, which can be null after an empty refresh.
	 */
	private HomePageInfo mCacheInfo;
	
	private int mFilterType;
	/**
	 * True whenever the tab row is hidden and false while it is shown.
	 */
	private boolean mShowAppBarElevation;
	
	/**
	 * The container must hold all four tab ids, since each lookup result is used without a check.
	 */
	HomepageWorkFilterUtils(@NonNull Context context, @NonNull View container) {
		mContext = context;
		mFilterContainer = container;
		mFilterContainer.setVisibility(View.GONE);
		
		mFilterAllBtn = container.findViewById(R.id.filter_all);
		mFilterAllBtn.setOnClickListener(this);
		mFilterImageBtn = container.findViewById(R.id.filter_image);
		mFilterImageBtn.setOnClickListener(this);
		mFilterVideoBtn = container.findViewById(R.id.filter_video);
		mFilterVideoBtn.setOnClickListener(this);
		mFilterAiCreative = container.findViewById(R.id.filter_ai_creative);
		mFilterAiCreative.setOnClickListener(this);
		
		mFilterType = FILTER_ALL;
		setBtnSelected();
		
	}
	
	void setFilterListener(HomeWorkFilterListener listener) {
		
		mFilterListener = listener;
	}
	
	/**
	 * Counts the kinds with items. For example, 5 images, 0 videos and 2 AI posts give filterNum
	 * 2: the row shows, the video tab hides and the image tab shows 5. Null info gives 0, so the
	 * non-null dereferences inside the first branch are never reached with null.
	 */
	void updateUI(HomePageInfo homePageInfo) {
		mCacheInfo = homePageInfo;
		int filterNum = 0;
		if (homePageInfo != null) {
			if (homePageInfo.getImgNum() > 0) {
				filterNum++;
			}
			if (homePageInfo.getVideoNum() > 0) {
				filterNum++;
			}
			if (homePageInfo.getAiPostsNum() > 0) {
				filterNum++;
			}
		}
		if (filterNum > 1) {
			mFilterContainer.setVisibility(View.VISIBLE);
			if (homePageInfo.getImgNum() > 0) {
				mFilterImageBtn.setVisibility(View.VISIBLE);
				mFilterImageBtn.setText(MessageFormat.format(mContext.getString(R.string.homepage_filter_image),
						homePageInfo.getImgNum()));
			} else {
				mFilterImageBtn.setVisibility(View.GONE);
			}
			if (homePageInfo.getVideoNum() > 0) {
				mFilterVideoBtn.setVisibility(View.VISIBLE);
				mFilterVideoBtn.setText(MessageFormat.format(mContext.getString(R.string.homepage_filter_video),
						homePageInfo.getVideoNum()));
			} else {
				mFilterVideoBtn.setVisibility(View.GONE);
			}
			if (homePageInfo.getAiPostsNum() > 0) {
				mFilterAiCreative.setVisibility(View.VISIBLE);
				mFilterAiCreative.setText(MessageFormat.format(mContext.getString(R.string.string_ai_works_number),
						homePageInfo.getAiPostsNum()));
			} else {
				mFilterAiCreative.setVisibility(View.GONE);
			}
			mShowAppBarElevation = false;
			
			if (mContext instanceof IHomePageActivity) {
				((IHomePageActivity) mContext).notifyAppBarElevationChanged();
			}
		} else {
			mFilterContainer.setVisibility(View.GONE);
			mShowAppBarElevation = true;
			if (mFilterType != FILTER_ALL) {
				// Returns to "all" and fires the listener so the list reloads unfiltered. This is
				// skipped when "all" is already selected, which avoids a redundant reload.
				onClick(mFilterAllBtn);
			}
			if (mContext instanceof IHomePageActivity) {
				((IHomePageActivity) mContext).notifyAppBarElevationChanged();
			}
		}
	}
	
	/**
	 * The row shows only when both counts are at least 1. For example, 4 released and 0 unreleased
	 * hide it. The image and video tabs are relabelled for release state, the AI tab is hidden,
	 * and the selection codes stay FILTER_IMAGE and FILTER_VIDEO.
	 */
	void updateAiCreativeUI(AiCreativeListResp infoResp){
		
		if(infoResp == null || infoResp.getReleaseNum() < 1 || infoResp.getUnReleaseNum() < 1){
			
			mFilterContainer.setVisibility(View.GONE);
			mShowAppBarElevation = true;
			if(mFilterType != FILTER_ALL){
				onClick(mFilterAllBtn);
			}
		}else {
			mFilterContainer.setVisibility(View.VISIBLE);
			if (infoResp.getReleaseNum() > 0) {
				mFilterImageBtn.setVisibility(View.VISIBLE);
				mFilterImageBtn.setText(MessageFormat.format(mContext.getString(R.string.homepage_filter_release),
						infoResp.getReleaseNum()));
			} else {
				mFilterImageBtn.setVisibility(View.GONE);
			}
			if (infoResp.getUnReleaseNum() > 0) {
				mFilterVideoBtn.setVisibility(View.VISIBLE);
				mFilterVideoBtn.setText(MessageFormat.format(mContext.getString(R.string.homepage_filter_unreleased),
						infoResp.getUnReleaseNum()));
			} else {
				mFilterVideoBtn.setVisibility(View.GONE);
			}
			mFilterAiCreative.setVisibility(View.GONE);
			mShowAppBarElevation = false;
		}
		if (mContext instanceof IHomePageActivity) {
			((IHomePageActivity) mContext).notifyAppBarElevationChanged();
		}
	}
	
	public HomePageInfo getCacheInfo() {
		return mCacheInfo;
	}
	
	@Override
	public void onClick(View v) {
		
		// An id outside these cases leaves the type unchanged, but selection is still reapplied
		// and the listener still fires.
		switch (v.getId()) {
			case R.id.filter_all:
				mFilterType = FILTER_ALL;
				break;
			case R.id.filter_image:
				mFilterType = FILTER_IMAGE;
				break;
			case R.id.filter_video:
				mFilterType = FILTER_VIDEO;
				break;
			case R.id.filter_ai_creative:
				mFilterType = FILTER_AI_CREATIVE;
				break;
		}
		setBtnSelected();
		
		if (mFilterListener != null) {
			mFilterListener.onFilterClick();
		}
	}
	
	private void setBtnSelected() {
		// Exactly one tab ends up selected, matching mFilterType.
		switch (mFilterType) {
			case FILTER_ALL:
				mFilterAllBtn.setSelected(true);
				mFilterImageBtn.setSelected(false);
				mFilterVideoBtn.setSelected(false);
				mFilterAiCreative.setSelected(false);
				break;
			case FILTER_IMAGE:
				mFilterAllBtn.setSelected(false);
				mFilterImageBtn.setSelected(true);
				mFilterVideoBtn.setSelected(false);
				mFilterAiCreative.setSelected(false);
				break;
			case FILTER_VIDEO:
				mFilterAllBtn.setSelected(false);
				mFilterImageBtn.setSelected(false);
				mFilterAiCreative.setSelected(false);
				mFilterVideoBtn.setSelected(true);
				break;
			case FILTER_AI_CREATIVE:
				mFilterAllBtn.setSelected(false);
				mFilterImageBtn.setSelected(false);
				mFilterVideoBtn.setSelected(false);
				mFilterAiCreative.setSelected(true);
				break;
		}
		
	}
	
	int getFilterType() {
		return mFilterType;
	}
	
	boolean showAppBarElevation() {
		return mShowAppBarElevation;
	}
	
	
	/**
	 * Implemented by the owner to reload its data when the filter changes.
	 */
	interface HomeWorkFilterListener {
		
		void onFilterClick();
	}
}
