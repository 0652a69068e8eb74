/*
 * Shows another user's works on their homepage and, once the viewer has scrolled far enough, an
 * animated bubble inviting them to share. newInstance stores the guest account and nickname as
 * arguments, and initData reads them back. initData then sets up the empty view, starts a refresh
 * through beforeLoadData, and wires the bubble. On each scroll stop, the lowest last-visible
 * position is compared with mShareHintNum. The share-hint DAO is queried on an IO thread, and only
 * when no row exists is a row inserted and the bubble shown, then hidden after five seconds. Item
 * clicks open a detail screen and post the hotspot list as a sticky event.
 */
package com.caldebex.photon.ui.account.homepage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.db.entity.ShareHintBean;
import com.caldebex.photon.event.HotspotDetailEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.activity.HomeUserDetailActivity;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.ThreadManager;
import com.zhihu.matisse.internal.utils.SizeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

import org.simple.eventbus.EventBus;

/**
 * 其他用户个人主页的作品
 */
public class GuestWorksFragment extends IWorksFragment {
	
	private static final String PARAMS_ACCOUNT = "guest_account";
	private static final String PARAMS_NICK_NAME = "guest_nick_name";
	
	private String mGuestAccount;
	private String mGuestNickName;
	private Disposable disposable;
	
	/**
	 * The arguments written here are the only source of mGuestAccount and mGuestNickName, so the
	 * fragment must be created through this method for initData to find them.
	 */
	static GuestWorksFragment newInstance(String guestAccount, String guestNickName) {
		
		Bundle bundle = new Bundle();
		bundle.putString(PARAMS_ACCOUNT, guestAccount);
		bundle.putString(PARAMS_NICK_NAME, guestNickName);
		
		GuestWorksFragment fragment = new GuestWorksFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// getArguments() is dereferenced without a check, so a fragment built without newInstance
		// fails here.
		mGuestAccount = getArguments().getString(PARAMS_ACCOUNT);
		mGuestNickName = getArguments().getString(PARAMS_NICK_NAME);
		
		mEmptyImageView.setImageResource(R.drawable.circle_detail_no_content);
		mEmptyTextView.setText(R.string.empty_other_upload);
		mEmptyBtn.setVisibility(View.GONE);
		
		switchState(STATE_LOADING);
		
		// Starts the first page as a refresh, straight after the loading state is shown, so the
		// spinner covers the request.
		beforeLoadData(true);
		
		mServerDatas = new ArrayList<>();
		
		//处理去分享
		isShowHintBean();
	}
	
	public List<IPhotoItem> mServerDatas;
	
	/**
	 * 是否需要显示分享去的气泡
	 */
	private void isShowHintBean() {
		
		// The bubble check runs only when scrolling settles, not on every onScrolled frame.
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				//滑动停止时
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					
					//清除去分享导航栏
					PixgramUtils.clearShareHint(getContext(), false);
					
					// Stays 0 when the layout manager reports no positions, which keeps the
					// threshold test below false for any positive mShareHintNum.
					int i1 = 0;
					// Passing null makes the layout manager allocate one slot per span; the
					// minimum is then the shortest column. For example, [7, 9] gives i1 = 7, which
					// passes a threshold of 6.
					int[] ints = mLayoutManager.findLastVisibleItemPositions(null);
					for (int i : ints) {
						LogUtils.d("滑动数量" + i, i);
					}
					if (ArraysKt.minOrNull(ints) != null) {
						i1 = ArraysKt.minOrNull(ints);
					}
					
					//如果集合里面裁剪了等于了 INT MAX 整形最大值 不显示
					//当前是否显示了  true 则一出现就不显示了
					if (mShareHintNum != Integer.MAX_VALUE && i1 >= mShareHintNum && !shareHintShowFlag) {
						//取消重复
						shareHintShowFlag = true;
						//查询是否已经显示过去分享
						disposable = Observable.create(
										new ObservableOnSubscribe<ShareHintBean>() {
											// Emits only when no row exists for this pair, so an
											// already-recorded pair never reaches the subscriber
											// below and the bubble stays hidden.
											@Override
											public void subscribe(ObservableEmitter<ShareHintBean> emitter) {
												String account = "";
												
												if (getAccount() != null) {
													account = getAccount();
												}
												// getAccount() returns mGuestAccount, so both lookup
												// keys here come from the guest account.
												shareHintBean = shareHintDao.selectShareHint(account, mGuestAccount);
												if (shareHintBean == null) {
													//说明没有插入过 可以去显示
													emitter.onNext(new ShareHintBean(true));
												}
											}
										}).subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(shareHintBean -> {
									//没有记录 可以去显示
									if (shareHintBean.isEmpty() && ll_share_hint != null) {
										//存储
										ThreadManager.getThreadPool().exeute(() -> {
											// The row is written on the thread pool before the
											// bubble appears, so the next query for the same pair
											// finds it and emits nothing.
											String account = "";
											if (getAccount() != null) {
												account = getAccount();
											}
											shareHintDao.insertShareHint(new ShareHintBean(mGuestAccount, true, account));
										});
										
										AnalyticsUtils.getInstance().logEvent("Share_Show", "Type_FromMessage", "Otherpage");
										
										FragmentActivity lifecycleActivity = getActivity();
										if (lifecycleActivity != null) {
											//动画显示控件
											if (ll_share_hint != null) {
												
												
												// The bubble is attached to the activity's content
												// frame, bottom-aligned with 12dp side and bottom
												// margins, so it floats over the whole screen rather
												// than inside the list.
												FrameLayout systemContent = lifecycleActivity.getWindow()
														.findViewById(android.R.id.content);
												
												FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
														FrameLayout.LayoutParams.MATCH_PARENT,
														FrameLayout.LayoutParams.WRAP_CONTENT
												);
												layoutParams.gravity = Gravity.BOTTOM;
												layoutParams.leftMargin = (int) SizeUtils.dp2px(lifecycleActivity, 12);
												layoutParams.rightMargin = (int) SizeUtils.dp2px(lifecycleActivity, 12);
												layoutParams.bottomMargin = (int) SizeUtils.dp2px(lifecycleActivity, 12);
												systemContent.addView(ll_share_hint, layoutParams);
												
												//动画进入效果
												ObjectAnimator animator = ObjectAnimator.ofFloat(ll_share_hint, "translationY", SizeUtils.dp2px(getContext(), 150), 0);
												AnimatorSet animatorSet = new AnimatorSet();
												animatorSet.play(animator);
												animatorSet.setDuration(500);
												animatorSet.start();
											}
										}
										
										
										// After 5000ms it slides back down 150dp while fading to
										// transparent, in parallel over 500ms. The check skips
										// this when the fragment has detached by then.
										ll_share_hint.postDelayed(() -> {
											if (getContext() == null) {
												return;
											}
											//动画退出效果
											ObjectAnimator animator1 = ObjectAnimator.ofFloat(ll_share_hint,
													"translationY", 0, SizeUtils.dp2px(getContext(), 150));
											
											ObjectAnimator animator2 = ObjectAnimator.ofFloat(ll_share_hint,
													"alpha", 1f, 0f);
											
											AnimatorSet animatorSet1 = new AnimatorSet();
											
											animatorSet1.play(animator1).with(animator2);
											animatorSet1.setDuration(500);
											animatorSet1.start();
										}, 5000);
										
										// Consuming every touch that reaches the bubble stops it
										// from passing through to the views beneath it in the
										// content frame.
										ll_share_hint.setOnTouchListener((v, event) -> true);
										
										AnalyticsUtils.getInstance().logEvent("GuestHomepage_Share", "OtherPage", "Show");
										
									}
								});
					}
				}
			}
			
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
		
		
		//设置样式
		SpannableStringBuilder builder = new SpannableStringBuilder();
		
		// An empty or null nickname is replaced before styling, so the sentence always has a name
		// to insert.
		if (TextUtils.isEmpty(mGuestNickName)) {
			mGuestNickName = " Ta";
		}
		builder.append(mGuestNickName);
		// Both spans cover the whole nickname, from 0 to its length, giving it dark text and bold
		// weight.
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		share_hint_des.setText(getResources().getString(R.string.share_hint_guest_fast, builder));
		share_hint_des_works.setText(getResources().getString(R.string.share_hint_guest_last));
		// Setting shareHintShowFlag keeps the scroll listener from triggering again. The DAO
		// update runs off the main thread.
		share_hint_close.setOnClickListener(v -> {
			shareHintShowFlag = true;
			ll_share_hint.setVisibility(View.GONE);
			ThreadManager.getThreadPool().exeute(() -> {
				String account = "";
				
				if (getAccount() != null) {
					account = getAccount();
				}
				shareHintDao.updateShareHint(true, mGuestAccount, account);
			});
			
		});
		// Does the same as close, then asks the host to share; the cast requires the host activity
		// to be GuestHomePageActivity.
		share_hint_now.setOnClickListener(v -> {
			shareHintShowFlag = true;
			ll_share_hint.setVisibility(View.GONE);
			ThreadManager.getThreadPool().exeute(() -> {
				String account = "";
				
				if (getAccount() != null) {
					account = getAccount();
				}
				
				shareHintDao.updateShareHint(true, mGuestAccount, account);
			});
			((GuestHomePageActivity) getActivity()).shareHint();
			
			
		});
		
	}
	
	@Override
	void afterLoadData(List<DiscoverHotspot> discoverHotspotList, boolean isRefresh) {
		if (isRefresh) {
			mUserDataAdapter.replaceData(discoverHotspotList);
		} else {
			if (mRecyclerView != null) {
				mRecyclerView.stopScroll();
			}
			mUserDataAdapter.addData(discoverHotspotList);
		}
	}
	
	@Override
	String getAccount() {
		return mGuestAccount;
	}
	
	@Override
	void beforeLoadData(boolean isRefresh) {
		loadData(isRefresh);
	}
	
	@Override
	void onUserClick(String guestAccount, String headerUrl, String nickName) {
		if (TextUtils.equals(mGuestAccount, guestAccount)) {
			return;
		}
		
		boolean ownerUser = Session.isOwnerUser(guestAccount);
		if (ownerUser) {
			//如果是自己的个人主页
			ActivityHelper.launchHomePage(getActivity());
		}
	}
	
	@Override
	void onItemClick(DiscoverHotspot discoverHotspot) {
		List<IPhotoItem> tempHotspotList = new ArrayList<>();
		
		for (IPhotoItem tempHotspot : mUserDataAdapter.getData()) {
			if (tempHotspot instanceof DiscoverHotspot) {
				tempHotspotList.add((DiscoverHotspot) tempHotspot);
			}
		}
		
		int position = tempHotspotList.indexOf(discoverHotspot);
		
		// Tells the detail screen whether more pages can be fetched beyond the items it receives.
		boolean hasNext = !pageableData.isLastPage();
		Intent intent = HomeUserDetailActivity.genIntent(mFilterUtils.getFilterType(), getContext(), getAccount(), false, hasNext, position, "PersonalOther", ((IHomePageActivity) getActivity()).getImageName());
		startActivity(intent);
		
		
		//消息派发
		EventBus.getDefault().postSticky(new HotspotDetailEvent(tempHotspotList));
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (disposable != null) {
			disposable.dispose();
		}
	}
	
	@Override
	public String getAnalyticsKey() {
		return "PersonalOther_Works";
	}
}
