/*
 * Shows the groups an account follows as a paged list, with pull-to-refresh, deletion, a keyword
 * search mode that only the account's owner gets, and a picker mode that hands a chosen group back
 * to the caller. List loads go through mPresenter (injected in setupActivityComponent), whose
 * results come back in obtainUserInterestGroupsSuccess/Failed and afterDeleteGroup. Search skips
 * the presenter and calls circleService directly through searchSubscriber. A non-null
 * searchPageableData marks search mode for every callback. followData holds the list taken before
 * a search so endSearch can put it back.
 */
package com.caldebex.photon.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.UserInterestGroupsContract;
import com.caldebex.photon.di.component.DaggerUserInterestGroupsComponent;
import com.caldebex.photon.di.module.UserInterestGroupsModule;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.UserInterestGroupsPresenter;
import com.caldebex.photon.ui.adapter.UserInterestGroupsAdapter;
import com.caldebex.photon.ui.groups.GroupApplyDotHelper;
import com.caldebex.photon.ui.groups.GroupExplainActivity;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 用户所关注的所有群组
 */
public class UserInterestGroupsActivity extends BaseActivity<UserInterestGroupsPresenter> implements UserInterestGroupsContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra key for picker mode; initData reads it into isFromPublishPage with false as the
     * default.
     */
    private static final String PARAMS_FROM_PUBLISH_PAGE = "from_publish_page";
    /**
     * Intent extra key for the account whose groups are listed; initData compares it with the
     * session to set isOwner.
     */
    public static final String EXTRA_ACCOUNT = "extra_account";

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.user_follow_list_rv)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_back_button)
    ImageView backButton;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.etSearch)
    EditText searchInput;

    @BindView(R.id.not_choice_group)
    TextView tvChoiceGroup;

    /**
     * Picker mode changes item clicks, drops the header row, changes the empty view text and sends
     * 1 instead of 0 as the mode argument of both list and search requests.
     */
    private boolean isFromPublishPage = false;
    /**
     * Set only when an owner's load fails while the adapter holds no rows; startSearch then skips
     * copying the adapter into followData.
     */
    private boolean loadGroupFail;

    private UserInterestGroupsAdapter mAdapter;
    /**
     * Cursor paging for the follow list: the cursor is the group name of the last item received,
     * and an empty cursor asks for the first page.
     */
    private PageableData mPageableData;
    /**
     * 如果为自己，可以进行搜索以及创建
     */
    private boolean isOwner;
    /**
     * 搜索前保存的关注列表
     */
    List<InterestGroups> followData;
    /**
     * loading框
     */
    private MaterialDialog mDialog;
    /**
     * 搜索界面布局
     */
    @BindView(R.id.l_search_layout)
    View searchView;

    /**
     * Page-number paging for search; it is non-null exactly while search mode is active, and the
     * list callbacks check it to keep out of the search results.
     */
    private PageableData searchPageableData;
    /**
     * Drives the back button and onBackPressed: true means back ends the search instead of closing
     * the screen.
     */
    private boolean isSearching = false;

    /**
     * Last empty view built by the list callbacks; endSearch puts it back because search installs
     * its own empty views.
     */
    private View emptyView;

    /**
     * The one search request in flight; it is disposed before a new one starts, when the query is
     * cleared and in onDestroy, so only the latest query's results reach the adapter.
     */
    ModelSubscriber<BasePageListBean<InterestGroups>> searchSubscriber;

    /**
     * Set in setupActivityComponent and used only by searchGroup.
     */
    CircleService circleService;

    /**
     * Kept so the empty view's add button can start GroupExplainActivity with the application
     * context.
     */
    private AppComponent appComponent;

    /**
     * 执行item中的操作是，用于恢复item的状态
     */
    int currentPosition = -1;

    private String mCurrentAccount;

    /**
     * Builds the launch intent; pass true to use the screen as a group picker whose result carries
     * group_name and group_nick_name.
     */
    public static Intent genIntent(@NonNull Context context, boolean isFromPublishPage, String account) {
        Intent intent = new Intent(context, UserInterestGroupsActivity.class);
        intent.putExtra(PARAMS_FROM_PUBLISH_PAGE, isFromPublishPage);
        intent.putExtra(EXTRA_ACCOUNT, account);
        return intent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_interest_groups;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        // The search service must be obtained here, because searchGroup calls it without a null
        // check.
        circleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
        // Injection fills mPresenter, which initData needs when it calls onRefresh.
        DaggerUserInterestGroupsComponent.builder()
                .appComponent(appComponent)
                .userInterestGroupsModule(new UserInterestGroupsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending search stops its callbacks from touching adapter and views after
        // the activity is gone.
        if (searchSubscriber != null && !searchSubscriber.isDisposed()) {
            searchSubscriber.dispose();
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the list and clears isSearching, but searchPageableData is left as it is, so the
        // list callbacks still treat search as active until endSearch runs.
        visibleAndGone(false);
        isSearching = false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCurrentAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);
        // Owners get the search box and the header row for group applications; others see only the
        // plain list.
        isOwner = Session.isOwnerUser(mCurrentAccount);
        if (!isOwner) {
            //非自己，看不到搜索框
            searchInput.setVisibility(View.GONE);
        } else {
            // Search listeners are set up only for the owner; for other accounts the search box
            // stays hidden and unwired.
            initSearch();
        }
        // Indeterminate progress dialog that cannot be cancelled, shown and hidden by the
        // presenter through showDialog and hideDialog.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        isFromPublishPage = getIntent().getBooleanExtra(PARAMS_FROM_PUBLISH_PAGE, false);
        tvChoiceGroup.setVisibility(isFromPublishPage ? View.VISIBLE : View.GONE);

        // Back ends an active search first; otherwise it hides the keyboard and returns RESULT_OK
        // with no data.
        backButton.setOnClickListener(v -> {
            if (isSearching) {
                endSearch();
            } else {
                KeyboardUtils.hideSoftInput(UserInterestGroupsActivity.this);
                setResult(RESULT_OK);
                finish();
            }
        });

        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.group_list);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new UserInterestGroupsAdapter(this);
        // Scrolling to the end calls loadMore, which picks between the next follow-list page and
        // the next search page.
        mAdapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        mAdapter.setCurrentAccount(mCurrentAccount);
        mAdapter.setUserGroupsListener(new UserInterestGroupsAdapter.UserGroupsListener() {
            @Override
            public void onItemClick(InterestGroups interestGroups, int position) {
                // Remembered so that a later RefreshTabEvent can update this row in refresh().
                currentPosition = position;
                if (isFromPublishPage) {
                    //选择群组组件点击
                    hideSoftInput();
                    // In picker mode only groups that passed review are returned; a click on any
                    // other group just hides the keyboard.
                    if (interestGroups.groupIsAuditSuccess()) {
                        //只有审核通过的才可以返回
                        resultOk(interestGroups);
                    }
                } else if (interestGroups.getStatus() == 3) {
                    //群组管理
                    Intent intent = new Intent(UserInterestGroupsActivity.this, GroupExplainActivity.class);
                    // Status 3 is the value given to the synthetic header row built in
                    // obtainUserInterestGroupsSuccess, so that row opens the group explanation
                    // page.
                    startActivity(intent);
                } else if (interestGroups.groupIsAuditSuccess()) {
                    //审核通过的，跳转至群组详情页
                    Intent intent = CircleDetailActivity.generateIntent(UserInterestGroupsActivity.this, interestGroups, "");
                    startActivity(intent);
                } else if (interestGroups.getType() == 2) {
                    //内部群组，直接调转
                    Intent intent = CircleDetailActivity.generateIntent(UserInterestGroupsActivity.this, interestGroups, "");
                    startActivity(intent);
                } else {
                    //审核状态，需要点进广场的群组详情页查看
                    //群组申请成功的，tag存的是checkid，社区的是groupName
                    String params = interestGroups.getCheckId() > 0 ? String.valueOf(interestGroups.getCheckId()) : interestGroups.getGroupName();
                    // The detail page key is the check id when it is positive, else the group
                    // name; for example check id 42 gives "42", and check id 0 with the name
                    // "cats" gives "cats".
                    Intent intent = DetailActivity.genIntent(UserInterestGroupsActivity.this, params, 1);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemAddClick(InterestGroups groups, int position) {

            }

            @Override
            public void onItemImmediateAddClick(InterestGroups groups, int position) {

            }

            @Override
            public void onItemMoreClick(InterestGroups groups, int position) {

            }

            @Override
            public void onDeleteBtnClick(InterestGroups interestGroups, int position) {
                // Deletion always goes through a confirmation dialog first.
                confirmDeleteDialog(interestGroups, position);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Empty cursor, so the first request gets the first page.
        mPageableData = new PageableData("");
        // Starts the first load; this needs mPresenter, which setupActivityComponent has already
        // injected.
        onRefresh();
    }

    private void confirmDeleteDialog(final InterestGroups interestGroups, final int position) {
        // On confirm the presenter deletes by group name and check id; the position comes back in
        // afterDeleteGroup to remove the same row.
        MaterialDialog materialDialog = new MaterialDialog.Builder(UserInterestGroupsActivity.this)
                .content(R.string.group_delete_dialog_content_text)
                .positiveText(R.string.action_delete)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    //删除群组
                    mPresenter.deleteGroupByName(interestGroups.getGroupName(), interestGroups.getCheckId(), position);
                })
                .negativeText(R.string.general_cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .build();
        PixgramUtils.setDialogAllCaps(materialDialog);
        materialDialog.show();
    }

    /**
     * Returns the chosen group to the caller as group_name and group_nick_name with RESULT_OK,
     * then closes the screen.
     */
    private void resultOk(InterestGroups interestGroups) {
        Intent intent = new Intent();
        intent.putExtra("group_name", interestGroups.getGroupName());
        intent.putExtra("group_nick_name", interestGroups.getGroupNickname());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        // Resets the cursor so the request starts from the first page; the true refresh flag makes
        // the success callback replace the data instead of adding to it.
        mPageableData.setCurrentCursor("");
        loadGroupFail = false;
        // The owner is queried with the session account rather than the intent account, so a
        // re-login after token expiry loads the new session's groups.
        final String userAccount = isOwner ? Session.tryToGetAccount() : mCurrentAccount;
        // The last argument is 1 in picker mode and 0 otherwise, the same value that searchGroup
        // sends.
        mPresenter.obtainUserInterestGroups(userAccount, mPageableData.getCurrentCursor(), true, isFromPublishPage ? 1 : 0);
    }

    private void loadMore() {
        // Outside search the follow list continues from the saved cursor; in search the next page
        // is fetched for the current text in the box.
        if (searchPageableData == null) {
            loadGroupFail = false;
            if (mPresenter != null && mPageableData != null) {
                //获取自己的所有关注
                final String userAccount = isOwner ? Session.tryToGetAccount() : mCurrentAccount;
                mPresenter.obtainUserInterestGroups(userAccount, mPageableData.getCurrentCursor(), false, isFromPublishPage ? 1 : 0);
            }
        } else {
            searchGroup(searchInput.getText().toString(), false);
        }
    }


    @Override
    public void showLoading() {
        // Posts to the main thread so the refresh spinner is changed on the UI thread whatever
        // thread calls this; the null check covers views that are not bound.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void showMessage(String result) {

    }

    @Override
    public void killMyself() {
        // Closes with RESULT_CANCELED; the "no group" choice in picker mode uses this to tell the
        // caller that no group was picked.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void obtainUserInterestGroupsSuccess(BasePageListBean<InterestGroups> detail, boolean isrefresh) {
        // During search, list results are dropped, except an owner's refresh, which is kept in
        // followData below so that endSearch can show it.
        if (searchPageableData != null && (!isOwner || !isrefresh)) {
            return;
        }

        List<InterestGroups> resultList = new ArrayList<>();
        if (detail != null && detail.getList() != null && detail.getList().size() > 0) {
            List<InterestGroups> tempList = detail.getList();
            resultList.addAll(tempList);
            // The next cursor is the last item's group name; a page ending with "cats" makes the
            // next load-more ask for groups after "cats".
            mPageableData.setCurrentCursor(tempList.get(tempList.size() - 1).getGroupName());
            mPageableData.setLastPage(false);
        } else {
            // Only a missing or empty page marks the end; a short page that is not empty still
            // allows another request.
            mPageableData.setLastPage(true);
        }

        if (isrefresh) {
            if (isOwner) {
                List<InterestGroups> result = new ArrayList<>();

                //头部申请群组信息 自己才可以看到
                if (!isFromPublishPage) {
                    // Synthetic header row for group applications, shown only to the owner outside
                    // picker mode; status 3 routes its click to GroupExplainActivity.
                    InterestGroups groups = new InterestGroups();
                    groups.setCreater(Session.tryToGetAccount());
                    groups.setStatus(3);
                    groups.setGroupNickname(getString(R.string.group_apply_manage));
                    result.add(groups);
                }

                result.addAll(resultList);
                //当前搜索不为空，搜索列表为空，复用
                if (searchPageableData == null) {
                    mAdapter.replaceData(result);
                } else {
                    // In search mode the refreshed list, with its header, is stored for endSearch
                    // instead of replacing the search results.
                    followData = result;
                }
            } else {
                mAdapter.replaceData(resultList);
            }
        } else {
            // A load-more page is appended after the rows already shown.
            mAdapter.addData(resultList);
        }
        List<InterestGroups> interestGroupses = mAdapter.getData();
        //群组没有数据处理
        if (interestGroupses != null && interestGroupses.size() > 0) {
            // In search mode the adapter's load-more state belongs to the search callbacks, so the
            // list leaves it alone.
            if (searchPageableData != null) {
                return;
            }

            if (mPageableData.isLastPage()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
            //获取一次群组小圆点信息
            if (isrefresh) {
                // Registered with this activity as owner on each refresh that has data; every
                // emission resets each row's dot from the map of group names.
                GroupApplyDotHelper.INSTANCE.getGroupMessageObserver().observe(this, groupNamesMap -> {
                    //显示小圆点
                    List<InterestGroups> data = mAdapter.getData();
                    if (groupNamesMap == null || groupNamesMap.isEmpty()) {
                        //清除小圆点
                        for (InterestGroups group : data) {
                            group.setHasDot(false);
                        }
                    } else {
                        for (InterestGroups group : data) {
                            // For example, a map containing only "cats" gives a dot to the row
                            // named cats and clears it on every other row.
                            group.setHasDot(groupNamesMap.containsKey(group.getGroupName()));
                        }
                    }
                    //刷新相关小圆点
                    mAdapter.notifyDataSetChanged();
                });
            }

            return;
        }

        // Reached only when the adapter has no rows after this page.
        if (isOwner) {
            // The owner's empty view uses different text in picker mode and hides the add button
            // there; it is installed only outside search but kept in emptyView for endSearch.
            emptyView = getLayoutInflater().inflate(R.layout.empty_user_interest_groups, (ViewGroup) recyclerView.getParent(), false);
            TextView emptyTextView = (TextView) emptyView.findViewById(com.valvarel.pixbe.R.id.empty_content);
            emptyTextView.setText(
                    isFromPublishPage ? R.string.string_have_no_group : R.string.interest_groups_dynamic_empty
            );
            ((ImageView) emptyView.findViewById(R.id.empty_image))
                    .setImageResource(R.drawable.interest_group_dynamic_no_content);
            Button addButton = (Button) emptyView.findViewById(R.id.empty_add_group);
            addButton.setOnClickListener(view -> {
                // Uses the application context held in appComponent to open the explanation page.
                Intent intent = new Intent(appComponent.application(), GroupExplainActivity.class);
                startActivity(intent);
            });
            addButton.setVisibility(isFromPublishPage ? View.GONE : View.VISIBLE);
            if (searchPageableData == null) {
                mAdapter.setEmptyView(emptyView);
            }
        } else {
            // Other accounts get a plain empty view with no actions.
            emptyView = getLayoutInflater().inflate(R.layout.empty_user_message, null);
            mAdapter.setEmptyView(emptyView);
        }

        // Outside search, ends this load-more round so the adapter can ask for the next page.
        if (searchPageableData == null) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void obtainUserInterestGroupsFailed(String resultCode) {
        // A search started by a non-owner ignores list failures; owner failures still go on and
        // may update emptyView.
        if (searchPageableData != null && !isOwner) {
            return;
        }

        // An invalid token starts the session helper and passes onRefresh as the follow-up, so the
        // list reloads after re-login.
        if (ResponseCode.isInValidToken(resultCode)) {
            SessionHelper.tokenExpired(this, this::onRefresh);
        } else if (TextUtils.equals(resultCode, "1000")) {
            //网络错误
            emptyView = getLayoutInflater().inflate(R.layout.error_net_work, null);
            // The retry button starts a full refresh from the first page.
            Button retry = (Button) emptyView.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
            retry.setOnClickListener(view -> onRefresh());
            if (searchPageableData == null) {
                mAdapter.setEmptyView(emptyView);
            }
        } else if (isOwner) {
            // If rows are already shown, a failed load-more only stops paging; with no rows, a
            // retry view replaces the list.
            List<InterestGroups> groups = mAdapter.getData();
            if (groups != null && groups.size() > 0) {
                if (searchPageableData == null) {
                    mAdapter.loadMoreEnd();
                }
            } else {
                //网络错误
                emptyView = getLayoutInflater().inflate(R.layout.error_net_work, null);
                Button button = (Button) emptyView.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
                button.setOnClickListener(view -> onRefresh());
                if (searchPageableData == null) {
                    mAdapter.setEmptyView(emptyView);
                }
                // Keeps startSearch from copying the empty adapter into followData after this
                // failure.
                loadGroupFail = true;
            }
        } else {
            //设置显示空白
            emptyView = getLayoutInflater().inflate(R.layout.empty_user_message, null);
            mAdapter.setEmptyView(emptyView);
        }

    }

    @Override
    public void afterDeleteGroup(String resultCode, int position) {
        // An empty result code means the delete succeeded.
        if (TextUtils.isEmpty(resultCode)) {
            //搜索时有多余一份数据需要清除
            if (searchPageableData != null && followData != null) {
                //移除对应数据
                InterestGroups groups = mAdapter.getData().get(position);
                // In search mode the same group is also in followData; the first entry with a
                // matching name is removed, and the loop breaks at once so the for-each does not
                // go on over the changed list.
                for (InterestGroups followedGroup : followData) {
                    if (TextUtils.equals(followedGroup.getGroupName(), groups.getGroupName())) {
                        this.followData.remove(followedGroup);
                        break;
                    }
                }
            }
            // Removes the row at the position passed through the presenter from
            // confirmDeleteDialog.
            mAdapter.remove(position);

            //搜索列表，无数据，显示空白图
            if (searchPageableData != null && mAdapter.getData().size() <= 0) {
                // If the deleted row was the last search result, the empty search view is shown,
                // and tapping it leaves search.
                View emptyView = getLayoutInflater().inflate(R.layout.empty_user_search, null);
                emptyView.setOnClickListener(v -> endSearch());
                mAdapter.setEmptyView(emptyView);
            }
        } else {
            // An invalid token starts re-login with no retry; any other code is shown as a toast.
            if (ResponseCode.isInValidToken(resultCode)) {
                SessionHelper.tokenExpired(this, null);
            } else {
                PixbeToastUtils.showToastByCode(this, resultCode);
            }
        }
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void hideDialog() {
        mDialog.dismiss();
    }

    @Override
    public void obtainMoreInterestGroupsFailed(String result) {

    }

    @Override
    public void obtainMoreInterestGroupsSuccess(BasePageListBean<InterestGroups> groupsList, boolean isRefresh) {

    }

    /**
     * 初始化搜索模块
     */
    private void initSearch() {
        //点击“空白”退出搜索
        searchView.setOnClickListener(view -> endSearch());

        // The search overlay starts hidden and appears only through visibleAndGone(true) or
        // cleared text.
        searchView.setVisibility(View.GONE);
        //点击进入搜索界面
        searchInput.setOnTouchListener((v, event) -> {
            // Any touch enters search with the current text; returning false lets the EditText
            // still take the touch for focus and cursor.
            startSearch(searchInput.getText().toString());
            return false;
        });
        //输入软键盘，搜索中间状态
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // The IME search action, or action id 0, only hides the keyboard, because the text
            // watcher has already started the query.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
                KeyboardUtils.hideSoftInput(UserInterestGroupsActivity.this);
            }
            return false;
        });

        //文字输入改变
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each non-empty edit re-queries with the trimmed text; clearing the text cancels
                // the request in flight and shows the overlay instead of results.
                if (charSequence.length() > 0) {
                    startSearch(charSequence.toString().trim());
                } else {
                    if (searchSubscriber != null && !searchSubscriber.isDisposed()) {
                        searchSubscriber.dispose();
                    }
                    searchView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 按下删除键或返回键时结束搜索
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete on an already empty query ends the search; while typing, the field takes the key
        // and deletes one character. The back key is left to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(searchInput.getText())) {
            endSearch();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 开始搜索
     */
    private void startSearch(String words) {
        //当前不是搜索状态，需要重置参数
        if (searchPageableData == null) {
            // Only the first call sets up search mode; later calls go straight to searchGroup.
            searchPageableData = new PageableData();
            searchInput.setCursorVisible(true);
            mSwipeRefreshLayout.setEnabled(false);
            visibleAndGone(true);
            isSearching = true;
            mAdapter.setKeywords(words);
            // The current rows, header included, are copied into followData and the adapter is
            // cleared, so search results start from an empty list.
            if (mAdapter.getData() != null && !loadGroupFail) {
                if (followData == null) {
                    followData = new ArrayList<>();
                }
                //保存重置之前的数据信息
                this.followData.clear();
                if (mAdapter != null) {
                    this.followData.addAll(mAdapter.getData());
                }
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
        }

        // Every call reloads page 1 for the given words.
        searchGroup(words, true);
    }

    /**
     * 结束搜索
     */
    private void endSearch() {
        // Does nothing when search is not active.
        if (searchPageableData != null) {
            searchPageableData = null;
            // Clearing the text fires the text watcher, which shows the overlay;
            // visibleAndGone(false) below runs after it and hides the overlay again, so this order
            // must be kept.
            searchInput.setText("");
            searchInput.setCursorVisible(false);
            mSwipeRefreshLayout.setEnabled(true);
            KeyboardUtils.hideSoftInput(this);
            visibleAndGone(false);
            isSearching = false;
            this.mAdapter.setKeywords(null);

            // Puts back the last list empty view, since search replaced it with its own.
            if (emptyView != null) {
                //需要重置empty view
                mAdapter.setEmptyView(emptyView);
            }
            // Restores the saved list and takes its paging state from mPageableData; with no saved
            // list the adapter is just emptied.
            if (followData != null) {
                mAdapter.replaceData(followData);
                if (mPageableData.isLastPage()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else {
                mAdapter.getData().clear();
                mAdapter.loadMoreComplete();
            }
            return;
        }
    }


    private void searchGroup(String words, boolean isRefresh) {
        //搜索内容为空，取消搜索
        if (words.length() == 0) {
            // An empty query only cancels the pending request and stops the spinner; page numbers
            // stay as they are.
            if (searchSubscriber != null && !searchSubscriber.isDisposed()) {
                searchSubscriber.dispose();
            }
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        //下拉刷新强制第一页
        if (isRefresh) {
            // A refresh restarts at page 1; a load-more adds one, so after pages 1 and 2 the next
            // request asks for page 3.
            searchPageableData.setCurrentPage(1);
            searchPageableData.setLastPage(false);
        } else {
            searchPageableData.setCurrentPage(searchPageableData.getCurrentPage() + 1);
        }
        mAdapter.setKeywords(words);

        // Cancelling the earlier request keeps a slow, outdated response from overwriting newer
        // results.
        if (searchSubscriber != null && !searchSubscriber.isDisposed()) {
            searchSubscriber.dispose();
        }
        //请求网络，获取搜索结果
        searchSubscriber = new ModelSubscriber<BasePageListBean<InterestGroups>>() {
            @Override
            public void onSuccess(BasePageListBean<InterestGroups> data) {
                // Any response hides the overlay and shows the results list.
                visibleAndGone(false);
                isSearching = true;
                mSwipeRefreshLayout.setRefreshing(false);

                List<InterestGroups> resultList;
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    resultList = data.getList();
                    // Any non-empty page keeps paging open, so a short final page costs one more
                    // request that comes back empty.
                    searchPageableData.setLastPage(false);
                } else {
                    resultList = new ArrayList<>();
                    searchPageableData.setLastPage(true);
                }

                if (isRefresh) {
                    mAdapter.replaceData(resultList);
                } else {
                    mAdapter.addData(resultList);
                }

                if (mAdapter.getData().size() <= 0) {
                    // When the search finds nothing, the empty search view is shown, and tapping
                    // it only hides the keyboard.
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_user_search, null);
                    emptyView.setOnClickListener(v -> {
                        hideSoftInput();
                    });
                    mAdapter.setEmptyView(emptyView);
                }

                if (searchPageableData.isLastPage()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String msg) {
                visibleAndGone(false);
                isSearching = true;
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed refresh clears old results, so the error view below is shown.
                if (isRefresh) {
                    ArrayList<InterestGroups> resultList = new ArrayList<>();
                    mAdapter.replaceData(resultList);
                }

                if (mAdapter.getData().size() <= 0) {
                    View emptyView = getLayoutInflater().inflate(R.layout.error_net_work, null);
                    Button topButton = (Button) emptyView.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
                    // Retry repeats the request with the text now in the box and the same
                    // isRefresh value.
                    topButton.setOnClickListener(view -> searchGroup(searchInput.getText().toString(), isRefresh));
                    mAdapter.setEmptyView(emptyView);
                }
                //Token过期，校验session的合法性
                if (ResponseCode.isInValidToken(msg)) {
                    tokenExpired();
                }

                // A failed load-more is reported to the adapter, so it can offer another attempt
                // instead of spinning.
                if (!isRefresh) {
                    mAdapter.loadMoreFail();
                }
            }
        };

        // Asks for 12 results per page, on the io scheduler, and gives the results to the
        // callbacks on the main thread.
        circleService.searchUserInterestGroups(words, isFromPublishPage ? 1 : 0, searchPageableData.getCurrentPage(), 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(searchSubscriber);
    }

    /**
     * True shows the search overlay and logs a search-entry analytics event each time; false shows
     * the list again.
     */
    private void visibleAndGone(boolean searchStatus) {
        if (searchStatus) {
            recyclerView.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            AnalyticsUtils.getInstance().logEvent("Search_enterPoint", "From", "MyCircle");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        KeyboardUtils.hideSoftInput(this);
    }

    private void tokenExpired() {
        SessionHelper.tokenExpired(this, null);
    }

    /**
     * Picker mode's "no group" choice hides the keyboard and closes with RESULT_CANCELED.
     */
    @OnClick({R.id.not_choice_group})
    void onClick(View textView) {
        if (textView.getId() == R.id.not_choice_group) {
            KeyboardUtils.hideSoftInput(this);
            killMyself();
        }
    }

    /**
     * An event-bus signal that the user's groups changed reloads the list from the first page.
     */
    @Subscriber
    public void refreshUserCircle(RefreshUserCircleEvent event) {
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a login flow returns, a success reloads the list and a cancel closes the screen.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                onRefresh();
            }

            @Override
            public void onResultCancel() {
                finish();
            }
        });
    }

    @Subscriber
    public void refresh(RefreshTabEvent event) {
        // Only group refresh events with data update a row, and only the last clicked row is
        // changed.
        if (currentPosition != -1 && event.type == RefreshTabEvent.TYPE_REFRESH_GROUP && event.groupData != null) {
            mAdapter.notifyDataItem(currentPosition, event);
        }
    }

    @Override
    public void onBackPressed() {
        // System back ends an active search before it can close the activity.
        if (isSearching) {
            endSearch();
            return;
        }
        super.onBackPressed();
    }
}
