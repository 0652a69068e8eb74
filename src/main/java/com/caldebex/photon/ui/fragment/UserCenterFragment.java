/*
 * Renders the profile tab: a header with avatar, nickname, counters, digital-collection
 * thumbnails, coin balance and pre-buy count, above a four-column grid of entrance tiles.
 * onRefresh is the hub. It switches header views by session state, asks DigitalMyViewModel for
 * collections, coin balance and pre-buy count, and requests account info from CommonService, whose
 * reply fills the counters and tile descriptions. The session receiver, the message listener,
 * network changes and event-bus subscribers all feed back into onRefresh, showUserInfoDetail or
 * the badge helpers. initView builds the header before initData attaches it to the adapter and
 * registers the listeners that onDestroy later removes.
 */
package com.caldebex.photon.ui.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.digitalcollection.model.DigitalProtocolLiveData;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail;
import com.caldebex.photon.digitalcollection.view.PreemptiveActivity;
import com.caldebex.photon.digitalcollection.view.coin.DigitalCoinActivity;
import com.caldebex.photon.digitalcollection.view.user.MyDigitalActivity;
import com.caldebex.photon.digitalcollection.viewmodel.DigitalMyViewModel;
import com.caldebex.photon.event.CoinChangeEvent;
import com.caldebex.photon.event.DigitalBuySuccessEvent;
import com.caldebex.photon.event.HomeRefreshEvent;
import com.caldebex.photon.event.MedalUpdataEvent;
import com.caldebex.photon.event.PassOnDoneEvent;
import com.caldebex.photon.event.RefreshCenterDigitalEvent;
import com.caldebex.photon.event.VipChangedEvent;
import com.caldebex.photon.event.WithdrawEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.UserCenterData;
import com.caldebex.photon.model.UserOnlineTips;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.bean.DigitalCoinBean;
import com.caldebex.photon.model.bean.UserCenterInfo;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.UserInfoDetailBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.message.MessageCenterActivity;
import com.caldebex.photon.ui.account.message.MessageHelper;
import com.caldebex.photon.ui.account.message.MsgInfoManager;
import com.caldebex.photon.ui.account.message.pojo.BaseMessage;
import com.caldebex.photon.ui.account.power.UserPowerUtils;
import com.caldebex.photon.ui.account.relationship.RelationShipActivity;
import com.caldebex.photon.ui.activity.DownloadCouponAct;
import com.caldebex.photon.ui.activity.ProductBrightActivity;
import com.caldebex.photon.ui.activity.ScanQrCodeActivity;
import com.caldebex.photon.ui.activity.SettingActivity;
import com.caldebex.photon.ui.activity.UserCollectionActivity;
import com.caldebex.photon.ui.activity.UserInterestGroupsActivity;
import com.caldebex.photon.ui.adapter.UserMineAdapter;
import com.caldebex.photon.ui.adapter.provider.Entrance;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.contest.MyContestAct;
import com.caldebex.photon.ui.gallery.ContributorApplyActivity;
import com.caldebex.photon.ui.gallery.ContributorCenterActivity;
import com.caldebex.photon.ui.nft.apply.NFtApplyActivity;
import com.caldebex.photon.ui.nft.main.NFTManageAct;
import com.caldebex.photon.ui.novicetask.TaskCenterActivity;
import com.caldebex.photon.ui.settings.PartialityMsgHelper;
import com.caldebex.photon.ui.vip.VipManager;
import com.caldebex.photon.ui.wallet.MyWalletActivity;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.utils.connectivity.NetworkManager;
import com.caldebex.photon.wallpaper.WallpaperSwitchAct;
import com.caldebex.photon.webview.WebViewActivity;
import com.caldebex.photon.widget.SpaceItemDecoration;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.text.NameBagesTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.annotation.Nullable;

import kotlin.jvm.functions.Function1;

import org.simple.eventbus.Subscriber;

public class UserCenterFragment extends BaseHomeFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        MsgInfoManager.MsgInfoListener,
        NetworkManager.OnNetworkStatusChangedListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Log tag, used only by the onHiddenChanged and onActivityResult debug logs.
     */
    private static final String TAG = "UserCenter";

    /**
     * Header avatar, filled from the cached profile by showUserInfoDetail and reset with null URL
     * and serial when there is no profile.
     */
    private MultiImageView userAvatar;
    /**
     * Shows the account line from R.string.user_center_account_title after account info loads;
     * tapping it copies the session account to the clipboard.
     */
    private TextView userPixtNumber;
    /**
     * Visible only while a session is open; tapping it goes through goTaskCenter, the same path as
     * the task tile.
     */
    private TextView userSignIn;

    private TextView userPictureNumber;
    private TextView userFollowNumber;
    private TextView userFansNumber;
    private TextView userCollectionNumber;
    /**
     * Badge on the fans entry holding the count of type-2 messages; checkFansTips hides it when
     * there are none.
     */
    private TextView userFansNotice;
    /**
     * Shown only while signed out. updateViewBySession also treats null here as the header not
     * being built yet and does nothing.
     */
    private View loginTextView;

    public UserCenterFragmentListener listener;

    private ImageView userIcon;

    /**
     * Dot on the settings icon, shown or hidden by checkSettingMsg.
     */
    private View userSettingNotice;

    private NameBagesTextView userNickname;

    /**
     * Retrofit service set in setupFragmentComponent; onRefresh uses it for the account-info
     * request, so that setup must come first.
     */
    private CommonService mCommonService;

    /**
     * Last coin balance from the view model. It is null before the first load and after sign-out,
     * in which case setNftCoinNumber shows "--" and coinChangeEvent ignores updates.
     */
    private DigitalCoinBean coinBean;

    /**
     * Bound by ButterKnife. Until binding it is null, and onRefresh then returns without doing
     * anything.
     */
    @BindView(R.id.rv_viewpager)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Built in initData from the entrance list. setDot, setEntranceDesc and checkNoticeNew look
     * tiles up by id in its data, so they need it set.
     */
    private UserMineAdapter mAdapter;
    /**
     * Header inflated with attachToRoot false so that the adapter, not the recycler view, owns it
     * once initData adds it.
     */
    private View mHeaderView;
    /**
     * Returns a new instance with an empty argument bundle; no arguments are read elsewhere in
     * this class.
     */
    public static UserCenterFragment newInstance() {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        mCommonService = appComponent.repositoryManager().obtainRetrofitService(CommonService.class);
    }

    @Nullable
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mHeaderView = inflater.inflate(R.layout.header_user_center, mRecyclerView, false);
        // Scoped to this fragment, so repeated refreshes reuse one instance. Its LiveData
        // observers are attached later, in updateViewBySession.
        digitalMyViewModel = ViewModelProviders.of(this).get(DigitalMyViewModel.class);
        userIcon = mHeaderView.findViewById(R.id.user_center_icon);
        mDigitalContainer = mHeaderView.findViewById(R.id.digital_container);
        mFirstBuyIcon = mHeaderView.findViewById(R.id.first_buy_icon);
        nftCoinContainer = mHeaderView.findViewById(R.id.nft_coin_container);
        nftCoinLine = mHeaderView.findViewById(R.id.nft_coin_line);
        mFirstBuyCount = mHeaderView.findViewById(R.id.first_buy_title);
        mFirstBuyLayout = mHeaderView.findViewById(R.id.first_buy_container);
        nftCoinTextView = mHeaderView.findViewById(R.id.user_center_nft_coin_title);
        userSettingNotice = mHeaderView.findViewById(R.id.user_setting_notice);
        scanView = mHeaderView.findViewById(R.id.user_center_scan_icon);
        powerContainer = mHeaderView.findViewById(R.id.user_power_container);
        TextView userPowerTextView = powerContainer.findViewById(R.id.tv_home_user_power);
        // The power label is drawn in white over the header background.
        userPowerTextView.setTextColor(getResources().getColor(R.color.color_ffffff));

        userAvatar = mHeaderView.findViewById(R.id.user_center_avatar);
        userNickname = mHeaderView.findViewById(R.id.user_center_nickname);
        userNickname.setDarkMode(true);
        loginTextView = mHeaderView.findViewById(R.id.click_to_login);

        userPixtNumber = mHeaderView.findViewById(R.id.user_center_account_name);

        userPictureNumber = mHeaderView.findViewById(R.id.user_picture_number);
        userFollowNumber = mHeaderView.findViewById(R.id.user_follow_number);
        userFollowNumber = mHeaderView.findViewById(R.id.user_follow_number);
        userFansNumber = mHeaderView.findViewById(R.id.user_fans_number);
        userFansNotice = mHeaderView.findViewById(R.id.user_fans_notice);
        userCollectionNumber = mHeaderView.findViewById(R.id.user_center_collection_number);
        userFansNumber = mHeaderView.findViewById(R.id.user_fans_number);
        userSignIn = mHeaderView.findViewById(R.id.user_center_sign);
        LinearLayout followLayout = mHeaderView.findViewById(R.id.user_center_follow_layout);
        RelativeLayout fansLayout = mHeaderView.findViewById(R.id.user_center_fans_layout);
        LinearLayout pictureLayout = mHeaderView.findViewById(R.id.user_center_picture_layout);
        LinearLayout collection = mHeaderView.findViewById(R.id.user_center_collection);
        layoutDigitalCollection = mHeaderView.findViewById(R.id.layout_digital_collection);
        ConstraintLayout detal = mHeaderView.findViewById(R.id.user_center_detail);
        // Every header click is routed into onClick, which branches on the view id.
        followLayout.setOnClickListener(this::onClick);
        fansLayout.setOnClickListener(this::onClick);
        pictureLayout.setOnClickListener(this::onClick);
        collection.setOnClickListener(this::onClick);
        detal.setOnClickListener(this::onClick);
        userSignIn.setOnClickListener(this::onClick);

        layoutDigitalCollection.setOnClickListener(this::onClick);
        userPixtNumber.setOnClickListener(this::onClick);
        nftCoinContainer.setOnClickListener(this::onClick);
        // Signed in, the pre-buy area opens the pre-emptive purchase screen; otherwise it opens
        // sign-in.
        mFirstBuyLayout.setOnClickListener(v -> {
            if (Session.isSessionOpend()) {
                PreemptiveActivity.launch(getActivity());
            } else {
                LoginHelper.launchSignIn(getActivity());
            }
        });
        // Only the fragment's own layout is returned. The header built above reaches the screen as
        // an adapter header inside the recycler view.
        return inflater.inflate(R.layout.fragment_user_center2, container, false);
    }

    /**
     * Created in initData with powerContainer and disposed in onDestroy. It stays null if initData
     * returned early because no activity was attached.
     */
    private UserPowerUtils powerUtils;

    ImageView scanView;


    /**
     * Change type 4 only redraws the header from the cached profile. Type 0 also runs onRefresh to
     * reload from the server. Every other type is ignored.
     */
    private SessionChangedReceiver mSessionReceiver = new SessionChangedReceiver() {

        @Override
        public void onSessionChanged(Session session, int changeType) {
            if (changeType == 4) {
                showUserInfoDetail(Session.tryToGetUserInfo());
            } else if (changeType == 0) {
                showUserInfoDetail(Session.tryToGetUserInfo());
                onRefresh();
            }
        }
    };

    /**
     * Undoes the registrations made in initData. The null check covers the case where initData
     * returned before creating powerUtils.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        mSessionReceiver.unRegisterReceiver(getContext());
        MsgInfoManager.getInstance(getContext()).unRegisterListener(this);
        NetworkManager.getInstance().unregisterStatusListener(this);
        if (powerUtils != null) {
            powerUtils.dispose();
        }
    }

    @Override
    public void notifyMsgInfoChanged() {
        checkFansTips();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSessionReceiver.registerReceiver(getContext());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        userIcon.setOnClickListener(this::onClick);
        scanView.setOnClickListener(this::onClick);

        mAdapter = new UserMineAdapter(UserCenterData.INSTANCE.getUserCenterEntrance());
        // Four columns; the item decoration below uses the same span count of 4 with 16dp spacing,
        // so the two must change together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(mHeaderView);
        SpaceItemDecoration decoration = new SpaceItemDecoration(SizeUtils.dp2px(16), 4, 1);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter.setOnItemClickListener(this);
        MsgInfoManager.getInstance(getContext()).registerListener(this);
        // Observed with this fragment as lifecycle owner, so the settings dot updates whenever the
        // interest-message set changes and the observer ends with the fragment.
        PartialityMsgHelper.INSTANCE.getInterestMsgObserver().observe(this,
                set -> {
                    checkSettingMsg();
                });
        // The cached profile is drawn first so the header is filled before the network reply
        // arrives.
        showUserInfoDetail(Session.tryToGetUserInfo());
        onRefresh();
        MessageHelper.INSTANCE.getMessageObserver().observe(this,
                bean -> {
                    checkCommunityReadPoint();
                });
        // powerContainer was found in initView, so this must run after it.
        powerUtils = new UserPowerUtils(activity, powerContainer);
        NetworkManager.getInstance().registerStatusListener(this);
        checkFansTips();
    }

    /**
     * Rebuilds the thumbnail strip as 56dp squares with an 8dp gap before every square but the
     * first. A two-item list gives two covers plus three placeholders. A seven-item list shows
     * only the first five. Null or empty gives five placeholders.
     */
    private void setMyDigitalDatas(List<DigitalDetail> list) {
        mDigitalContainer.removeAllViews();
        mDigitalContainer.setVisibility(View.VISIBLE);
        int width = SizeUtils.dp2px(56);
        // always five slots, empty ones show the placeholder
        for (int i = 0; i < 5; i++) {
            // Slots beyond the list size, or every slot when list is null, get a null detail,
            // which genDigitalView turns into a placeholder.
            DigitalDetail digitalDetail = (list != null && i < list.size()) ? list.get(i) : null;
            View digitalView = genDigitalView(digitalDetail);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            if (i > 0) {
                params.leftMargin = SizeUtils.dp2px(8);
            }
            // genDigitalView returns null when the fragment is detached; such slots are skipped
            // rather than added.
            if (digitalView != null) {
                mDigitalContainer.addView(digitalView, params);
            }
        }
    }

    /**
     * Returns null when no activity is attached. Otherwise the image source is chosen in this
     * order: blind boxes use the blind-box cover, missing collection info uses the placeholder,
     * and anything else loads the cover image URL. The placeholder also shows while Glide is still
     * loading.
     */
    private View genDigitalView(@Nullable DigitalDetail digitalDetail) {
        if (getActivity() == null) {
            return null;
        }
        RoundedImageView img = new RoundedImageView(getActivity());
        if (digitalDetail != null) {
            Glide.with(this).asBitmap().load(
                    digitalDetail.isBlindBox() ? (Object) R.drawable.blind_box_cover :
                            (digitalDetail.getDigitalCollectionInfo() == null ? (Object) R.drawable.digital_collection_placeholder :
                                    (Object) digitalDetail.getDigitalCollectionInfo().getItemInfoCoverImg())).apply(new RequestOptions().
                    placeholder(R.drawable.digital_collection_placeholder)).into(img);
        } else {
            img.setImageResource(R.drawable.digital_collection_placeholder);
        }

        img.setCornerRadius(SizeUtils.dp2px(3));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return img;
    }

    private void checkNoticeNew() {
        // 37: contest notice entrance
        int index = UserCenterData.INSTANCE.getIndex(UserCenterData.ID_MY_CONTEST, mAdapter.getData());
        // getIndex returns -1 when the contest tile is not in the adapter data; the dot is then
        // left alone.
        if (index != -1) {
            Entrance entrance = (Entrance) mAdapter.getData().get(index);
            entrance.setShowDot(PixgramUtils.needShowContestNotic());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so preference or version changes made on other screens
        // appear once this tab is back in front.
        checkSettingMsg();
    }

    /**
     * Returns early until the header exists. Signed in, it shows the identity views and attaches
     * each view-model observer. The hasObservers checks matter because this runs on every refresh,
     * and without them each call would add another observer. Signed out, it hides those views,
     * fills the strip with placeholders and resets the header through showUserInfoDetail(null).
     */
    public void updateViewBySession(boolean isEnable) {
        if (loginTextView == null) {
            return;
        }
        if (isEnable) {
            loginTextView.setVisibility(View.INVISIBLE);
            userNickname.setVisibility(View.VISIBLE);
            userPixtNumber.setVisibility(View.VISIBLE);
            userSignIn.setVisibility(View.VISIBLE);
            if (!digitalMyViewModel.getDigitalListObserver().hasObservers()) {
                digitalMyViewModel.getDigitalListObserver().observe(this, pair -> {
                    List<DigitalDetail> list = pair.getSecond();
                    // A non-empty list draws real thumbnails. An empty list is sent as null, which
                    // gives the same five placeholders.
                    if (list != null && list.size() > 0) {
                        setMyDigitalDatas(pair.getSecond());
                    } else {
                        setMyDigitalDatas(null);
                    }
                });
            }
            if (!digitalMyViewModel.getThrowableObserver().hasObservers()) {
                digitalMyViewModel.getThrowableObserver().observe(this, throwable -> {
                    // A load error falls back to five placeholders instead of keeping stale
                    // thumbnails.
                    setMyDigitalDatas(null);
                });
            }
            if (!digitalMyViewModel.getDigitalNftCoinObserver().hasObservers()) {
                digitalMyViewModel.getDigitalNftCoinObserver().observe(this, digitalCoinBean -> {
                    // The balance is stored for setNftCoinNumber and coinChangeEvent, then passed
                    // to DigitalProtocolLiveData before its status check runs.
                    coinBean = digitalCoinBean;
                    setNftCoinNumber();
                    DigitalProtocolLiveData.Companion.setCoinInfo(coinBean);
                    DigitalProtocolLiveData.get().checkStatus();
                });
            }
            if (!digitalMyViewModel.getPurchaseCountObserver().hasObservers()) {
                digitalMyViewModel.getPurchaseCountObserver().observe(this, aInt -> {
                    // Kept so onDigitalBuyDoneEvent can decrement it locally. Counts above 999 are
                    // capped in the text, so 1200 shows "999+" and 999 shows "999".
                    preBuyCount = aInt;
                    setFirstBuyCountText(getString(R.string.pre_buy_count, aInt > 999 ? "999+" : String.valueOf(aInt)));
                });
            }
        } else {
            loginTextView.setVisibility(View.VISIBLE);
            userNickname.setVisibility(View.INVISIBLE);
            userPixtNumber.setVisibility(View.INVISIBLE);
            userSignIn.setVisibility(View.INVISIBLE);
            mDigitalContainer.setVisibility(View.GONE);
            setMyDigitalDatas(null);
            showUserInfoDetail(null);
        }
    }

    private void checkSettingMsg() {
        // The dot shows when any of these holds: a session is open and the like tip preference is
        // false, a newer app version exists, or there is an interest message. Nothing changes
        // while detached.
        boolean hasMessaget = PartialityMsgHelper.INSTANCE.hasMessag();
        FragmentActivity activity = getActivity();
        if (activity != null) {

            if ((Session.isSessionOpend() && !SharePreferenceUtils.getLikeVarbTip(activity)) ||
                    PixgramUtils.hasNewAppVersion() || hasMessaget) {
                userSettingNotice.setVisibility(View.VISIBLE);
            } else {
                userSettingNotice.setVisibility(View.GONE);
            }
        }
    }

    private void checkFansTips() {
        // Message type 2 feeds the fans badge. Three such messages show "3"; a null or empty list
        // hides the badge.
        List<BaseMessage> list = MsgInfoManager.getInstance(getContext())
                .getMessageListByType(2);
        if (list != null && list.size() > 0) {
            userFansNotice.setVisibility(View.VISIBLE);
            userFansNotice.setText(String.valueOf(list.size()));
        } else {
            userFansNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the tile by id and passes it to func, then asks the adapter to redraw position 1;
     * func's return value is ignored. If the tile is absent and id is ID_GROUP, func gets null, so
     * callers passing that id must handle a null argument.
     */
    private void setDot(int id, Function1<Entrance, Boolean> func) {
        int index = UserCenterData.INSTANCE.getIndex(id, mAdapter.getData());
        if (index >= 0 && index < mAdapter.getItemCount()) {
            MultiItemEntity multiItemEntity = mAdapter.getData().get(index);
            if (multiItemEntity instanceof Entrance) {
                Entrance entrance = (Entrance) multiItemEntity;
                func.invoke(entrance);
                mAdapter.notifyItemChanged(1);
            }
        } else if (id == UserCenterData.ID_GROUP) {
            func.invoke(null);
        }
    }

    private void checkCommunityReadPoint() {
        // The message observer can fire before initData creates the adapter, so there is nothing
        // to mark yet.
        if (mAdapter == null) {
            return;
        }
        // 4: message center entrance
        setDot(UserCenterData.ID_MESSAGE, (entrance) -> {
            // With a follow badge the tile shows the count string; otherwise an empty string
            // clears it.
            if (MessageHelper.INSTANCE.hasFollowBadge()) {
                entrance.setDotNum(MessageHelper.INSTANCE.getRedMarkCountString());
            } else {
                entrance.setDotNum("");
            }
            return true;
        });
    }

    /**
     * Sets a tile's subtitle. The data index is shifted by the header count because adapter
     * positions include the header: data index 2 with one header redraws position 3.
     */
    private void setEntranceDesc(int id, String desc) {
        int index = UserCenterData.INSTANCE.getIndex(id, mAdapter.getData());
        if (index >= 0 && index < mAdapter.getItemCount()) {
            MultiItemEntity multiItemEntity = mAdapter.getData().get(index);
            if (multiItemEntity instanceof Entrance) {
                Entrance entrance = (Entrance) multiItemEntity;
                entrance.setDesc(desc);
                mAdapter.notifyItemChanged(index + mAdapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    public void onRefresh() {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        updateViewBySession(Session.isSessionOpend());
        if (!Session.isSessionOpend()) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (digitalMyViewModel != null && Session.isSessionOpend()) {
            digitalMyViewModel.loadData(true, null, true, null);
            if (ConfigManager.getInstance(getContext()).showNftCoin()) {
                digitalMyViewModel.loadNftCoinData();
            }
            digitalMyViewModel.loadPreemptiveCount();
        }
        mSwipeRefreshLayout.setRefreshing(true);
        mCommonService.getMyUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<UserCenterInfo>() {
                    @Override
                    public void onSuccess(UserCenterInfo data) {
                        // The spinner is stopped before the views are filled, so a failure there
                        // still leaves it stopped.
                        mSwipeRefreshLayout.setRefreshing(false);
                        getAccountInfoSuccess(data);
                        DigitalProtocolLiveData.get().checkStatus();
                    }

                    @Override
                    public void onFailure(String code) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Only invalid-token codes end the session through SessionHelper; other
                        // failures just stop the spinner and keep what is shown.
                        if (ResponseCode.isInValidToken(code) && getActivity() != null) {
                            SessionHelper.tokenExpired(getActivity(), null);
                        }
                    }
                });
    }

    /**
     * A null response is ignored. Tile subtitles come from the reward info. The account info's
     * JSON metadata is parsed into a profile stored in the session, and the counters are
     * overwritten with server values, replacing any shown from the cached profile.
     */
    private void getAccountInfoSuccess(UserCenterInfo response) {
        if (response != null) {
            UserOnlineTips rewardInfo = response.getRewardInfo();
            if (rewardInfo != null) {
                // entrances: 7 novice task, 6 friend invite, 1 contributor, 8 highlight, 3 wallet
                setEntranceDesc(UserCenterData.ID_TASK, rewardInfo.getNoviceTask());
                setEntranceDesc(UserCenterData.ID_INVITE, rewardInfo.getRecommend());
                setEntranceDesc(UserCenterData.ID_CONTRIBUTOR, rewardInfo.getGalleryDesc());
                setEntranceDesc(UserCenterData.ID_PRODUCT_BRIGHT, rewardInfo.getFeaturesDesc());
                setEntranceDesc(UserCenterData.ID_ASSETS, rewardInfo.getWalletDesc());
            }
            UserInfo detailResponse = response.getAccountInfo();
            if (detailResponse != null) {
                // Gson returns null for a null metadata string, which is why data is checked
                // before the session profile is updated.
                Gson gson = new GsonBuilder().create();
                UserInfoDetailBean data = gson.fromJson(detailResponse.getJson_metadata(),
                        new TypeToken<UserInfoDetailBean>() {
                        }.getType());
                if (data != null) {
                    UserInfoDetail proFile = data.getProFile();
                    Session.setUserInfoDetail(getContext(), proFile);
                }
                userPixtNumber.setText(
                        getString(R.string.user_center_account_title, detailResponse.getName()));
                // Kept for the settings screen; onClick passes it only when it is non-null.
                totalPixt = detailResponse.getTotal_asset();
                userCollectionNumber.setText(
                        NumberFormatUtil.INSTANCE.quantityAbbreviation(getContext(), detailResponse.getCollection_count()));
                userPictureNumber.setText(
                        NumberFormatUtil.INSTANCE.quantityAbbreviation(getContext(), detailResponse.getPost_count()));
                userFollowNumber.setText(
                        NumberFormatUtil.INSTANCE.quantityAbbreviation(getContext(), detailResponse.getFollowing_count()));
                userFansNumber.setText(
                        NumberFormatUtil.INSTANCE.quantityAbbreviation(getContext(), detailResponse.getFollower_count()));
            }
        }
    }


    private DigitalMyViewModel digitalMyViewModel;
    private FrameLayout powerContainer;

    /**
     * Starts at 0 and only changes through the view-model observer or purchase events; the
     * decrement there never goes below zero.
     */
    int preBuyCount = 0;
    private String totalPixt;


    LinearLayout mDigitalContainer;
    private View mFirstBuyLayout;
    private View layoutDigitalCollection;

    /**
     * For a profile, the nickname, VIP flag, account and medals are set only when the nickname is
     * non-empty, while avatar and counters are always updated. Without a profile, the coin balance
     * is dropped and every counter and the pre-buy text become "--". Both paths finish by applying
     * the config's coin visibility.
     */
    private void showUserInfoDetail(UserInfoDetail detail) {
        //调用此方法之前所有依赖getLifecycleActivity的都必须有if判断
        if (getActivity() != null) {
            if (detail != null) {
                userAvatar.showAvatarByUrl(detail.getHeaderUrl(), detail.getHeaderDcSn());
                if (!TextUtils.isEmpty(detail.getNickname())) {
                    userNickname.setNickName(detail.getNickname());
                    userNickname.setShowVip(detail.getIsVip() == 1);
                    userNickname.setAccount(detail.getName());
                    userNickname.setMedals(detail.getBadges());
                    userNickname.setFrom("usercenter");
                }
                userFollowNumber.setText(
                        NumberFormatUtil.INSTANCE.quantityAbbreviation(getContext(), detail.getFollowCount()));
                userFansNumber.setText(
                        NumberFormatUtil.INSTANCE.quantityAbbreviation(getContext(), detail.getFansCount()));
                userPictureNumber.setText(
                        NumberFormatUtil.INSTANCE.quantityAbbreviation(getContext(), detail.getPostCount()));
            } else {
                coinBean = null;
                userAvatar.showAvatarByUrl(null, null);
                userFollowNumber.setText("--");
                userFansNumber.setText("--");
                userPictureNumber.setText("--");
                userCollectionNumber.setText("--");
                setFirstBuyCountText(getString(R.string.pre_buy_count, "--"));
            }
            showOrHiddenNftCoin(ConfigManager.getInstance(getContext()).showNftCoin());
        }
    }

    /**
     * The text is set first and the gradient is built in a posted runnable, because width and
     * height are only known after layout. The gradient runs horizontally across the full width at
     * half height, from the first color to white, clamped at the ends.
     */
    private void setFirstBuyCountText(String s) {
        mFirstBuyCount.setText(s);
        mFirstBuyCount.post(() -> {
            LinearGradient mLinearGradient = new LinearGradient(0, mFirstBuyCount.getHeight() / 2f, mFirstBuyCount.getWidth(), mFirstBuyCount.getHeight() / 2f, Color.parseColor("#FFF4BD"), Color.parseColor("#ffffff"), Shader.TileMode.CLAMP);
            mFirstBuyCount.getPaint().setShader(mLinearGradient);
            mFirstBuyCount.postInvalidate();
        });
    }

    private View nftCoinContainer;
    private TextView nftCoinTextView;
    private ImageView mFirstBuyIcon;
    private TextView mFirstBuyCount;
    private View nftCoinLine;

    /**
     * Shown, it refreshes the balance text, reveals the coin block and divider, and picks the coin
     * background and arrow. Hidden, it collapses them and re-lays the pre-buy row: a spread-inside
     * chain with 20dp left text margin and 20dp right icon margin, plus the other background and
     * arrow.
     */
    private void showOrHiddenNftCoin(boolean isShow) {
        if (isShow) {
            setNftCoinNumber();
            nftCoinContainer.setVisibility(View.VISIBLE);
            nftCoinLine.setVisibility(View.VISIBLE);
            layoutDigitalCollection.setBackground(getContext().getDrawable(R.drawable.user_center_nft_background1));
            mFirstBuyIcon.setImageResource(R.drawable.user_center_coin_right_icon);
        } else {
            nftCoinContainer.setVisibility(View.GONE);
            nftCoinLine.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) mFirstBuyCount.getLayoutParams());
            layoutParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE;
            layoutParams.leftMargin = SizeUtils.dp2px(20);
            mFirstBuyCount.setLayoutParams(layoutParams);
            ViewGroup.MarginLayoutParams firstBuyIconLayoutParams = ((ViewGroup.MarginLayoutParams) mFirstBuyIcon.getLayoutParams());
            firstBuyIconLayoutParams.rightMargin = SizeUtils.dp2px(20);
            mFirstBuyIcon.setLayoutParams(firstBuyIconLayoutParams);
            mFirstBuyIcon.setImageResource(R.drawable.user_center_pre_buy_right_icon);
            layoutDigitalCollection.setBackground(getContext().getDrawable(R.drawable.user_center_nft_background));
        }
    }

    private void setNftCoinNumber() {
        // The balance is divided by 100 before formatting, so 12345 becomes 123.45 ahead of
        // formatMax2Digits. Without a bean the text shows "--".
        String nftCoinNum = coinBean != null ? FormatUtils.formatMax2Digits(coinBean.getAndroidBalance() / 100f) : "--";
        nftCoinTextView.setText(getContext().getString(R.string.user_center_nft_coin_title) + nftCoinNum);
        // Same posted gradient as the pre-buy text, because the view's size is only valid after
        // layout.
        nftCoinTextView.post(() -> {
            LinearGradient mLinearGradient = new LinearGradient(0, nftCoinTextView.getHeight() / 2f, nftCoinTextView.getWidth(), nftCoinTextView.getHeight() / 2f, Color.parseColor("#FFF4BD"), Color.parseColor("#ffffff"), Shader.TileMode.CLAMP);
            nftCoinTextView.getPaint().setShader(mLinearGradient);
            nftCoinTextView.postInvalidate();
        });
    }

    void onClick(View v) {
        // Each branch sets an analytics action. It is logged once at the end, and an empty action
        // means no event: the digital-collection branch leaves it empty, and the scan branch logs
        // its own event directly.
        String action = "";
        switch (v.getId()) {
            case R.id.user_center_icon:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                if (totalPixt != null) {
                    // Only passed once account info has loaded at least once.
                    intent.putExtra(SettingActivity.EXTRA_KEY_PIXT, totalPixt);
                }
                startActivity(intent);
                action = "Setting";
                break;
            case R.id.user_center_scan_icon:

                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // 权限请求
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent scanIntent = new Intent(getActivity(), ScanQrCodeActivity.class);
                                    ArmsUtils.startActivity(scanIntent);
                                } else {
                                    PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission));
                                }
                            }
                        });
                // Logged right after the request is made, whether or not permission is later
                // granted.
                AnalyticsUtils.getInstance().logEvent("UserCenter_ClickAction", "Action", "Scan");
                break;

            case R.id.user_center_account_name:
                // The copy only happens when an account is known, but the "MyAsset" action is
                // logged either way.
                if (Session.tryToGetAccount() != null) {
                    ClipboardManager clip =
                            (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(
                            ClipData.newPlainText("pxbee", Session.tryToGetAccount()));
                    PixbeToastUtils.showShort(getContext().getString(R.string.copy_account_success));
                }
                action = "MyAsset";
                break;
            case R.id.user_center_follow_layout:
                // The relationship type 2 here and 0 in the fans branch select which list the
                // relationship screen opens.
                SessionHelper.isSessionOpened(getActivity(),
                        () -> RelationShipActivity.startRelationShipActivity(getContext(),
                                2, Session.tryToGetAccount()));
                action = "MyFocus";
                break;
            case R.id.user_center_fans_layout:
                SessionHelper.isSessionOpened(getActivity(),
                        () -> RelationShipActivity.startRelationShipActivity(getContext(),
                                0, Session.tryToGetAccount()));
                action = "MyFans";
                break;
            case R.id.user_center_picture_layout:
                // Tapping the works count and the profile detail area open the same home page;
                // only their analytics labels differ.
                SessionHelper.isSessionOpened(getActivity(), () -> {
                    ActivityHelper.launchHomePage(getActivity());
                });
                action = "Works";
                break;
            case R.id.user_center_collection:
                SessionHelper.isSessionOpened(getActivity(), () -> {
                    startActivity(new Intent(getActivity(), UserCollectionActivity.class));
                });
                action = "Collect";
                break;
            case R.id.user_center_detail:
                SessionHelper.isSessionOpened(getActivity(), () -> {
                    ActivityHelper.launchHomePage(getActivity());
                });
                action = "Avatar";
                break;

            case R.id.user_center_sign:
                goTaskCenter();
                action = "TaskCenter";
                break;
            case R.id.nft_coin_container:
                SessionHelper.isSessionOpened(getActivity(), () -> {
                    DigitalCoinActivity.launch(getContext());
                });
                action = "nft_coin";
                break;
            case R.id.layout_digital_collection:
                SessionHelper.isSessionOpened(getActivity(), () -> {
                    MyDigitalActivity.launch(getContext());
                });
                break;
        }
        if (!TextUtils.isEmpty(action)) {
            AnalyticsUtils.getInstance().logEvent("UserCenter_ClickAction", "Action", action);
        }
    }

    @Subscriber
    public void propertyChange(WithdrawEvent withdrawEvent) {
        onRefresh();
    }

    @Subscriber
    public void refreshResult(HomeRefreshEvent homeRefreshEvent) {
        // 3: user center tab
        if (homeRefreshEvent.getPosition() == 3 && !isHidden()) {
            onRefresh();
        }
    }

    @Subscriber
    public void onPassOnEvent(PassOnDoneEvent event) {
        onRefresh();
    }

    @Subscriber
    public void coinChangeEvent(CoinChangeEvent event) {
        // Only patches a bean that already exists while the coin feature is enabled; otherwise the
        // new balance arrives with the next coin load.
        if (coinBean != null && ConfigManager.getInstance(getActivity()).showNftCoin()) {
            coinBean.setAndroidBalance(event.getCoinBean().getAndroidBalance());
            setNftCoinNumber();
        }
    }

    @Subscriber
    public void onDigitalBuyDoneEvent(DigitalBuySuccessEvent event) {
        // Only advance purchases use up a pre-buy slot, and the count never drops below zero: 1
        // becomes 0 and shows "0", while 0 stays 0.
        if (event.getAdvancePurchase() && preBuyCount >= 1) {
            preBuyCount--;
            setFirstBuyCountText(getString(R.string.pre_buy_count, preBuyCount > 999 ? "999+" : String.valueOf(preBuyCount)));
        }
    }

    @Override
    public void onNetworkStatusChanged(NetworkManager networkManager, NetworkManager.NetworkStatus currentStatus) {
        // A reconnect reloads the tab; a disconnect leaves the shown data in place.
        if (networkManager.isConnected()) {
            onRefresh();
        }
    }

    @Subscriber
    public void updateBadgesEvent(MedalUpdataEvent medalUpdataEvent) {
        // The medal event may arrive before the header is built, hence the null check.
        if (userNickname != null) {
            userNickname.setMedals(medalUpdataEvent.getBadges());
        }
    }

    @Override
    public void onFragmentOpened(int curPosition) {
        showUserInfoDetail(Session.tryToGetUserInfo());
        analiticesVip();
    }

    @Override
    public int getNavIconResId() {
        return R.drawable.home_tab_user_selector;
    }

    @Override
    public int getNavTextResId() {
        return R.string.home_tab_nav_user_center;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items that are not Entrance tiles are ignored.
        MultiItemEntity multiItemEntity = mAdapter.getData().get(position);
        if (multiItemEntity instanceof Entrance) {
            Entrance entrance = (Entrance) multiItemEntity;
            jumpItem(entrance);
        }
    }

    /**
     * Dispatches a tile tap by entrance id; most branches are gated through
     * SessionHelper.isSessionOpened. The contributor and download-coupon branches set no action,
     * so they log no click event.
     */
    private void jumpItem(Entrance entrance) {
        String action = "";
        switch (entrance.getId()) {
            case UserCenterData.ID_MESSAGE: // message center
                SessionHelper.isSessionOpened(getActivity(),
                        () -> startActivity(MessageCenterActivity.genIntent(getContext(), 0)));
                action = "MyMessage";
                break;
            case UserCenterData.ID_INVITE: // friend invite
                SessionHelper.isSessionOpened(getActivity(), () -> {
                    Intent inviteIntent = new Intent(getActivity(), WebViewActivity.class);
                    inviteIntent
                            .putExtra("extra_link_url",
                                    ConfigManager.getInstance(getActivity()).getInviteUrl());
                    startActivity(inviteIntent);
                });
                action = "InviteFriends";
                break;
            case UserCenterData.ID_CONTRIBUTOR: // become a contributor
                // Without a cached profile nothing happens and nothing is logged. Contributors go
                // to the contributor center; everyone else gets the apply screen with their
                // contributor status and source "2".
                UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
                if (userInfoDetail == null) return;
                Intent jumpIntent;
                if (userInfoDetail.isContributor()) {
                    jumpIntent = new Intent(getActivity(), ContributorCenterActivity.class);
                } else {
                    jumpIntent = ContributorApplyActivity.genIntent(getActivity(),
                            userInfoDetail.getContributorStatus(), "2");
                }
                startActivity(jumpIntent);
                break;
            case UserCenterData.ID_GROUP: // my circle
                SessionHelper.isSessionOpened(getActivity(),
                        () -> startActivity(UserInterestGroupsActivity.genIntent(getContext(), false, Session.tryToGetAccount())));
                action = "MyCircle";
                break;
            case UserCenterData.ID_ASSETS: // my money
                SessionHelper.isSessionOpened(getActivity(),
                        () -> startActivity(MyWalletActivity.getIntent(requireContext())));
                action = "MyMoney";
                break;
            case UserCenterData.ID_DOWNLOAD: // download coupons
                SessionHelper.isSessionOpened(getActivity(), () -> {
                    startActivity(DownloadCouponAct.genIntent(getActivity(), 0));
                });
                break;
            case UserCenterData.ID_FAQ: // help and feedback
                // The guide page path depends on whether the app language is Chinese.
                String url = "https://www.photoapp.example/" + (PixgramUtils.isChinaLanguage() ? "guide" : "en/guide");
                Intent guideIntent = new Intent(getContext(), WebViewActivity.class);
                guideIntent.putExtra("extra_link_url", url);
                guideIntent.putExtra("extra_title", getString(R.string.string_question));
                startActivity(guideIntent);
                action = "FAQ";
                break;
            case UserCenterData.ID_CONVENTION: // community convention
                url = PixgramUtils.urlLocalizable("https://www.photoapp.example/community-convention");
                guideIntent = new Intent(getContext(), WebViewActivity.class);
                guideIntent.putExtra("extra_link_url", url);
                guideIntent.putExtra("extra_title", getString(R.string.user_setting_convention));
                startActivity(guideIntent);
                action = "Rules";
                break;
            case UserCenterData.ID_TASK: // novice task
                goTaskCenter();
                action = "TaskCenter";
                break;
            case UserCenterData.ID_PRODUCT_BRIGHT: // highlight
                startActivity(new Intent(getActivity(), ProductBrightActivity.class));
                action = "Highlight";
                break;
            case UserCenterData.ID_WALLPAPER: // sale wallpaper
                SessionHelper.isSessionOpened(getActivity(), () -> {
                    startActivity(new Intent(getActivity(), WallpaperSwitchAct.class));
                    // The wallpaper dot is cleared once: the tile flag is reset and the whole grid
                    // redrawn. The preference is also stored so it stays off later, and the
                    // message manager is notified so its listeners update.
                    if (entrance.getShowDot()) {
                        entrance.setShowDot(false);
                        mAdapter.notifyDataSetChanged();
                        SPUtils.getInstance().put("showWallpaperDot", false);
                        MsgInfoManager.getInstance(getActivity()).notifyMsgInfoChanged();
                    }
                });

                action = "Sale";
                break;
            case UserCenterData.ID_VIP: // vip
                SessionHelper.isSessionOpened(getActivity(), () -> {
                    // Launched with REQUEST_VIPHOME, which onActivityResult compares against
                    // before re-reporting VIP analytics.
                    VipManager.getInstance(getContext()).launchVipHomeForResult(getContext(), REQUEST_VIPHOME);
                });
                action = "Vip";
                break;
            case UserCenterData.ID_MY_CONTEST: // contest notice
                startActivity(new Intent(getContext(), MyContestAct.class));
                // The stored flag is cleared before checkNoticeNew recomputes the dot, so the
                // recomputed value is the cleared one.
                SharePreferenceUtils.putContestNoticShow(false);
                checkNoticeNew();
                action = "myEvent";
                break;
            case UserCenterData.ID_NFT: // nft manage
                SessionHelper.isSessionOpened(getActivity(), () -> {
                    UserInfoDetail userInfo = Session.tryToGetUserInfo();
                    if (userInfo == null) return;
                    // Status 1 opens NFT management; any other status opens the apply screen and
                    // logs an apply event tagged with this tab.
                    if (userInfo.getNftStatus() == 1) {
                        startActivity(NFTManageAct.getIntent(getContext(), false, null));
                    } else {
                        NFtApplyActivity.launch(getActivity());
                        AnalyticsUtils.getInstance().logEvent("nft_apply", "from", "me_tab");
                    }
                });
                action = "NftManage";
                break;
        }
        if (!TextUtils.isEmpty(action)) {
            AnalyticsUtils.getInstance().logEvent("UserCenter_ClickAction", "Action", action);
        }
    }

    private void goTaskCenter() {
        SessionHelper.isSessionOpened(getActivity(), () -> {
            // The fast-click guard keeps a double tap from opening the task center twice; it is
            // shared by the sign label and the task tile.
            if (FastClickUtils.safeClick()) {
                startActivity(new Intent(getActivity(), TaskCenterActivity.class));
            }
        });
    }

    @Subscriber
    public void vipChanged(VipChangedEvent event) {
        // A VIP change alters the nickname badge and tile data, so the tab reloads.
        onRefresh();
    }

    @Subscriber
    public void refreshDigital(RefreshCenterDigitalEvent refreshCenterDigitalEvent) {
        // Reloads only the digital-collection list, not the account info or coin balance.
        digitalMyViewModel.loadData(true, null, true, null);
    }

    @Override
    public void triggerAutoRefresh() {
    }

    private void analiticesVip() {
        int vipState = VipManager.getInstance(getContext()).getVipStatus();
        // status 1 is reported as 2, every other status as 0
        if (vipState == 1) {
            vipState = 2;
        } else {
            vipState = 0;
        }
        // The label takes the form "[mine_page]_[2]" for a status of 1 and "[mine_page]_[0]" for
        // anything else.
        AnalyticsUtils.getInstance().logEvent("Vip_Guide", "Show", "[mine_page]_[" + vipState + "]");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs the change; it does not refresh the tab.
        Log.d(TAG, "onHiddenChanged() called with: hidden = [" + hidden + "]");
    }

    /**
     * Request code passed to the VIP home launch and compared in onActivityResult.
     */
    public static final int REQUEST_VIPHOME = 0x1238;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        if (requestCode == REQUEST_VIPHOME) {
            analiticesVip();
        }
    }

    /**
     * Type of the public listener field.
     */
    public interface UserCenterFragmentListener {
        void onClickUserCenterAds();
    }
}
