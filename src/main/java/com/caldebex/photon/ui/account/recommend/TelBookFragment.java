/*
 * Shows people from the phone's contacts as a recommendation list. On first becoming visible it
 * wires up the list, its click handlers and the permission and reload views, then either fetches
 * the server's list or shows the permission prompt. The fetched string is decrypted with an
 * embedded public key, parsed by Gson into a RecommendTelBean and flattened into section headers
 * followed by rows that carry a numeric status. Granting the contacts permission from the prompt
 * reads the device's phone list, uploads it encrypted, and reloads the list when the server
 * answers "000". Follow taps go through followUser, and the RefreshUserFollowEvent it posts is
 * applied back to the matching row by refreshUserFollow.
 */
package com.caldebex.photon.ui.account.recommend;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.db.entity.PhoneBean;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.ContactService;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.RecommendTelBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.recommend.provider.RecommendTelBookProvider;
import com.caldebex.photon.ui.adapter.provider.LevelTitleBean;
import com.caldebex.photon.utils.CheckPermission;
import com.caldebex.photon.utils.PhoneUtil;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TelBookFragment extends BaseFragment implements View.OnClickListener, RecommendTelBookProvider.RecommendTelBookListener {

    /**
     * Set on the first visible hint and never cleared, so the setup in setUserVisibleHint runs at
     * most once per fragment instance.
     */
    protected boolean hasLoadData;
    /**
     * True only on the call that performs the first load; every other hint call sets it false,
     * including later calls while the fragment is still visible.
     */
    protected boolean isVisible;

    RecyclerView mRecyclerView;

    /**
     * Starts empty; getTelBookSuccess replaces its whole list through setNewData.
     */
    private RecommendTelBookAdapter mAdapter = new RecommendTelBookAdapter(new ArrayList<>());

    MultiStateView mStatusView;

    LinearLayout mEmptyViewPermission;

    TextView mTvPermissionOpen;

    LinearLayout mServerDataLocalEmpty;

    private TextView mTvReload;

    /**
     * Built in setUserVisibleHint as an indeterminate progress dialog that can't be dismissed by
     * an outside touch or by back.
     */
    private MaterialDialog mDialog;

    ContactService mContactService;

    /**
     * Checked only in onRequestPermissionsResult; the permission button asks through RxPermissions
     * instead.
     */
    private final int REQUEST_CONTACTS_PERMISSION = 100;
    /**
     * Request code for the invite SMS screen; onActivityResult only forwards the result to super.
     */
    private final int REQUEST_SMS = 101;

    /**
     * Created on first visibility, the same time the permission button gets its listener, so
     * onClick never sees it unset.
     */
    private RxPermissions rxPermissions;
    private HomeService mHomeService;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Both Retrofit service proxies must exist before loadNetData or followUser runs.
        mContactService = appComponent.repositoryManager().obtainRetrofitService(ContactService.class);
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tel_book, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Relies on the bound views already existing, so it expects the hint to arrive after the
        // view is created.
        if (getUserVisibleHint() && !hasLoadData) {
            isVisible = true;
            hasLoadData = true;
            mDialog = new MaterialDialog.Builder(getContext()).progress(true, 0).build();
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);

            rxPermissions = new RxPermissions(getActivity());

            // The reload text lives inside the error-state view of MultiStateView, so it is only
            // reachable from the error screen.
            View emptyView = mStatusView.getView(MultiStateView.VIEW_STATE_ERROR);
            mTvReload = emptyView.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);

            mTvPermissionOpen.setOnClickListener(this);
            mTvReload.setOnClickListener(this);

            mAdapter.setListener(this);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int id = view.getId();
                if (id == R.id.ll_container) {
                    // The view's tag holds the status as a String; a row opens a profile only for
                    // 0 or 2 (joined users), and taps on status 1 rows do nothing.
                    int statusContact = Integer.valueOf((String) view.getTag());
                    if (statusContact == 0 || statusContact == 2) {// 已经关注，未关注用户
                        MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                        if (item instanceof RecommendTelBean.FollowListBean) {
                            RecommendTelBean.FollowListBean infoBean = (RecommendTelBean.FollowListBean) item;
                            // A row for the signed-in account opens the user's own home page
                            // instead of a guest page.
                            if (Session.isOwnerUser(infoBean.getName())) {
                                ActivityHelper.launchHomePage(getActivity());
                            } else {
                                ActivityHelper.launchGuestHomePage(getActivity(), infoBean.getName(), null,null,null);
                            }
                        }
                    }
                } else if (id == R.id.follow_button) {
                    // Status 0 follows the user and 1 sends an SMS invite; any other value, such
                    // as 2 for users already followed, does nothing.
                    int status = Integer.valueOf((String) view.getTag());
                    //关注
                    if (status == 0) {
                        MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                        if (item instanceof RecommendTelBean.FollowListBean) {
                            RecommendTelBean.FollowListBean infoBean = (RecommendTelBean.FollowListBean) item;
                            // The follow request is sent only from the callback, once
                            // SessionHelper accepts the current session.
                            SessionHelper.isSessionOpened(getActivity(), () -> {
                                followUser(infoBean, position);
                            });
                        }
                    } else if (status == 1) { //邀请
                        MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                        if (item instanceof RecommendTelBean.FollowListBean) {
                            RecommendTelBean.FollowListBean infoBean = (RecommendTelBean.FollowListBean) item;
                            startActivityForResult(getSMSIntent(infoBean), REQUEST_SMS);
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }
            });

            mAdapter.setOnItemClickListener((adapter, view, position) -> {
            });

            // The list loads at once only if READ_CONTACTS is already granted; otherwise the
            // permission prompt layout is shown.
            if (CheckPermission.checkContactPermission(getActivity(), new String[]{Manifest.permission.READ_CONTACTS})) {
                loadNetData();
            } else {
                mEmptyViewPermission.setVisibility(View.VISIBLE);
            }

        } else {
            // Reached when the fragment is hidden or has already loaded.
            isVisible = false;
        }
    }

    /**
     * Marks the row as loading before the request so the button shows progress. The loading flag
     * is cleared when the request ends. The analytics event is logged as soon as the request is
     * sent, whatever its outcome.
     */
    private void followUser(final RecommendTelBean.FollowListBean userInfo, int position) {
        // The position is the row's index at tap time and is reused in both callbacks to refresh
        // that same row.
        userInfo.setFollowLoading(true);
        mAdapter.notifyItemChanged(position);
        mHomeService.followUser(userInfo.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
                .subscribe(new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        followUserSuccess(userInfo, position);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // On failure the flag is cleared here; on success followUserSuccess clears
                        // it.
                        userInfo.setFollowLoading(false);
                        mAdapter.notifyItemChanged(position);
                        followUserFailed(errorCode);
                    }
                });
        //关注人
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "Phone");
    }

    /**
     * Ignores events with an empty account. Only the first row whose name matches is updated, and
     * then the whole list is redrawn.
     */
    @Subscriber
    public void refreshUserFollow(RefreshUserFollowEvent event) {
        if (!TextUtils.isEmpty(event.getAccount())) {
            List<MultiItemEntity> list = mAdapter.getData();
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MultiItemEntity multiItemEntity = list.get(i);
                if (multiItemEntity instanceof RecommendTelBean.FollowListBean) {
                    RecommendTelBean.FollowListBean data = (RecommendTelBean.FollowListBean) multiItemEntity;
                    if (TextUtils.equals(data.getName(), event.getAccount())) {
                        data.setFollow(event.isStatus());
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Clears the loading state. The broadcast event is then handled by refreshUserFollow in this
     * fragment, which sets the follow flag.
     */
    private void followUserSuccess(RecommendTelBean.FollowListBean data, int position) {
        data.setFollowLoading(false);
        mAdapter.notifyItemChanged(position);
//开关关注
        EventBus.getDefault().post(new RefreshUserFollowEvent(data.getName(), data.getHeaderUrl(), data.getNickname(), true));
    }

    private void followUserFailed(String errorCode) {
        // An invalid token sends the user through the session-expiry flow; any other code becomes
        // a toast.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), null);
        } else {
            PixbeToastUtils.showToastByCode(getActivity(), errorCode);
        }
    }

    private void loadNetData() {
        // Hides the permission prompt and shows the loading state before the request, because the
        // fetch can start from the reload button or after a fresh upload.
        mEmptyViewPermission.setVisibility(View.GONE);
        mStatusView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        mContactService.getTelEncryBook()
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The response body is decrypted with the embedded public key and the
                            // resulting bytes are read as UTF-8 text.
                            String enc = new String(PixgramUtils.decryptByPublicKey(s, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"), "UTF-8");
                            // Any exception from decryption, parsing or getTelBookSuccess lands in
                            // the catch block and shows the error screen.
                            RecommendTelBean responseData = new Gson().fromJson(enc, RecommendTelBean.class);
                            // Content is set first; the no-data branch of getTelBookSuccess may
                            // then change it to the empty state.
                            mStatusView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            getTelBookSuccess(responseData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mEmptyViewPermission.setVisibility(View.GONE);
                            mStatusView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // The expiry callback is empty, and the error screen is shown for every
                        // failure, token related or not.
                        if (ResponseCode.isInValidToken(errorCode)) {
                            SessionHelper.tokenExpired(getActivity(), () -> {
                            });
                        }
                        mEmptyViewPermission.setVisibility(View.GONE);
                        mStatusView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The reload button on the error screen simply repeats the fetch.
        if (id == com.valvarel.pixbe.R.id.no_follow_discover) {
            loadNetData();

        } else if (id == com.valvarel.pixbe.R.id.permission_open) {
            rxPermissions
                    .requestEach(Manifest.permission.READ_CONTACTS)
                    .subscribe(permission -> {
                        // A grant hides the prompt, checks the network, uploads the contacts and
                        // then refetches.
                        if (permission.granted) {
                            mEmptyViewPermission.setVisibility(View.GONE);
                            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo netInfo = cm.getActiveNetworkInfo();
                            // With no active or available network the error screen is shown and
                            // nothing is read or uploaded.
                            if (netInfo == null || !netInfo.isAvailable()) {
                                mStatusView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                                return;
                            }
                            mStatusView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                            // The contacts are serialized to JSON and then encrypted with the same
                            // public key string used for decryption.
                            List<PhoneBean> telList = new PhoneUtil(getActivity()).getPhone();
                            Gson gson = new Gson();
                            mContactService.uploadTelBook(PixgramUtils.encryptByPublicKey(gson.toJson(telList), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(baseResponseBean -> {
                                        // Code "000" records that the phone book was uploaded and
                                        // refetches; any other code hides the status view entirely
                                        // and shows the server-data layout.
                                        if (baseResponseBean.getCode().equals("000")) {
                                            SharePreferenceUtils.setPhoneHasUpload(getActivity(), true);
                                            loadNetData();
                                        } else {
                                            mEmptyViewPermission.setVisibility(View.GONE);
                                            mStatusView.setVisibility(View.GONE);
                                            mServerDataLocalEmpty.setVisibility(View.VISIBLE);
                                        }

                                    }, throwable -> {
                                        // A transport error shows the error screen, from which the
                                        // reload button retries only the fetch and not the upload.
                                        throwable.printStackTrace();
                                        mStatusView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                                    });


                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            // The toast appears only when the user has chosen not to be asked
                            // again; a plain denial leaves the prompt visible.
                            ToastUtils.showShort(getResources().getString(R.string.contact_tel_never_permission));
                        }


                    });
        }
    }

    /**
     * Builds a flat list in a fixed order: unfollowed users (status 0, follow false), then users
     * not yet joined (status 1, follow flag left as received), then followed users (status 2,
     * follow true). Each group is preceded by its header only if it is non-empty. Example: two
     * unfollowed, no unjoined and one followed give [may_know header, A, B, followed header, C],
     * five items in all.
     */
    private void getTelBookSuccess(RecommendTelBean responseData) {
        List<MultiItemEntity> list = new ArrayList<>();
        LogUtils.d("返回数据通讯录：", responseData);
        // A null list and an empty list are treated alike; the empty branch runs only when all
        // three are empty.
        if ((responseData.getFollowList() != null && responseData.getFollowList().size() > 0)
                || (responseData.getUnfollowList() != null && responseData.getUnfollowList().size() > 0)
                || (responseData.getUnjoinList() != null && responseData.getUnjoinList().size() > 0)) {
            List<RecommendTelBean.FollowListBean> followList = responseData.getFollowList();
            List<RecommendTelBean.FollowListBean> unfollowList = responseData.getUnfollowList();
            List<RecommendTelBean.FollowListBean> unjoinList = responseData.getUnjoinList();

            if (unfollowList != null && unfollowList.size() > 0) {
                LevelTitleBean levelTitle110 = new LevelTitleBean();
                levelTitle110.setLevel(LevelTitleBean.level_may_know);
                list.add(levelTitle110);
                for (RecommendTelBean.FollowListBean followBean : unfollowList) {
                    followBean.setStatus(0);
                    followBean.setFollow(false);
                    list.add(followBean);
                }
            }

            if (unjoinList != null && unjoinList.size() > 0) {
                LevelTitleBean levelTitle111 = new LevelTitleBean();
                levelTitle111.setLevel(LevelTitleBean.level_may_invite);
                list.add(levelTitle111);

                for (RecommendTelBean.FollowListBean unjoin : unjoinList) {
                    unjoin.setStatus(1);
                    list.add(unjoin);
                }
            }

            if (followList != null && followList.size() > 0) {
                LevelTitleBean levelTitle112 = new LevelTitleBean();
                levelTitle112.setLevel(LevelTitleBean.level_may_followed);
                list.add(levelTitle112);

                for (RecommendTelBean.FollowListBean followedUser : followList) {
                    followedUser.setStatus(2);
                    followedUser.setFollow(true);
                    list.add(followedUser);

                }
            }
            // setNewData replaces the adapter's data as a whole, so a reload never duplicates
            // rows.
            mAdapter.setNewData(list);
        } else { //没有返回数据

            mEmptyViewPermission.setVisibility(View.GONE);
            // If the local flag says the user database has data, the server-data layout is shown
            // and the status view stays in content with the old rows; otherwise the empty state is
            // shown.
            if (SharePreferenceUtils.getUserDatabaseHasData(getContext())) {
                mServerDataLocalEmpty.setVisibility(View.VISIBLE);
            } else {
                mStatusView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }

    }

    @Override
    public void onBtnInviteClick(RecommendTelBean.FollowListBean groups, int position) {


    }


    @Override
    public void onBtnAttentionClick(RecommendTelBean.FollowListBean groups, int position) {

    }

    @Override
    public void onItemClick(RecommendTelBean.FollowListBean groups, int position) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Reads only the first result, so it expects a request for a single permission.
        if (requestCode == REQUEST_CONTACTS_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadNetData();
                mEmptyViewPermission.setVisibility(View.GONE);
            } else {
                mEmptyViewPermission.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回应用程序的详细信息界面
     */
    private Intent getAppSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
        }
        return intent;
    }

    /**
     * Builds an SMS invite to the contact's number. The sender is named by nickname, falling back
     * to the account name when the nickname is empty, and the share link carries the account name
     * as its code.
     */
    private Intent getSMSIntent(RecommendTelBean.FollowListBean groups) {

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);

        // The smsto scheme makes ACTION_SENDTO resolve to messaging apps, addressed to this phone
        // number.
        smsIntent.setData(Uri.parse("smsto:" + groups.getPhone()));
        String nickName = TextUtils.isEmpty(Session.tryToGetUserInfo().getNickname()) ? Session.tryToGetUserInfo().getName() : Session.tryToGetUserInfo().getNickname();
        String url = PixgramUtils.urlLocalizable("https://www.sharehost.example/share-news?code=" + Session.tryToGetUserInfo().getName() + "&from=singlemessage");
        // The hint string's first placeholder receives the name and the second the localized link.
        String format = String.format(getResources().getString(R.string.contact_tel_sms_hint), nickName, url);
        smsIntent.putExtra("sms_body", format);
        return smsIntent;

    }
}
