/*
 * Shows the reposts on another user's home page and offers a one-time share banner once the viewer
 * scrolls far enough. initData reads the guest account and nickname from the arguments, sets the
 * empty state, starts a refresh and wires the scroll listener and banner buttons. When scrolling
 * stops at or past mShareHintNum, a database lookup runs on an io thread. Only if no record exists
 * does the banner slide in at the bottom of the activity, and a record is written at that point.
 * onDestroy disposes any pending lookup.
 */
package com.caldebex.photon.ui.account.homepage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

import org.simple.eventbus.EventBus;

public class GuestForwardFragment extends IForwardFragment {

    /**
     * Subscription of the share-hint lookup, kept so onDestroy can cancel it before the callback
     * touches views.
     */
    private Disposable disposable;

    private static final String PARAMS_ACCOUNT = "guest_account";

    private static final String PARAMS_NICK_NAME = "guest_nick_name";

    private String mGuestAccount;

    private String mGuestNickName;

    /**
     * Arguments go in a Bundle so Android can rebuild the fragment with them; without them,
     * initData throws on getArguments().
     */
    static GuestForwardFragment newInstance(String account, String guestNickName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_ACCOUNT, account);
        bundle.putString(PARAMS_NICK_NAME, guestNickName);
        GuestForwardFragment fragment = new GuestForwardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mGuestAccount = getArguments().getString(PARAMS_ACCOUNT);
        mGuestNickName = getArguments().getString(PARAMS_NICK_NAME);
        // A guest's empty state shows its own image and text with no action button.
        mEmptyImageView.setImageResource(R.drawable.home_user_no_transmit);
        mEmptyTextView.setText(R.string.empty_other_transmit);
        mEmptyBtn.setVisibility(View.GONE);
        switchState(STATE_LOADING);
        beforeLoadData(true);
        // Must run after the arguments are read, since the banner uses mGuestNickName and
        // mGuestAccount.
        isShowHintBean();
    }

    private void isShowHintBean() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    PixgramUtils.clearShareHint(getContext(), false);
                    int[] positions = mLayoutManager.findLastVisibleItemPositions(null);
                    for (int p : positions) {
                        LogUtils.d("滑动数量" + p, p);
                    }
                    // Takes the smallest of the per-span last-visible positions, or 0 if the array
                    // is empty; e.g. positions {7, 9} give 7, which meets a threshold of 6.
                    int orderPosition = ArraysKt.minOrNull(positions) != null ? ArraysKt.minOrNull(positions) : 0;
                    // Integer.MAX_VALUE never triggers. The flag is set before the async lookup
                    // starts, so later idle events do not start a second one.
                    if (mShareHintNum != Integer.MAX_VALUE && orderPosition >= mShareHintNum && !shareHintShowFlag) {
                        shareHintShowFlag = true;
                        // The source emits only when no record exists and never completes, so an
                        // existing record means the subscriber never runs.
                        disposable = Observable.create((ObservableOnSubscribe<ShareHintBean>) emitter -> {
                            shareHintBean = shareHintDao.selectShareHint(getAccount() == null ? "" : getAccount(), mGuestAccount);
                            if (shareHintBean == null) {
                                emitter.onNext(new ShareHintBean(true));
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(shareHintBean -> {
                                    if (shareHintBean.isEmpty()) {
                                        if (ll_share_hint != null) {
                                            // Records the banner as shown before displaying it,
                                            // off the main thread, so a later lookup finds a
                                            // record and skips it.
                                            ThreadManager.getThreadPool().exeute(() -> shareHintDao.insertShareHint(new ShareHintBean(mGuestAccount, true, getAccount() == null ? "" : getAccount())));

                                            AnalyticsUtils.getInstance().logEvent("Share_Show", "Type_FromMessage", "Otherpage");
                                            FragmentActivity activity = getActivity();
                                            if (activity != null && ll_share_hint != null) {
                                                // The banner is attached to the activity's content
                                                // FrameLayout rather than the list, pinned to the
                                                // bottom with 12dp side and bottom margins.
                                                FrameLayout rootView = (FrameLayout) activity.getWindow().findViewById(android.R.id.content);
                                                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                lp.gravity = Gravity.BOTTOM;
                                                lp.leftMargin = (int) SizeUtils.dp2px(activity, 12);
                                                lp.rightMargin = (int) SizeUtils.dp2px(activity, 12);
                                                lp.bottomMargin = (int) SizeUtils.dp2px(activity, 12);
                                                rootView.addView(ll_share_hint, lp);

                                                // Slides the banner up from 150dp below its resting
                                                // place over 500ms.
                                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ll_share_hint, "translationY",
                                                        new float[]{SizeUtils.dp2px(getContext(), 150), 0});
                                                AnimatorSet animatorSet = new AnimatorSet();
                                                animatorSet.play(objectAnimator);
                                                animatorSet.setDuration(500);
                                                animatorSet.start();
                                            }

                                            // Five seconds later, it slides back down 150dp while
                                            // fading to transparent; it stays attached, only moved
                                            // and invisible.
                                            ll_share_hint.postDelayed(() -> {
                                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ll_share_hint, "translationY",
                                                        new float[]{0f, SizeUtils.dp2px(ll_share_hint.getContext(), 150)});
                                                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ll_share_hint, "alpha", new float[]{1f, 0f});
                                                AnimatorSet animatorSet = new AnimatorSet();
                                                animatorSet.play(objectAnimator).with(alphaAnimator);
                                                animatorSet.setDuration(500);
                                                animatorSet.start();
                                            }, 5000);

                                            // Returning true consumes touches that the banner's
                                            // children leave unhandled, so they do not reach the
                                            // list underneath.
                                            ll_share_hint.setOnTouchListener((v, event) -> true);

                                            AnalyticsUtils.getInstance().logEvent("GuestHomepage_Share", "OtherPage", "Show");
                                        }
                                    }
                                });
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // A null nickname becomes " Ta" and is stored back into mGuestNickName; otherwise a space
        // is prefixed. The color and bold spans cover the whole string, including that space.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (mGuestNickName == null) {
            mGuestNickName = " Ta";
            spannableStringBuilder.append(mGuestNickName);
        } else {
            spannableStringBuilder.append(" " + mGuestNickName);
        }
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        share_hint_des.setText(getResources().getString(R.string.share_hint_guest_fast, spannableStringBuilder));
        share_hint_des_works.setText(getResources().getString(R.string.share_hint_guest_last));
        // Closing or sharing sets the flag, hides the banner and marks the record as handled in
        // the database on a pool thread.
        share_hint_close.setOnClickListener(v -> {
            shareHintShowFlag = true;
            ll_share_hint.setVisibility(View.GONE);
            ThreadManager.getThreadPool().exeute(() -> shareHintDao.updateShareHint(true, mGuestAccount, getAccount() == null ? "" : getAccount()));
        });
        // The share button also requires the host activity to be a GuestHomePageActivity, since it
        // casts getActivity() to call shareHint().
        share_hint_now.setOnClickListener(v -> {
            shareHintShowFlag = true;
            ll_share_hint.setVisibility(View.GONE);
            ThreadManager.getThreadPool().exeute(() -> shareHintDao.updateShareHint(true, mGuestAccount, getAccount() == null ? "" : getAccount()));
            ((GuestHomePageActivity) getActivity()).shareHint();
        });
    }

    @Override
    void onUserClick(String ownerAccount, String headerUrl, String nickName) {
        // Clicking the guest's own avatar does nothing. Only the logged-in user's avatar opens
        // their own home page, and other accounts are ignored.
        if (TextUtils.equals(mGuestAccount, ownerAccount)) {
            return;
        }
        if (Session.isOwnerUser(ownerAccount))
            ActivityHelper.launchHomePage(getActivity());
    }

    @Override
    void onItemClick(DiscoverHotspot discoverHotspot) {
        // Keeps only DiscoverHotspot items so the index matches the detail list; e.g. data [X, A,
        // B, C] with B clicked gives [A, B, C] and index 1. indexOf yields -1 if the item is
        // absent.
        List<IPhotoItem> submitList = new ArrayList<IPhotoItem>();
        for (IPhotoItem iPhotoItem : mUserDataAdapter.getData()) {
            if (iPhotoItem instanceof DiscoverHotspot) {
                submitList.add(iPhotoItem);
            }
        }
        int index = submitList.indexOf(discoverHotspot);
        // The host activity must implement IHomePageActivity, or this cast throws.
        String imageName = ((IHomePageActivity) getActivity()).getImageName();

        startActivity(HomeUserDetailActivity.genIntent(mFilterUtils.getFilterType(), getContext(),
                getAccount(), true, !pageableData.isLastPage(), index, "PersonalOther", imageName));

        // Posted sticky after startActivity so the list stays available to the detail screen,
        // which registers only once it is created.
        EventBus.getDefault().postSticky(new HotspotDetailEvent(submitList));
    }

    @Override
    void beforeLoadData(boolean isRefresh) {
        // Guests have no pre-step: every load goes straight to loadData with the same refresh
        // flag.
        loadData(isRefresh);
    }

    @Override
    String getAccessToken() {
        // Bearer header from the logged-in session, or an empty string when no session is open.
        return Session.isSessionOpend() ? PixgramUtils.generateBearerAuthorization(Session.getActiveSession().getAccessToken().accessToken) : "";
    }

    @Override
    String getAccount() {
        // Reports the guest account rather than the viewer's wherever the account is asked for,
        // including the share-hint database keys.
        return mGuestAccount;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a lookup still in flight so its callback cannot add the banner to a destroyed
        // activity.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public String getAnalyticsKey() {
        return "PersonalOther_Reposts";
    }
}
