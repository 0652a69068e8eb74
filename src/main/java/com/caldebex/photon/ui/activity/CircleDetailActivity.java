/*
 * Shows one interest circle: a collapsing header with the circle's name, creator, members and
 * description above a paged list of its posts, plus this circle's uploads that are still in
 * progress. setupViews reads either a parcelled group or only a group name from the intent, then
 * onRefresh asks the presenter for page 1, and loadMore asks for the following pages.
 * obtainDetailsSuccess refills the header from the response's group info and fills hotspotList,
 * which later upload changes reuse to rebuild the list. Join, exit and publish actions pass
 * through SessionHelper.isSessionOpened and the presenter, whose callbacks update mCircleInfo and
 * the buttons, post a RefreshUserCircleEvent and set the activity result. Upload callbacks hop
 * onto the main thread through mDisposable, which onDestroy disposes.
 */
package com.caldebex.photon.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsTime;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.PublishResultEvent;
import com.caldebex.photon.event.RefreshCollectionEvent;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.power.VerifyPowerUtils;
import com.caldebex.photon.ui.adapter.HomeDialogAdapter;
import com.caldebex.photon.ui.adapter.posts.ListUploadPostsViewHolder;
import com.caldebex.photon.ui.groups.GroupDetailActivity;
import com.caldebex.photon.ui.groups.GroupMemberActivity;
import com.caldebex.photon.ui.groups.GroupsBuildActivity;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.upload.ReUploadListener;
import com.caldebex.photon.upload.UploadManager;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.TrackUtil;
import com.caldebex.photon.widget.PileLayout;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.kennyc.view.MultiStateView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.Item;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Besides the base list screen, it receives upload progress through the UploadManager callbacks,
 * picked media through onNextStep and retries through reUpload; getType returns 1 and
 * getViewLayoutId gives the base class its layout.
 */
public class CircleDetailActivity extends AbstractPictureListActivity
        implements UploadManager.UploadCallBack, MatisseUtils.OnMatisseCallback, ReUploadListener {
    private static final int REQUEST_CODE_CHOOSE = 11;
    /**
     * setupViews checks for this key first; when it is present, EXTRA_GROUP_NAME is never read.
     */
    public static final String EXTRA_GROUP_INFO = "group_info";
    public static final String EXTRA_GROUP_NAME = "group_name";
    /**
     * onActivityResult refreshes only when this request code returns together with
     * GroupsBuildActivity.RESULT_CODE_EDIT_GROUP.
     */
    private static final int REQUEST_CODE_EDITOR = 24;
    @BindView(R.id.btn_back)
    ImageView mIvBack;
    @BindView(R.id.btn_next_step)
    ImageView mBtnNextStep;
    @BindView(R.id.btn_join_circle)
    Button mIvJoinCircle;
    @BindView(R.id.interest_group_code)
    ImageView mIvGroupCode;
    @BindView(R.id.multi_state_view)
    com.kennyc.view.MultiStateView multiStateView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.group_detail_controller_avatar)
    MultiImageView mIvUserAvatar;
    @BindView(R.id.group_detail_controller_name)
    TextView mTvCircleUser;
    @BindView(R.id.circle_detail_name)
    TextView mTvName;
    @BindView(R.id.group_detail_controller_time)
    TextView mTvCreateTime;
    @BindView(R.id.home_user_cover_image)
    ImageView mIvCircleAvatar;
    @BindView(R.id.group_detail_desc)
    TextView mTvContent;
    @BindView(R.id.group_detail_members_tv)
    TextView mTvMember;
    @BindView(R.id.member_avatars_layout)
    PileLayout mMemberAvatar;
    /**
     * Title inside the header view added to mAdapter; showCircleDetail sets it to a plural of the
     * circle's post count.
     */
    private TextView mDetailTitle;
    private AppBarLayout.ScrollingViewBehavior appBarBehavior;
    /**
     * Holds the main-thread hops made by the upload callbacks, so onDestroy can cancel any that
     * have not run yet.
     */
    private CompositeDisposable mDisposable;
    /**
     * Counts loaded pages for analytics only: it is reset to 1 on a refresh and raised by one on
     * each appended page.
     */
    private PageableData mPageableData;
    /**
     * Current circle. It is null until the intent carries a parcel or a refresh returns group
     * info, and a refresh can set it back to null, which is why most click handlers check it
     * first.
     */
    private InterestGroups mCircleInfo;
    protected RxPermissions mRxPermissions;
    private String mGroupName;
    /**
     * Time in seconds taken in onStart, used by onStop to work out how long the screen was shown.
     */
    private long mEnterIntoTime;
    private String mFrom;
    /**
     * Built once in setupViews and shown from the more-actions menu when the user is not the
     * creator.
     */
    private MaterialDialog exitGroupDialog;

    @Override
    int getViewLayoutId() {
        return R.layout.activity_interest_group_detail;
    }

    @Override
    int getType() {
        return 1;
    }

    /**
     * Puts the group name and the entry source under "From" into the intent; the other overload
     * carries a parcelled group instead.
     */
    public static Intent generateIntent(Context context, String groupName, String from) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("From", from);
        intent.putExtra(EXTRA_GROUP_NAME, groupName);
        return intent;
    }

    public static Intent generateIntent(Context context, InterestGroups groupInfo, String from) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("From", from);
        intent.putExtra(EXTRA_GROUP_INFO, groupInfo);
        return intent;
    }

    @Override
    void setupViews() {
        // The header is inflated with no parent and added to the adapter, so it scrolls with the
        // list rather than with the app bar.
        View titleView = getLayoutInflater().inflate(R.layout.footer_interest_groups_detail, null);
        mDetailTitle = titleView.findViewById(R.id.title);
        // Set before the header is added so that the empty and error views set later in the load
        // callbacks can appear together with this header.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(titleView);

        mAdapter.setUploadListener(this);
        mRxPermissions = new RxPermissions(this);
        mDisposable = new CompositeDisposable();
        mPageableData = new PageableData();
        // The cast assumes the layout gives the recycler view a CoordinatorLayout behavior of type
        // ScrollingViewBehavior; any other behavior would throw ClassCastException here.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mRecyclerView.getLayoutParams();
        appBarBehavior = (AppBarLayout.ScrollingViewBehavior) layoutParams.getBehavior();
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The fade finishes when the bar has scrolled by totalScrollRange minus (bar height
            // minus cover height). Example: bar 600, cover 400, range 500 gives 500 minus 200 =
            // 300, so an offset of -150 gives ratio 0.5.
            int endHeight = appBarLayout.getHeight() - mIvCircleAvatar.getHeight();
            float ratio = Math.abs(verticalOffset * 1.f) / (appBarLayout.getTotalScrollRange() - endHeight);//0-1
            // Offsets beyond that distance would give a ratio above 1, so it is clamped and the
            // toolbar stays fully opaque white.
            ratio = Math.min(ratio, 1);
            // White has alpha 255, so a ratio of 0.5 gives (int) 127.5 = 127 for the toolbar
            // background alpha.
            int alpha = changeAlpha(getResources().getColor(android.R.color.white), ratio);
            mToolbar.setBackgroundColor(alpha);
            // Pull-to-refresh works only when the bar is fully expanded (offset 0), so a downward
            // swipe on a partly collapsed header expands it instead of reloading.
            if (verticalOffset >= 0) {
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }
            // At half of the fade or more, the title moves into the toolbar and the icons change
            // to their dark versions on the mostly white background; below half they stay white
            // and the name shows in the header.
            if (ratio >= 0.5) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvName.setVisibility(View.GONE);
                mBtnNextStep.setImageResource(R.drawable.action_bar_black_more_icon);
                mIvGroupCode.setImageResource(R.drawable.share_black_icon);
                mIvBack.setImageResource(R.drawable.back_icon);
            } else {

                mTvTitle.setVisibility(View.GONE);
                mTvName.setVisibility(View.VISIBLE);
                mBtnNextStep.setImageResource(R.drawable.action_bar_white_more_icon);
                mIvGroupCode.setImageResource(R.drawable.share_white_icon);
                mIvBack.setImageResource(R.drawable.back_white_icon);
            }
        });
        // Built before the intent is read; its confirm action reads mCircleInfo only when tapped,
        // so it uses whatever group is loaded at that moment.
        initExitGroupDialog();
        Intent intent = getIntent();
        // With a parcel, the content state and header show at once. With only a name, the header
        // stays empty until the first refresh returns group info. onRefresh runs in both cases.
        if (intent.hasExtra(EXTRA_GROUP_INFO)) {
            mCircleInfo = intent.getParcelableExtra(EXTRA_GROUP_INFO);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mGroupName = mCircleInfo.getGroupName();
            showCircleDetail(mCircleInfo);
        } else {
            mGroupName = intent.getStringExtra(EXTRA_GROUP_NAME);
        }
        onRefresh();
        mFrom = intent.getStringExtra("From");
        AnalyticsUtils.getInstance().logEvent("CircleDetails_enterPoint", "From", mFrom);
        AnalyticsUtils.getInstance().logEvent("WorkList_EnterPoint", "From", "CircleDetail");
    }

    /**
     * Keeps the red, green and blue parts and scales only the alpha, truncating: a fraction of 0.3
     * on alpha 255 gives 76, and a fraction of 0 makes the color fully transparent.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Confirming closes the dialog and then, only with an open session and a loaded group, asks
     * the presenter to leave; the result comes back through exitInterestGroupsSuccess or
     * exitInterestGroupsFailed. Touching outside does not close the dialog.
     */
    private void initExitGroupDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title(R.string.general_tips)
                .content(R.string.string_exit_circle_now)
                .positiveText(R.string.user_change_withdraw_confirm)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    SessionHelper.isSessionOpened(this, () -> {
                        if (mCircleInfo != null) {
                            mPresenter.exitInterestGroups(mCircleInfo);
                            AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "CancelCircle");
                        }
                    });
                })
                .negativeText(R.string.user_change_withdraw_cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .canceledOnTouchOutside(false);
        exitGroupDialog = builder.build();
        PixgramUtils.setDialogAllCaps(exitGroupDialog);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, and the success callback then replaces the header
        // and hotspotList instead of appending.
        pageNumber = 1;
        mPresenter.obtainCircleDetailsLists(mGroupName, pageNumber);
    }

    @Override
    protected void loadMore() {
        // The page number is raised before the request and is not lowered in obtainDetailsFalied.
        pageNumber++;
        mPresenter.obtainCircleDetailsLists(mGroupName, pageNumber);
    }

    @OnClick({R.id.btn_back, R.id.btn_next_step, R.id.btn_join_circle, R.id.interest_group_code, R.id.member_avatars_layout,
            R.id.group_detail_controller_avatar, R.id.group_detail_controller_name, R.id.home_user_publish, R.id.circle_detail_back,
            R.id.circle_detail_refresh})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.circle_detail_back: {
                killMyself();
                break;
            }
            // The join call waits for the session check, but both analytics events below are
            // logged on every tap, whether or not the join runs.
            case R.id.btn_join_circle: {
                SessionHelper.isSessionOpened(this, () -> {
                    mPresenter.joinInterestGroups(mCircleInfo, false);
                });
                AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "AddCircle");
                String from;
                // The literal comes first, so a null mFrom is allowed: "CircleDynamicRecommend"
                // maps to "CircleDynamic", and any other value, null included, maps to
                // "CircleDetail".
                if ("CircleDynamicRecommend".equals(mFrom)) {
                    from = "CircleDynamic";
                } else {
                    from = "CircleDetail";
                }
                AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "Action", from);
                break;
            }
            case R.id.btn_next_step:
                SessionHelper.isSessionOpened(this, () -> {
                    // For the creator the first menu entry is relabelled as edit. Choosing entry 0
                    // then opens the editor for a result, or for anyone else it opens the exit
                    // confirmation; other entries do nothing here.
                    String[] strArray = getResources().getStringArray(R.array.circle_detail_more_action);
                    boolean isCreater = Session.isOwnerUser(mCircleInfo.getCreater());
                    if (isCreater) {
                        strArray[0] = getString(R.string.circle_detail_edit);
                    }
                    HomeDialogAdapter menuAdapter = new HomeDialogAdapter(this, strArray, false);
                    AlertDialog publishDialog = new AlertDialog.Builder(this)
                            .setCancelable(true)
                            .setSingleChoiceItems(menuAdapter, -1, (dialog, which) -> {
                                dialog.dismiss();
                                if (which == 0) {
                                    if (isCreater) {
                                        // The editor's result comes back in onActivityResult with
                                        // REQUEST_CODE_EDITOR, which triggers a refresh.
                                        startActivityForResult(GroupsBuildActivity.genIntent(this, mCircleInfo), REQUEST_CODE_EDITOR);
                                    } else {
                                        if (exitGroupDialog != null) {
                                            exitGroupDialog.show();
                                        }
                                    }
                                }
                            }).create();
                    publishDialog.show();
                });
                break;
            case R.id.interest_group_code:
                if (mCircleInfo != null) {
                    String groupName = mCircleInfo.getGroupName();
                    String shareUrl = "https://www.photo-circles.example/group/" + mCircleInfo.getGroupName() + "?code=" + Session.tryToGetAccount();
                    shareUrl = TrackUtil.getInstance()
                            .getAppendTrackCodeUrl(shareUrl);
                }
                // Logged on every tap, even when no group info is loaded.
                AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "ShareCircle");
                break;
            case R.id.group_detail_controller_name:
            case R.id.group_detail_controller_avatar:
                // The creator sees their own home page; any other user opens the creator's guest
                // page, built from the avatar and nickname stored in mCircleInfo.
                if (mCircleInfo != null) {
                    if (Session.isOwnerUser(mCircleInfo.getCreater())) {
                        ActivityHelper.launchHomePage(this);
                    } else {
                        ActivityHelper.launchGuestHomePage(this, mCircleInfo.getCreater(), mCircleInfo.getCreaterHeaderUrl(), mCircleInfo.getCreaterHeaderDcSn(),
                                mCircleInfo.getCreaterNickName());
                    }
                }
                break;
            case R.id.home_user_publish:
                JoinOrPublish();
                break;
            case R.id.member_avatars_layout:
                if (mCircleInfo != null) {
                    SessionHelper.isSessionOpened(this, () -> {
                        // Passes the stored member count so the member screen has it before it
                        // loads its own data.
                        startActivity(GroupMemberActivity.genIntent(this, mCircleInfo.getGroupName(), mCircleInfo.getAccountCount()));
                    });
                }
                break;
            case R.id.circle_detail_refresh:
                onRefresh();
                break;
        }
    }

    /**
     * Members publish at once, and so does the creator even without the member flag. Any other
     * non-member must first confirm a join, which calls the presenter with needPublish true so
     * that joinInterestGroupsSuccess continues into publishWorks.
     */
    private void JoinOrPublish() {
        if (mCircleInfo != null) {
            SessionHelper.isSessionOpened(this, () -> {
                if (!mCircleInfo.isMember()) {
                    if (TextUtils.equals(mCircleInfo.getCreater(), Session.tryToGetAccount())) {
                        publishWorks();
                    } else {
                        // 需要先加入圈子
                        MaterialDialog tipsDialog = new MaterialDialog.Builder(this)
                                .title(R.string.general_tips)
                                .content(R.string.string_join_circle_now)
                                .positiveText(R.string.user_change_withdraw_confirm)
                                .onPositive((dialog, which) -> {
                                    dialog.cancel();
                                    // The confirm action does not check the session again, since
                                    // this dialog is only built inside the session check above.
                                    mPresenter.joinInterestGroups(mCircleInfo, true);
                                    AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "PublishAddCircle");
                                })
                                .negativeText(R.string.user_change_withdraw_cancel)
                                .onNegative((dialog, which) -> {
                                    dialog.cancel();
                                })
                                .canceledOnTouchOutside(false)
                                .build();
                        PixgramUtils.setDialogAllCaps(tipsDialog);
                        tipsDialog.show();
                    }
                } else {
                    publishWorks();
                }
            });
        }
    }

    /**
     * Publishing needs an open session, a check from VerifyPowerUtils at level 0, and both storage
     * permissions. When the permissions are granted it only logs Publish_start; when they are
     * refused it shows a toast.
     */
    private void publishWorks() {
        SessionHelper.isSessionOpened(this, () -> {
            if (VerifyPowerUtils.verifyUserPower(CircleDetailActivity.this,
                    0).isValid(CircleDetailActivity.this)) {
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                AnalyticsUtils.getInstance().logEvent("Publish_start", "From", "CircleDetail");
                            } else {
                                PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission));
                            }
                        });
            }
        });
    }

    @Override
    public void onUploadDataChanged(List<IPhotoItem> datas) {
        // Keeps only the uploads whose group equals this circle's name; each item is cast to
        // UploadWorkInfo, so any other IPhotoItem type would throw. When mCircleInfo is null, no
        // upload is kept.
        List<IPhotoItem> groupPicList = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (IPhotoItem item : datas) {
                String group = ((UploadWorkInfo) item).getGroup();
                if (!TextUtils.isEmpty(group) && mCircleInfo != null && group.equals(mCircleInfo.getGroupName())) {
                    groupPicList.add(item);
                }
            }
        }
        // Uploads come first and loaded posts after: 3 uploads with 1 for this circle and 20 posts
        // in hotspotList give 21 rows, with the upload at row 0.
        List<IPhotoItem> newData = new ArrayList<>();
        newData.addAll(groupPicList);
        newData.addAll(hotspotList);
        mAdapter.replaceData(newData);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onProgressChanged(IPhotoItem item, int progress) {
        // The view update is moved onto the main thread. Status 2 is written on the item even when
        // no holder is bound, and in that case the progress bar is simply not updated.
        mDisposable.add(Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            UploadWorkInfo workInfo = ((UploadWorkInfo) item);
            workInfo.setUploadStatus(2);
            ListUploadPostsViewHolder holder = mAdapter.findUploadHolderByUploadId(workInfo.getUploadId());
            if (holder != null) {
                holder.updateProgressBar(progress);
            }
        }));
    }

    @Override
    public void onComplete(IPhotoItem item) {
        mDisposable.add(Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            // A finished upload arrives as a DiscoverHotspot; its holder is looked up first,
            // before the adapter data changes.
            DiscoverHotspot newItem = (DiscoverHotspot) item;
            ListUploadPostsViewHolder holder = mAdapter.findUploadHolderByUploadId(newItem.getUploadId());
            mAdapter.replaceData(newItem);
            // Putting the post at the front of hotspotList keeps it at the top of the posts when
            // onUploadDataChanged rebuilds the list later.
            hotspotList.add(0, newItem);
            if (holder != null) {
                holder.onComplete();
            }
        }));
    }

    @Override
    public void cancel(UploadWorkInfo item) {
    }

    @Override
    public void onFailed(IPhotoItem item, String errorCode) {
        mDisposable.add(Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            UploadWorkInfo workInfo = ((UploadWorkInfo) item);
            // Status 3 is set before the error code is checked, so every branch below leaves the
            // item marked with it.
            workInfo.setUploadStatus(3);
            changeStateByUploadId(workInfo.getUploadId());
            // 重复上传
            if (ResponseCode.isUploadRepet(errorCode)) {
                this.onRefresh();
            } else if (ResponseCode.isInValidToken(errorCode)) {
            } else {
                // Only codes that are neither duplicate nor invalid-token reach the row holder,
                // which shows the error for this work item.
                ListUploadPostsViewHolder holder = mAdapter.findUploadHolderByUploadId(workInfo.getUploadId());
                if (holder != null) {
                    holder.onError(workInfo, errorCode);
                }
            }
        }));
    }

    private void changeStateByUploadId(String uploadId) {

    }

    @Override
    public void onCancel(IPhotoItem item) {
    }

    /**
     * 详情成功
     *
     * @param bean 成功的对象
     */
    @Override
    public void obtainDetailsSuccess(BasePageListBean<DiscoverHotspot> bean, boolean isRefresh, boolean hasNext) {
        // The base class handles its own part of the response first; this override then updates
        // the header, page counter and hotspotList.
        super.obtainDetailsSuccess(bean, isRefresh, hasNext);
        if (isRefresh) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The group info is replaced even when the response has none, which leaves mCircleInfo
            // null and the header as it was.
            mCircleInfo = bean.getGroupInfo();
            if (mCircleInfo != null) {
                showCircleDetail(mCircleInfo);
            }
            mPageableData.setCurrentPage(1);
        } else {
            mPageableData.setCurrentPage(mPageableData.getCurrentPage() + 1);
            // The entry source is the event's key and the count of loaded pages is its value;
            // after a refresh and two appended pages this logs 3.
            AnalyticsUtils.getInstance().logEvent("WorkList_MaxPage", mFrom, mPageableData.getCurrentPage());
        }

        List<DiscoverHotspot> list = bean.getList();
        if (list != null && list.size() > 0) {
            // On a refresh only hotspotList is replaced here; only the append path also adds the
            // page to mAdapter.
            if (isRefresh) {
                hotspotList.clear();
                hotspotList.addAll(list);
            } else {
                hotspotList.addAll(list);
                mAdapter.addData(list);
            }
            // hasNext decides whether the adapter may ask for another page or shows the end of the
            // list.
            if (hasNext) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            if (isRefresh) {
                // An empty first page shows an inflated placeholder as the adapter's empty view
                // and ends loading, so no load-more follows.
                View emptyView = getLayoutInflater().inflate(R.layout.empty_circle_publish, mRecyclerView, false);
                TextView content = emptyView.findViewById(R.id.empty_content);
                content.setText(R.string.interest_groups_detail_empty);
                ImageView imageView = emptyView.findViewById(R.id.empty_image);
                imageView.setImageResource(R.drawable.circle_detail_no_content);
                mAdapter.setEmptyView(emptyView);
                //去掉分割线
                mRecyclerView.removeItemDecoration(mItemDecoration);
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 详情失败
     *
     * @param error     失败的原因
     * @param isRefresh
     */
    @Override
    public void obtainDetailsFalied(String error, boolean isRefresh) {
        // The full-screen error state appears only when no group was ever loaded; once the header
        // has data, failures show inside the list.
        if (mCircleInfo == null){
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        if (ResponseCode.isInValidToken(error)) {
            // An expired token goes to SessionHelper.tokenExpired with onRefresh as the callback,
            // so the first page is requested again.
            SessionHelper.tokenExpired(this, () -> onRefresh());
        } else {
            if (isRefresh) {
                // A failed refresh sets an error view as the adapter's empty view, and its button
                // reloads page 1; a failed page append only marks load-more as failed.
                View errorView = getLayoutInflater().inflate(R.layout.groups_detail_error_layout, (ViewGroup) mRecyclerView.getParent(), false);
                errorView.findViewById(R.id.no_follow_discover).setOnClickListener(v -> onRefresh());
                mAdapter.setEmptyView(errorView);
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }

    /**
     * 加入圈子成功
     *
     * @param detail 圈子详情对象
     */
    @Override
    public void joinInterestGroupsSuccess(InterestGroups detail, boolean needPublish) {
        // The member flag is set here on the returned object so that later checks such as
        // JoinOrPublish see the new membership.
        detail.setMember(true);
        mCircleInfo = detail;

        // After joining, the more button shows for everyone; the join button stays visible only
        // when the current account is the creator.
        if (TextUtils.equals(detail.getCreater(), Session.tryToGetAccount())) {
            mBtnNextStep.setVisibility(View.VISIBLE);
            mIvJoinCircle.setVisibility(View.VISIBLE);
        } else {
            mBtnNextStep.setVisibility(View.VISIBLE);
            mIvJoinCircle.setVisibility(View.GONE);
        }
        // Other screens learn about the change through the event bus; the result intent gives the
        // updated group to the activity that started this one.
        EventBus.getDefault().post(new RefreshUserCircleEvent(detail));
        if (needPublish) {
            publishWorks();
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_GROUP_INFO, detail);
        setResult(RESULT_OK, intent);
    }

    /**
     * 加入圈子失败
     *
     * @param errorCode 错误码
     */
    @Override
    public void joinInterestGroupsFailed(String errorCode) {
        if (ResponseCode.isInValidToken(errorCode)) {
            // Passes no retry callback, so after an expired token the join is not tried again
            // automatically.
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    /**
     * 退出圈子成功
     *
     * @param detail 圈子详情对象
     */
    @Override
    public void exitInterestGroupsSuccess(InterestGroups detail) {
        // Leaving hides the more button and shows the join button, the same state that
        // showCircleDetail gives a non-member.
        detail.setMember(false);
        mCircleInfo = detail;
        mBtnNextStep.setVisibility(View.GONE);
        mIvJoinCircle.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new RefreshUserCircleEvent(detail));
        Intent intent = new Intent();
        intent.putExtra(EXTRA_GROUP_INFO, detail);
        setResult(RESULT_OK, intent);
    }

    /**
     * 退出圈子失败
     *
     * @param errorCode 错误码
     */
    @Override
    public void exitInterestGroupsFailed(String errorCode) {
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000: the group was modified in the editor
        if (requestCode == REQUEST_CODE_EDITOR && resultCode == GroupsBuildActivity.RESULT_CODE_EDIT_GROUP) {
            onRefresh();
        }
    }

    /**
     * The parameter has the same name as the field, so this method shows the group it is given,
     * not necessarily the one stored in mCircleInfo.
     */
    private void showCircleDetail(InterestGroups mCircleInfo) {
        mTvTitle.setText(mCircleInfo.getGroupNickname());
        // The label shows the user's own remark for the creator when one is set, and otherwise the
        // creator's nickname.
        mTvCircleUser.setText(TextUtils.isEmpty(mCircleInfo.getFollowingRemark()) ? mCircleInfo.getCreaterNickName() : mCircleInfo.getFollowingRemark());
        if (TextUtils.isEmpty(mCircleInfo.getCreaterHeaderUrl())) {
            mIvUserAvatar.setImageResource(R.drawable.default_avatar);
        } else {
            mIvUserAvatar.showAvatarByUrl(mCircleInfo.getCreaterHeaderUrl(), mCircleInfo.getCreaterHeaderDcSn());
        }
        String account = mCircleInfo.getCreater();
        // Non-members get the join button and no more button; members get the more button and no
        // join button.
        if (!mCircleInfo.isMember()) {
            mBtnNextStep.setVisibility(View.GONE);
            mIvJoinCircle.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.equals(account, Session.tryToGetAccount())) {
                mBtnNextStep.setVisibility(View.VISIBLE);
                mIvJoinCircle.setVisibility(View.GONE);
            } else {
                mBtnNextStep.setVisibility(View.VISIBLE);
                mIvJoinCircle.setVisibility(View.GONE);
            }
        }
        // The post-count title uses getCommentCount as both the plural quantity and the number
        // shown.
        mDetailTitle.setText(getResources().getQuantityString(R.plurals.string_circle_things, mCircleInfo.getCommentCount(), mCircleInfo.getCommentCount()));
        //成员
        mTvMember.setText(getResources().getQuantityString(R.plurals.interest_groups_members_number, mCircleInfo.getAccountCount(), mCircleInfo.getAccountCount()));
        mTvContent.setText(mCircleInfo.getBrief());
        mTvName.setText(mCircleInfo.getGroupNickname());
        mTvCreateTime.setText(String.format(getString(R.string.circle_detial_create_time), PixgramUtils.formatLongToDate(mCircleInfo.getCreateTime())));
        if (TextUtils.isEmpty(mCircleInfo.getGroupHeaderUrl())) {
            mIvCircleAvatar.setImageResource(R.drawable.default_avatar);
        } else {
            appComponent.imageLoader()
                    .loadImage(appComponent.application(), ImageConfigImpl
                            .builder()
                            .isClearMemory(true)
                            .url(mCircleInfo.getGroupHeaderUrl())
                            .placeholder(R.drawable.default_avatar)
                            .errorPic(R.drawable.default_avatar)
                            .imageView(mIvCircleAvatar)
                            .build());
        }
        // The avatar row is cleared first, so repeated refreshes rebuild it instead of adding to
        // it.
        mMemberAvatar.removeAllViews();
        if (mCircleInfo.getMembers() != null && mCircleInfo.getMembers().size() > 0) {
            for (int i = 0; i < mCircleInfo.getMembers().size(); i++) {
                UserInfoDetail userInfoDetail = mCircleInfo.getMembers().get(i);
                ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.item_praise, mMemberAvatar, false);
                // Each member avatar uses the default avatar both while it loads and when loading
                // fails, so an empty header URL still shows an image.
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar);
                Glide.with(this)
                        .asBitmap()
                        .load(userInfoDetail.getHeaderUrl())
                        .apply(options)
                        .into(imageView);
                mMemberAvatar.addView(imageView);
            }
        }
    }

    /**
     * Collapses the app bar with animation unless it is already fully collapsed, and always asks
     * for no extra offset. Example: a range of 500 with a top of -200 triggers the collapse.
     */
    @Override
    protected int getKeyboardOffset() {
        if (Math.abs(appBarLayout.getTop()) < appBarLayout.getTotalScrollRange()) {
            appBarLayout.setExpanded(false, true);
        }
        return 0;
    }

    /**
     * Only events posted with the "CircleDetail" tag arrive here; a pre-upload scrolls to the row
     * just after the first data row, which is row 2 when there is one header.
     */
    @Subscriber(tag = "CircleDetail")
    public void publishResult(PublishResultEvent event) {
        if (event.isPreUpload()) {
            mRecyclerView.scrollToPosition(mAdapter.getHeaderLayoutCount() + 1);
        }
    }

    @Subscriber
    public void refreshCollectionResult(RefreshCollectionEvent event) {
        // Updates the collection flag of the first row with the same author and permlink and
        // redraws that row; each row is cast to DiscoverHotspot.
        DiscoverHotspot hotspot = event.getDiscoverHotspot();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            DiscoverHotspot temp = (DiscoverHotspot) mAdapter.getData().get(i);
            if (TextUtils.equals(temp.getAuthor(), hotspot.getAuthor()) && TextUtils.equals(temp.getPermlink(), hotspot.getPermlink())) {
                temp.setCollection(hotspot.isCollection());
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onNextStep(ArrayList<Item> items, String publishFrom, String groupName, String tagName, String groupNickName) {
        // A null or empty selection is ignored. Otherwise the editor opens with this circle's name
        // and nickname from mCircleInfo and an empty tag, whatever group values were passed in.
        if (items == null || items.size() == 0) {
            return;
        }
        ActivityHelper.launchWorkEditorActivity(this, publishFrom, "", mCircleInfo.getGroupName(),
                mCircleInfo.getGroupNickname(), items);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels the pending main-thread hops, so none of them can touch views after
        // destroy; the field is then set to null.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mEnterIntoTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each start and stop pair logs one stay time: entering at 1000 s and stopping at 1045 s
        // passes 45 to AnalyticsTime.convertViewTime, with mFrom as the event key.
        analyticsStayTime(mEnterIntoTime);
    }

    private void analyticsStayTime(long mEnterIntoTime) {
        long StopTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
        long viewTime = StopTime - mEnterIntoTime;
        AnalyticsUtils.getInstance().logEvent("WorkList_Time", mFrom, AnalyticsTime.convertViewTime(viewTime));
    }

    @Override
    public void updateFollowingName(RemakeNameEvent event) {
        // Only a remark for the creator's account replaces the creator label; the check reads
        // mCircleInfo without a null test.
        if (mCircleInfo.getCreater().equals(event.getAccountName())) {
            mTvCircleUser.setText(event.getRemakeName());
        }
    }

    @Override
    public void reUpload(UploadWorkInfo uploadInfo) {

    }
}
