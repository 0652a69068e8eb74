/*
 * Lets a user browse, search, join and delete interest groups and pick which ones to attach,
 * either as a multi-group publish selection or as a single contest group. onRefresh asks the
 * presenter for the account's groups, and obtainUserInterestGroupsSuccess turns each page into
 * adapter rows with title headers; typing switches to search mode, where searchGroup queries
 * circleService directly and a MORE row opens a second list fed by the presenter's
 * obtainMoreInterestGroups. The state shared across these paths is selectedGroups (the result),
 * searchPageableData (non-null while search mode is on), followData (the normal list saved during
 * search) and backFlag (the second list is open). The Done button returns selectedGroups to the
 * caller, while toolbar back and the system back button either close the second list or finish the
 * screen.
 */
package com.caldebex.photon.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.UserInterestGroupsContract;
import com.caldebex.photon.di.component.DaggerPublishUserInterestGroupsComponent;
import com.caldebex.photon.di.module.PublishUserInterestGroupsModule;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.event.VipChangedEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.InterestGroupsContain;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.UserInterestGroupsPresenter;
import com.caldebex.photon.ui.adapter.UserInterestGroupsAdapter;
import com.caldebex.photon.ui.adapter.UserInterestGroupsAdapter2;
import com.caldebex.photon.ui.groups.GroupExplainActivity;
import com.caldebex.photon.ui.vip.VipManager;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the presenter's View: Dagger injects mPresenter in setupActivityComponent, and the
 * presenter reports back through the obtain…Success/Failed, afterDeleteGroup and dialog callbacks
 * below.
 */
public class UserPublishInterestGroupsActivity extends BaseActivity<UserInterestGroupsPresenter> implements UserInterestGroupsContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Intent extra keys shared with callers: genIntent and genContestSelect write them, initData
     * and obtainUserInterestGroupsSuccess read them, and onClick reuses EXTRA_SELECTED_GROUPS as
     * the key for the returned selection.
     */
    public static final String EXTRA_ACCOUNT = "extra_account";
    public static final String EXTRA_CONTEST_TYPE = "contest_type";
    public static final String EXTRA_CONTEST_GROUP = "contest_last_group";
    public static final String EXTRA_SELECTED_GROUPS = "selectGroups";
    public static final String EXTRA_DEFALUT_GROUP = "defaultgroup";
    public static final String EXTRA_DEFALUT_GROUPNICKNAME = "defaultgroupnickname";
    /**
     * initData reads this flag through a string literal with the same value, so both must change
     * together.
     */
    private static final String PARAMS_FROM_PUBLISH_PAGE = "from_publish_page";
    ImageView backButton;
    TextView toolbarTitle;
    TextView mDoneText;
    SwipeRefreshLayout mSwipeRefreshLayout;
    SwipeRefreshLayout mSwipeRefreshLayoutMore;
    FrameLayout frameLayoutContainer;
    RecyclerView recyclerView;
    RecyclerView recyclerViewMore;
    EditText searchInput;
    View searchView;
    /**
     * Last trimmed search text; the second-list requests send it and mMoreAdapter highlights it.
     */
    String words;
    /**
     * Holds the only search request this screen tracks. It is disposed before each new search,
     * when the input is emptied, and in onDestroy.
     */
    ModelSubscriber<InterestGroupsContain> searchSubscriber;
    RelativeLayout mVipAdView;
    TextView mAdContentText;
    TextView mMoreAdText;
    /**
     * Obtained in setupActivityComponent and used directly for joining and searching, outside the
     * presenter.
     */
    CircleService circleService;
    /**
     * Copy of the main list rows taken when search starts; endSearch puts it back. During search,
     * an owner refresh replaces it with the fresh list, and a delete removes the matching entry.
     */
    List<InterestGroups> followData;
    private MaterialDialog mDialog;
    private UserInterestGroupsAdapter2 mAdapter;
    private UserInterestGroupsAdapter2 mMoreAdapter;
    private boolean isOwner;
    private String mCurrentAccount;
    /**
     * Main-list paging is cursor based: the cursor is the name of the last group received, and ""
     * asks for the first page.
     */
    private PageableData mPageableData;
    /**
     * Non-null exactly while search mode is on; startSearch creates it and endSearch clears it,
     * and many callbacks branch on it.
     */
    private PageableData searchPageableData;
    /**
     * The second list pages by page number, not by cursor; see onMoreRefresh and
     * obtainMoreInterestGroupsSuccess.
     */
    private PageableData morePageableData;
    private boolean isFromPublishPage = false;
    /**
     * Row index last opened through toPublishBack, used to route RefreshTabEvent updates; -1 means
     * none.
     */
    int currentPosition = -1;
    /**
     * True while the second ("more") list is on screen, so toolbar back and onBackPressed close
     * that list instead of finishing.
     */
    boolean backFlag = false;
    //    more页面 1.more my groups 2.more other groups
    private int mMoreMyGroupsOrMoreOtherGroups = 0;
    private View emptyView;
    /**
     * These two flags ensure that a refresh inserts at most one "created" title and one "joined"
     * title; they are reset at the start of each non-empty refresh.
     */
    private boolean managerFlag = true;
    private boolean joinFlag = true;
    /**
     * Ensures the selection passed in the intent is replayed only once, on the first non-empty
     * refresh.
     */
    private boolean restored = false;
    private boolean isSearching = false;
    /**
     * The selection returned by Done. In contest mode handlerSelectGroups keeps it to one entry.
     * Outside contest mode it allows three entries for VIP accounts and one otherwise.
     */
    private ArrayList<InterestGroups> selectedGroups;
    private boolean isContest = false;
    /**
     * Group name to preselect in contest mode; restoreSelectedGroup consumes it once and then
     * resets it to "".
     */
    private String lastContestGroup = "";
    /**
     * Set when an owner's load fails with nothing on screen; startSearch then skips saving the
     * list into followData.
     */
    private boolean loadGroupFail;
    private boolean moreloadGroupFail;
    private AppComponent appComponent;

    /**
     * Builds the intent for the publish flow. The oriSelectGroups list is replayed as the initial
     * selection, and defaultgroup/defaultgroupnickname are used only when that list is null or
     * empty; see obtainUserInterestGroupsSuccess.
     */
    public static Intent genIntent(Context context, boolean isFromPublishPage, String account, ArrayList<InterestGroups> oriSelectGroups, String defaultgroup, String defaultgroupnickname) {
        Intent intent = new Intent(context, UserPublishInterestGroupsActivity.class);
        intent.putExtra(PARAMS_FROM_PUBLISH_PAGE, isFromPublishPage);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_SELECTED_GROUPS, oriSelectGroups);
        intent.putExtra(EXTRA_DEFALUT_GROUP, defaultgroup);
        intent.putExtra(EXTRA_DEFALUT_GROUPNICKNAME, defaultgroupnickname);
        return intent;
    }

    /**
     * Builds the intent for contest mode: it always counts as coming from the publish page, and
     * contestGroup becomes lastContestGroup, the group preselected once the list loads.
     */
    public static Intent genContestSelect(Context context, String account, String contestGroup) {
        Intent intent = new Intent(context, UserPublishInterestGroupsActivity.class);
        intent.putExtra(PARAMS_FROM_PUBLISH_PAGE, true);
        intent.putExtra(EXTRA_CONTEST_GROUP, contestGroup);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_CONTEST_TYPE, true);
        return intent;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // circleService is fetched before injection because the join and search calls use it
        // without going through the presenter.
        circleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
        // Injection sets mPresenter; the module receives this activity as the contract View, so
        // presenter callbacks arrive on the methods below.
        DaggerPublishUserInterestGroupsComponent
                .builder()
                .appComponent(appComponent)
                .publishUserInterestGroupsModule(new PublishUserInterestGroupsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending search is disposed so its callbacks cannot touch the adapter or views after
        // the activity is destroyed.
        if (searchSubscriber != null && !searchSubscriber.isDisposed()) {
            searchSubscriber.dispose();
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume returns to the non-search layout (list shown, search overlay hidden), even
        // if search mode is still flagged.
        visibleAndGone(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // isOwner, derived from this account, decides whether search is offered and which account
        // onRefresh queries.
        mCurrentAccount = getIntent().getStringExtra(UserPublishInterestGroupsActivity.EXTRA_ACCOUNT);
        isContest = getIntent().getBooleanExtra(UserPublishInterestGroupsActivity.EXTRA_CONTEST_TYPE, false);
        if (isContest) {
            lastContestGroup = getIntent().getStringExtra(UserPublishInterestGroupsActivity.EXTRA_CONTEST_GROUP);
            // Contest selection is single choice, so the Done label never shows the "(n/3)"
            // counter.
            mDoneText.setText(getResources().getString(R.string.Done));
        }
        isOwner = Session.isOwnerUser(mCurrentAccount);
        selectedGroups = new ArrayList<>();
        // Only the owner gets a search box; initSearch wires its touch, editor and text listeners.
        if (!isOwner) {
            searchInput.setVisibility(View.GONE);
        } else {
            initSearch();
        }
        // Modal, non-cancellable progress dialog shown while joins and presenter-driven deletes
        // run.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        isFromPublishPage = getIntent().getBooleanExtra("from_publish_page", false);
        mDoneText.setVisibility(isFromPublishPage ? View.VISIBLE : View.GONE);
        // Same logic as onBackPressed: while the second list is open, back closes it and restores
        // the main list; otherwise the activity finishes.
        backButton.setOnClickListener((View view) -> {
            if (backFlag) {
                backFlag = false;
                KeyboardUtils.hideSoftInput(this);
                frameLayoutContainer.setVisibility(View.VISIBLE);
                mSwipeRefreshLayoutMore.setVisibility(View.GONE);
                mDoneText.setVisibility(View.VISIBLE);
                searchInput.setVisibility(View.VISIBLE);
                toolbarTitle.setText(R.string.group_list);
            } else {
                KeyboardUtils.hideSoftInput(this);
                setResult(Activity.RESULT_OK);
                // The second setResult overrides the first, so contest mode leaves without a
                // result while normal mode returns RESULT_OK with no data.
                if (isContest) {
                    setResult(Activity.RESULT_CANCELED);
                }
                finish();
            }

        });
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.group_list);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new UserInterestGroupsAdapter2(null, this);
        mAdapter.setContest(isContest);
        if (isContest) {
            // In contest mode rows show their check state from the start;
            // obtainUserInterestGroupsSuccess and endSearch also turn it on later.
            mAdapter.setNeedcheck(true);
        }
        // Scrolling to the end calls loadMore, which pages the search results or the main list
        // depending on search mode.
        mAdapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        mAdapter.setCurrentAccount(mCurrentAccount);
        mAdapter.setUserGroupsListener(new UserInterestGroupsAdapter.UserGroupsListener() {
            @Override
            public void onItemClick(InterestGroups interestGroups, int position) {
                // Outside contest mode, tapping a result while searching first leaves search.
                // setText("") runs the text watcher, which shows the overlay, and endSearch then
                // hides it and restores the saved list, so handlerSelectGroups finds the tapped
                // group among the restored rows.
                if (!isContest && isSearching) {
                    searchInput.setText("");
                    endSearch();
                }
                handlerSelectGroups(interestGroups,false);
            }

            @Override
            public void onDeleteBtnClick(InterestGroups
                                                 interestGroups, int position) {
                confirmDeleteDialog(interestGroups, position);
            }

            @Override
            public void onItemMoreClick(InterestGroups
                                                interestGroups, int position) {
                // Opening the second list starts from a fresh page state and an emptied adapter,
                // with its refresh spinner running until the first page arrives.
                morePageableData = null;
                morePageableData = new PageableData("");
                mMoreAdapter.getData().clear();
                mMoreAdapter.notifyDataSetChanged();
                if (mSwipeRefreshLayoutMore != null) {
                    mSwipeRefreshLayoutMore.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayoutMore.setRefreshing(true);
                }
                // position is compared with InterestGroups.MY_GROUPS and OTHER_GROUPS, the tags
                // searchGroup puts on its MORE rows, which selects mode 1 or mode 2 for the second
                // list.
                switch (position) {
                    case InterestGroups.MY_GROUPS: {
                        frameLayoutContainer.setVisibility(View.GONE);
                        mMoreMyGroupsOrMoreOtherGroups = 1;
                        // The second argument is 1 (my groups) or 2 (other groups) on the publish
                        // page and 0 elsewhere; the page comes from the fresh morePageableData and
                        // refresh is true.
                        mPresenter.obtainMoreInterestGroups(words, isFromPublishPage ? 1 : 0, morePageableData.getCurrentPage(), true);
                        toolbarTitle.setText(getResources().getString(R.string.choise_my_groups));
                        break;
                    }
                    case InterestGroups.OTHER_GROUPS: {
                        frameLayoutContainer.setVisibility(View.GONE);
                        mSwipeRefreshLayoutMore.setVisibility(View.VISIBLE);
                        mMoreMyGroupsOrMoreOtherGroups = 2;
                        mPresenter.obtainMoreInterestGroups(words, isFromPublishPage ? 2 : 0, morePageableData.getCurrentPage(), true);
                        toolbarTitle.setText(getResources().getString(R.string.choise_other_groups));
                        break;
                    }
                }
                // From here back closes the second list instead of finishing; the search box is
                // hidden while that list is shown.
                backFlag = true;
                mDoneText.setVisibility(View.VISIBLE);
                searchInput.setVisibility(View.GONE);
            }

            @Override
            public void onItemAddClick(InterestGroups interestGroups, int position) {
                // In contest mode the add button only toggles the selection; no join request is
                // sent.
                if (isContest) {
                    handlerSelectGroups(interestGroups,false);
                    return;
                }
                // A pending or failed join application gets an explanatory dialog only; nothing is
                // sent.
                if (interestGroups.getTag() == InterestGroups.ITEM_MY_JOIN_FAILED || interestGroups.getTag() == InterestGroups.ITEM_MY_JOIN_ING) {
                    AlertDialog.Builder b = new AlertDialog.Builder(UserPublishInterestGroupsActivity.this);
                    b.setTitle(getResources().getString(R.string.groups_need_check));
                    b.setCancelable(false);
                    b.setPositiveButton(getResources().getString(R.string.general_OK), (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                    });
                    b.show();
                } else {
                    AlertDialog.Builder b = new AlertDialog.Builder(UserPublishInterestGroupsActivity.this);
                    b.setTitle(getResources().getString(R.string.publish_groups_add_title));
                    b.setCancelable(false);
                    // A confirmed join runs with isNeedBack true, so on success the group is also
                    // selected and search is left.
                    b.setPositiveButton(getResources().getString(R.string.publish_groups_add_positive), (DialogInterface dialog, int which) -> {
                        joinGroups(interestGroups, position, true);
                    });
                    b.setNegativeButton(getResources().getString(R.string.button_cancel), (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                    });
                    b.show();
                }
            }

            @Override
            public void onItemImmediateAddClick(InterestGroups interestGroups, int position) {
                // A quick join sends the request without a dialog and only retags the row as
                // added.
                joinGroups(interestGroups, position, false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // An empty cursor means the first main-list page.
        mPageableData = new PageableData("");
        // Pull-to-refresh on the second list resets cursor, failure flag and page to 1, then
        // re-requests the mode that was open.
        mSwipeRefreshLayoutMore.setOnRefreshListener(() -> {
            morePageableData.setCurrentCursor("");
            moreloadGroupFail = false;
            morePageableData.setCurrentPage(1);
//                    更多群组
            if (mMoreMyGroupsOrMoreOtherGroups == 1) {
                mPresenter.obtainMoreInterestGroups(words, isFromPublishPage ? 1 : 0, morePageableData.getCurrentPage(), true);
            } else {
                mPresenter.obtainMoreInterestGroups(words, isFromPublishPage ? 2 : 0, morePageableData.getCurrentPage(), true);
            }
        });

        mMoreAdapter = new UserInterestGroupsAdapter2(null, this);
        // The second list always uses the contest presentation, while its check state is turned on
        // only in contest mode.
        mMoreAdapter.setContest(true);
        if (isContest) {
            mMoreAdapter.setNeedcheck(true);
        }
        // Reaching the end of the second list calls onMoreRefresh, which asks for the next page
        // number.
        mMoreAdapter.setOnLoadMoreListener(this::onMoreRefresh, recyclerViewMore);
        mMoreAdapter.setCurrentAccount(mCurrentAccount);
        mMoreAdapter.setUserGroupsListener(new UserInterestGroupsAdapter.UserGroupsListener() {
            @Override
            public void onItemClick(InterestGroups interestGroups, int position) {
                // In contest mode a pick from the second list clears the search text, closes the
                // list through onBackPressed (backFlag is true here), restores the main list and
                // then selects the group there.
                if (isContest) {
                    searchInput.setText("");
                    onBackPressed();
                    endSearch();
                    handlerSelectGroups(interestGroups,false);
                } else {
                    // Outside contest mode the pick is toggled in selectedGroups directly, and
                    // only the second list's check marks are refreshed.
                    checkMoreSearch(interestGroups);
                }

            }

            @Override
            public void onDeleteBtnClick(InterestGroups interestGroups, int position) {
                confirmDeleteDialog(interestGroups, position);
            }

            @Override
            public void onItemMoreClick(InterestGroups interestGroups, int position) {

            }

            @Override
            public void onItemAddClick(InterestGroups interestGroups, int position) {
                // Same dialogs as the main list, but a successful join updates rows through
                // joinMoreGroups.
                if (interestGroups.getTag() == InterestGroups.ITEM_MY_JOIN_FAILED || interestGroups.getTag() == InterestGroups.ITEM_MY_JOIN_ING) {
                    AlertDialog.Builder b = new AlertDialog.Builder(UserPublishInterestGroupsActivity.this);
                    b.setTitle(getResources().getString(R.string.groups_need_check));
                    b.setCancelable(false);
                    b.setPositiveButton(getResources().getString(R.string.general_OK), (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                    });
                    b.show();
                } else {
                    AlertDialog.Builder b = new AlertDialog.Builder(UserPublishInterestGroupsActivity.this);
                    b.setTitle(getResources().getString(R.string.publish_groups_add_title));
                    b.setCancelable(false);
                    b.setPositiveButton(getResources().getString(R.string.publish_groups_add_positive), (DialogInterface dialog, int which) -> {
                        joinMoreGroups(interestGroups, position, true);
                    });
                    b.setNegativeButton(getResources().getString(R.string.button_cancel), (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                    });
                    b.show();
                }
            }

            @Override
            public void onItemImmediateAddClick(InterestGroups interestGroups, int position) {
                joinMoreGroups(interestGroups, position, false);
            }
        });
        recyclerViewMore.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMore.setAdapter(mMoreAdapter);
        morePageableData = new PageableData("");
        // Any scroll state change hides the keyboard so it does not cover the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtils.hideSoftInput(recyclerView);
            }
        });
        recyclerViewMore.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtils.hideSoftInput(recyclerView);
            }
        });
        // onRefresh starts the first load; the intent's selection is applied when that load
        // succeeds.
        onRefresh();
        checkVipAdView();
    }

    /**
     * Toggles one group in selectedGroups and updates check marks and the Done label. Set restore
     * to true when replaying the intent's selection so refusals stay silent. Groups are matched
     * with indexOf, which uses equals, so the argument may be a different but equal instance than
     * the row shown.
     */
    private void handlerSelectGroups(InterestGroups interestGroups, boolean restore) {
        // Looked up before the contest branch, but only the non-contest path uses it.
        int index = mAdapter.getData().indexOf(interestGroups);
        if (isContest) {
            mDoneText.setText(getResources().getString(R.string.Done));
            // Contest selection is single choice: tapping the selected group clears it, and
            // tapping any other unchecks every current pick and makes the new one the only entry.
            int seleindex = selectedGroups.indexOf(interestGroups);
            if (seleindex > -1) {
                interestGroups.setPublishWorkChecked(false);
                selectedGroups.remove(interestGroups);
            } else {
                for (InterestGroups groups : selectedGroups) {
                    groups.setPublishWorkChecked(false);
                }
                selectedGroups.clear();
                interestGroups.setPublishWorkChecked(true);
                selectedGroups.add(interestGroups);
            }

            // A full rebind is needed because the previously checked row, wherever it is, changes
            // too.
            mAdapter.notifyDataSetChanged();
            return;
        }

        // The adapter's own instance replaces the argument so the flag set below is on the object
        // the row renders. canDelete is copied from the argument, so a default built with
        // setCanDelete(false) locks the matching row.
        if (index > -1) {
            InterestGroups groups = mAdapter.getData().get(index);
            groups.setCanDelete(interestGroups.isCanDelete());
            interestGroups = groups;
        }
        int selectedindex = selectedGroups.indexOf(interestGroups);
        if (selectedindex > -1) {
            // A locked selection (canDelete false) cannot be removed; only a user tap, not a
            // restore, shows the toast.
            if (selectedGroups.get(selectedindex).isCanDelete()) {
                interestGroups.setPublishWorkChecked(false);
                selectedGroups.remove(interestGroups);
            } else {
                if(!restore){
                    PixbeToastUtils.showShort(getString(R.string.cant_unselect_group));
                }
            }
        } else {
            // VIP accounts may hold three groups: with three selected, a fourth tap only toasts
            // dialog_max_groups and the label stays "(3/3)".
            if (VipManager.getInstance(this).checkVipstatus()) {
                if(selectedGroups.size()>=3){
                    PixbeToastUtils.showShort(R.string.dialog_max_groups);
                }else{
                    interestGroups.setPublishWorkChecked(true);
                    selectedGroups.add(interestGroups);
                }

            } else {
                // Non-VIP accounts keep one group. Deletable picks are unchecked in the adapter so
                // they can be replaced, but if any pick is locked, the VipManager check is
                // launched and the method returns with the selection and label unchanged.
                for (InterestGroups groups : selectedGroups) {
                    if (groups.isCanDelete()) {
                        groups.setPublishWorkChecked(false);
                        int index1 = mAdapter.getData().indexOf(groups);

                        if (index1 > -1) {
                            ((InterestGroups) mAdapter.getData().get(index1)).setPublishWorkChecked(false);
                            mAdapter.notifyItemChanged(index1);
                        }
                    } else {
                        VipManager.getInstance(this).invaildateVipStatus(this, VipManager.VipCheckType.PUBLISH_GROUP);
                        return;
                    }
                }
                selectedGroups.clear();
                interestGroups.setPublishWorkChecked(true);
                selectedGroups.add(interestGroups);
            }
        }
        // For VIP the label shows the count out of three; for example, two picks give Done
        // followed by "(2/3)".
        if (VipManager.getInstance(this).checkVipstatus()) {
            mDoneText.setText(getResources().getString(R.string.Done) + "(" + selectedGroups.size() + "/3)");
        } else {
            mDoneText.setText(getResources().getString(R.string.Done));
        }

        // The adapter is given the updated list before the changed row is redrawn; if the group is
        // not in the adapter, only the list is updated.
        mAdapter.updateSelectedGroup(selectedGroups);
        if (index > -1) {
            mAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Re-syncs every row's check mark with selectedGroups after the adapter's rows change. It
     * then, once, checks the row whose name equals lastContestGroup, adds it to selectedGroups and
     * resets lastContestGroup so later calls skip it.
     */
    public void restoreSelectedGroup() {
        List<InterestGroups> interestGroups = mAdapter.getData();
        for (InterestGroups groups : interestGroups) {
            int index = selectedGroups.indexOf(groups);
            if (index > -1) {
                groups.setPublishWorkChecked(true);
            } else {
                groups.setPublishWorkChecked(false);
            }
        }
        mAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(lastContestGroup)) {
            for (int i = 0; i < interestGroups.size(); i++) {
                if (TextUtils.equals(interestGroups.get(i).getGroupName(), lastContestGroup)) {
                    interestGroups.get(i).setPublishWorkChecked(true);
                    selectedGroups.add(interestGroups.get(i));
                    mAdapter.notifyItemChanged(i);
                    lastContestGroup = "";
                    break;
                }

            }
        }
    }

    /**
     * Stores the row position for RefreshTabEvent, then either returns an approved group to the
     * publish caller or opens a page for it. Status 3 (the apply-manage row built in
     * obtainUserInterestGroupsSuccess) opens GroupExplainActivity; approved or type-2 groups open
     * the circle detail; anything else opens DetailActivity.
     */
    private void toPublishBack(InterestGroups interestGroups, int position) {
        currentPosition = position;
        if (isFromPublishPage) {
            hideSoftInput();
            // On the publish page, a group that has not passed audit does nothing beyond hiding
            // the keyboard.
            if (interestGroups.groupIsAuditSuccess()) {
                resultOk(interestGroups);
            }
        } else if (interestGroups.getStatus() == 3) {//申请管理员中
            Intent intent = new Intent(this, GroupExplainActivity.class);
            startActivity(intent);
        } else if (interestGroups.groupIsAuditSuccess()) {//审核通过
            startActivity(CircleDetailActivity.generateIntent(this, interestGroups, ""));
        } else if (interestGroups.getType() == 2) {
            startActivity(CircleDetailActivity.generateIntent(this, interestGroups, ""));
        } else {//没有进群、或者申请但是群主还没有审核通过
            // A positive checkId is used as the key; zero or negative falls back to the group
            // name.
            String checkId = interestGroups.getCheckId() > 0 ? String.valueOf(interestGroups.getCheckId()) : interestGroups.getGroupName();
            startActivity(DetailActivity.genIntent(this, checkId, 1));
        }
    }

    /**
     * Shared failure path for both join methods: it closes the progress dialog, sends an invalid
     * token into the session-expiry flow with an empty callback, and shows any other code as a
     * toast.
     */
    private void joinInterestGroupsFailed(String errorStr) {
        mDialog.dismiss();
        if (ResponseCode.isInValidToken(errorStr)) {
            SessionHelper.tokenExpired(this, () -> {
            });
        } else {
            PixbeToastUtils.showToastByCode(this, errorStr);
        }
    }

    /**
     * Joins a group listed in the second list. With isNeedBack false it marks the row as added and
     * mirrors that on the main-list row with the same name. With isNeedBack true it leaves the
     * second list and search and selects the group.
     */
    private void joinMoreGroups(final InterestGroups interestGroups, final int position, final boolean isNeedBack) {
        mDialog.show();
        circleService.joinInterestGroups(interestGroups.getGroupName()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ModelSubscriber<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo account) {
                mDialog.dismiss();
                if (!isNeedBack) {
                    // position must still point at the same row of mMoreAdapter when the response
                    // arrives, because the name compared below is read from that row.
                    mMoreAdapter.getData().get(position).setTag(InterestGroups.ITEM_ORTHER_GROUPS_ADD);
                    mMoreAdapter.notifyItemChanged(position);
                    List<InterestGroups> dataAdaptere = mAdapter.getData();
                    for (int i = 0; i < dataAdaptere.size(); i++) {
                        if (dataAdaptere.get(i).getTag() == InterestGroups.ITEM_ORTHER_GROUPS && dataAdaptere.get(i).getGroupName().equals(mMoreAdapter.getData().get(position).getGroupName())) {
                            mAdapter.getData().get(i).setTag(InterestGroups.ITEM_ORTHER_GROUPS_ADD);
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                } else {
                    // Order matters: clearing the text triggers the text watcher, onBackPressed
                    // closes the second list, and endSearch restores the saved main list so
                    // handlerSelectGroups finds the group there.
                    searchInput.setText("");
                    onBackPressed();
                    endSearch();
                    handlerSelectGroups(interestGroups,false);
                }
                // refreshUserCircle below handles this event type by reloading the main list.
                EventBus.getDefault().post(new RefreshUserCircleEvent(interestGroups));
            }

            @Override
            public void onFailure(String errorCode) {
                joinInterestGroupsFailed(errorCode);
            }
        });
    }

    /**
     * Joins a group from the main list. With isNeedBack true (the confirmed dialog path) it logs
     * the analytics event, leaves search and selects the group; otherwise it only retags the row
     * at position as added.
     */
    private void joinGroups(final InterestGroups interestGroups, final int position, final boolean isNeedBack) {
        mDialog.show();
        circleService.joinInterestGroups(interestGroups.getGroupName()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ModelSubscriber<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo account) {
                mDialog.dismiss();
                if (isNeedBack) {
                    AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "From", "Publish");
                    searchInput.setText("");
                    endSearch();
                    handlerSelectGroups(interestGroups,false);
                } else {
                    mAdapter.getData().get(position).setTag(InterestGroups.ITEM_ORTHER_GROUPS_ADD);
                    mAdapter.notifyItemChanged(position);
                }
                EventBus.getDefault().post(new RefreshUserCircleEvent(interestGroups));
            }

            @Override
            public void onFailure(String errorCode) {
                joinInterestGroupsFailed(errorCode);
            }
        });

    }

    /**
     * Asks for confirmation, then hands the delete to the presenter with name, checkId and row
     * position; the outcome comes back through afterDeleteGroup using that position.
     */
    private void confirmDeleteDialog(final InterestGroups interestGroups, final int position) {

        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content(R.string.group_delete_dialog_content_text)
                .positiveText(R.string.action_delete)
                .onPositive((materialDialog, dialogAction) -> {
                    materialDialog.dismiss();
                    mPresenter.deleteGroupByName(interestGroups.getGroupName(), interestGroups.getCheckId(), position);
                })
                .negativeText(R.string.general_cancel)
                .onNegative((materialDialog, dialogAction) -> {
                    materialDialog.dismiss();
                }).build();
        PixgramUtils.setDialogAllCaps(dialog);
        dialog.show();

    }

    /**
     * Returns one group to the caller as group_name and group_nick_name extras, unlike Done, which
     * returns the whole selectedGroups list.
     */
    private void resultOk(InterestGroups interestGroups) {
        Intent intent = new Intent();
        intent.putExtra("group_name", interestGroups.getGroupName());
        intent.putExtra("group_nick_name", interestGroups.getGroupNickname());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        mPageableData.setCurrentCursor("");
        loadGroupFail = false;
        mPresenter.obtainUserInterestGroups(isOwner ? Session.tryToGetAccount() : mCurrentAccount, mPageableData.getCurrentCursor(), true, isFromPublishPage ? 1 : 0);
    }

    public void onMoreRefresh() {
        // The next page number is requested, and the success handler advances the counter for
        // non-refresh loads.
        if (mMoreMyGroupsOrMoreOtherGroups == 1) {
            // Mode 1 asks for my groups (type 1 on the publish page); every other mode asks for
            // other groups (type 2). With currentPage 1 this requests page 2.
            mPresenter.obtainMoreInterestGroups(words, isFromPublishPage ? 1 : 0, morePageableData.getCurrentPage() + 1, false);
        } else {
            mPresenter.obtainMoreInterestGroups(words, isFromPublishPage ? 2 : 0, morePageableData.getCurrentPage() + 1, false);
        }
    }

    /**
     * Paging entry point for the main list: in search mode, or before a presenter exists, it pages
     * the search (which returns at once for empty text); otherwise it asks for the page after the
     * stored cursor with refresh false.
     */
    private void loadMore() {
        if (searchPageableData != null || mPresenter == null) {
            searchGroup(searchInput.getText().toString(), false);
        } else {
            loadGroupFail = false;
            mPresenter.obtainUserInterestGroups(isOwner ? Session.tryToGetAccount() : mCurrentAccount, mPageableData.getCurrentCursor(), false, isFromPublishPage ? 1 : 0);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_interest_groups2;
    }

    @Override
    public void showLoading() {
        // Routed through an Observable onto the main thread so the presenter may call it from any
        // thread; the null check covers views that are already gone.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (mSwipeRefreshLayout != null)
                mSwipeRefreshLayout.setRefreshing(true);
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
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void obtainUserInterestGroupsSuccess(BasePageListBean<InterestGroups> detail, boolean isrefresh) {
        // While searching, non-owner responses and owner load-more pages are dropped; an owner
        // refresh continues so followData can be updated.
        if (searchPageableData != null && (!isOwner || !isrefresh)) {
            return;
        }
        mAdapter.setNeedcheck(true);
        List<InterestGroups> interestGroupsList = new ArrayList<>();
        //显示数据
        if (detail != null && detail.getList() != null && detail.getList().size() > 0) {
            List<InterestGroups> mList = detail.getList();
            if (isrefresh) {
                managerFlag = true;
                joinFlag = true;
                // The VIP header is only added on a refresh with data and never in contest mode.
                if (VipManager.getInstance(this).checkVipstatus() && !isContest ) {
                    InterestGroups header=new InterestGroups();
                    header.setType(1011);
                    interestGroupsList.add(header);
                }
            }
            for (InterestGroups interestGroups : mList) {
                if (interestGroups.getType() == 0) {
                    // Titles are only inserted on refresh; a later page appends groups with no
                    // header even if its type differs.
                    if (isrefresh && managerFlag) {
                        managerFlag = false;
                        InterestGroups group = new InterestGroups();
                        group.setTitle(getResources().getString(R.string.interest_groups_type_create));
                        group.setType(InterestGroups.TITLE);
                        interestGroupsList.add(group);
                    }
                    interestGroups.setType(InterestGroups.ITEM);
                } else {
                    if (isrefresh && joinFlag) {
                        joinFlag = false;
                        InterestGroups joinedHeader = new InterestGroups();
                        joinedHeader.setTitle(getResources().getString(R.string.interest_groups_type_join));
                        joinedHeader.setType(InterestGroups.TITLE);
                        interestGroupsList.add(joinedHeader);
                    }
                    interestGroups.setType(InterestGroups.ITEM);
                }
                interestGroupsList.add(interestGroups);
            }
            mPageableData.setCurrentCursor(mList.get(mList.size() - 1).getGroupName());
            // A non-empty page keeps paging open; only an empty page marks the end.
            mPageableData.setLastPage(false);
        } else {
            mPageableData.setLastPage(true);
        }
        if (isrefresh) {
            if (isOwner) {
                List<InterestGroups> ownerGroupsList = new ArrayList<>();
                if (!isFromPublishPage) {
                    // The owner's list, outside the publish page, starts with an "apply to manage"
                    // row with status 3, which toPublishBack sends to GroupExplainActivity.
                    InterestGroups interestGroups = new InterestGroups();
                    interestGroups.setCreater(Session.tryToGetAccount());
                    interestGroups.setStatus(3);
                    interestGroups.setGroupNickname(getString(R.string.group_apply_manage));
                    interestGroups.setType(InterestGroups.ITEM);
                    ownerGroupsList.add(interestGroups);
                }

                ownerGroupsList.addAll(interestGroupsList);
                // During search the refreshed list goes into followData so endSearch shows it, and
                // the search results stay on screen.
                if (searchPageableData == null) {
                    checkSelect(ownerGroupsList);
                    mAdapter.replaceData(ownerGroupsList);
                } else {
                    followData = ownerGroupsList;
                }

            } else {
                checkSelect(interestGroupsList);
                mAdapter.replaceData(interestGroupsList);
            }
        } else {
            checkSelect(interestGroupsList);
            mAdapter.addData(interestGroupsList);
        }
        // This reads the adapter, which during an owner search holds the search results, not the
        // rows built above.
        List<InterestGroups> datas = mAdapter.getData();
        if (datas != null && datas.size() > 0) {
            // The intent's selection is replayed on the first non-empty refresh only. A non-empty
            // EXTRA_SELECTED_GROUPS list wins; otherwise a default group name becomes a locked
            // (canDelete false) pick.
            if (isrefresh && !restored) {
                restored = true;
                ArrayList<InterestGroups> defult = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED_GROUPS);
                if (defult != null && defult.size() > 0) {
                    for (int i = 0; i < defult.size(); i++) {
                        handlerSelectGroups(defult.get(i),true);
                    }
                } else {
                    String defaultStr = getIntent().getStringExtra(EXTRA_DEFALUT_GROUP);
                    String defaultnickname = getIntent().getStringExtra(EXTRA_DEFALUT_GROUPNICKNAME);
                    if (!TextUtils.isEmpty(defaultStr)) {
                        InterestGroups groups = new InterestGroups();
                        groups.setGroupName(defaultStr);
                        groups.setGroupNickname(defaultnickname);
                        groups.setCanDelete(false);
                        handlerSelectGroups(groups,true);
                    }
                }
            }
            // In search mode paging state and check-mark restoring belong to the search path, so
            // they are skipped.
            if (searchPageableData != null) {
                return;
            }
            if (mPageableData.isLastPage()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (isrefresh) {
                // Check marks are re-synced after replaceData, since replaced rows carry flags
                // from the server objects.
                restoreSelectedGroup();
            }
            //显示内容不为空
        } else {
            // An empty owner list shows the add-group empty view, with its button hidden on the
            // publish page; during search it is only inflated, and endSearch installs it later.
            if (isOwner) {
                emptyView = getLayoutInflater().inflate(R.layout.empty_user_interest_groups, (ViewGroup) recyclerView.getParent(), false);
                TextView textContent = emptyView.findViewById(R.id.empty_content);
                textContent.setText(isFromPublishPage ? R.string.string_have_no_group : R.string.interest_groups_dynamic_empty);

                ((ImageView) emptyView.findViewById(R.id.empty_image)).setImageResource(R.drawable.interest_group_dynamic_no_content);
                Button btn_addGroup = (Button) emptyView.findViewById(R.id.empty_add_group);

                btn_addGroup.setOnClickListener((view) -> startActivity(new Intent(appComponent.application(), GroupExplainActivity.class)));
                btn_addGroup.setVisibility(isFromPublishPage ? View.GONE : View.VISIBLE);
                if (searchPageableData == null) {
                    mAdapter.setEmptyView(emptyView);
                }

            } else {
                // A non-owner empty list shows the user message layout, even during search.
                emptyView = getLayoutInflater().inflate(R.layout.empty_user_message, null);
                mAdapter.setEmptyView(emptyView);
            }
            if (searchPageableData == null) {
                mAdapter.loadMoreComplete();
            }

        }

    }

    /**
     * Marks the incoming rows that equal a selected group, using equals through indexOf, so a
     * reload keeps check marks before the rows reach the adapter.
     */
    private void checkSelect(List<InterestGroups> interestGroupsList) {
        for (int i = 0; i < selectedGroups.size(); i++) {
            int index = interestGroupsList.indexOf(selectedGroups.get(i));
            if (index > -1) {
                interestGroupsList.get(index).setPublishWorkChecked(true);
            }
        }
    }

    @Override
    public void obtainUserInterestGroupsFailed(String errorCode) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (searchPageableData != null && !isOwner) {
            return;
        }
        //token失效
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, this::onRefresh);

        } else if (TextUtils.equals(errorCode, "1000")) {
            emptyView = getLayoutInflater().inflate(R.layout.error_net_work, null);
            Button tv_noFollow = emptyView.findViewById(R.id.no_follow_discover);
            tv_noFollow.setOnClickListener((view) -> {
                onRefresh();
            });
            if (searchPageableData == null) {
                mAdapter.setEmptyView(emptyView);
            }
        } else {
            //自己的数据
            if (isOwner) {
                // With rows already shown, the owner keeps them and paging is closed; with none, a
                // retry view is used and loadGroupFail is set so startSearch does not save the
                // empty list.
                List<InterestGroups> interestGroupsList = mAdapter.getData();
                if (interestGroupsList != null && interestGroupsList.size() > 0) {//显示上次的数据
                    if (searchPageableData == null) {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    emptyView = getLayoutInflater().inflate(R.layout.error_net_work, null);
                    Button tv_noFollow = emptyView.findViewById(R.id.no_follow_discover);
                    tv_noFollow.setOnClickListener((view) -> {
                        onRefresh();
                    });
                    if (searchPageableData == null) {
                        mAdapter.setEmptyView(emptyView);
                    }
                    loadGroupFail = true;
                }
            } else {
                //别人的数据

                emptyView = getLayoutInflater().inflate(R.layout.empty_user_message, null);
                mAdapter.setEmptyView(emptyView);

            }

        }
    }

    @Override
    public void obtainMoreInterestGroupsSuccess(BasePageListBean<InterestGroups> detail, boolean isrefresh) {
        if (mSwipeRefreshLayoutMore != null) {
            mSwipeRefreshLayoutMore.setRefreshing(false);
        }
        List<InterestGroups> interestGroupsList = new ArrayList<>();
        //显示数据
        if (detail != null && detail.getList() != null && detail.getList().size() > 0) {
            List<InterestGroups> mList = detail.getList();
            for (InterestGroups interestGroups : mList) {
                interestGroups.setType(InterestGroups.ITEM);
                if (mMoreMyGroupsOrMoreOtherGroups == 2) {
                    interestGroups.setTag(InterestGroups.ITEM_ORTHER_GROUPS);
                } else {
                    interestGroups.setTag(InterestGroups.ITEM_MY_GROUPS);
                }
                interestGroupsList.add(interestGroups);
            }
            morePageableData.setCurrentCursor(mList.get(mList.size() - 1).getGroupName());
            morePageableData.setLastPage(false);
        } else {
            morePageableData.setLastPage(true);
        }
        if (isrefresh) {
            morePageableData.setCurrentPage(1);
            morePageableData.setLastPage(false);
            mMoreAdapter.replaceData(interestGroupsList);
        } else {
            morePageableData.setCurrentPage(morePageableData.getCurrentPage() + 1);
            mMoreAdapter.addData(interestGroupsList);
        }
        // The keywords are reapplied after every page so highlighting matches the current search
        // text.
        mMoreAdapter.setKeywords(words);
        if (morePageableData.isLastPage()) {
            mMoreAdapter.loadMoreEnd();
        } else {
            mMoreAdapter.loadMoreComplete();
        }
        if (isContest) {
            // Passing null leaves selectedGroups unchanged, so this only re-syncs the second
            // list's check marks.
            checkMoreSearch(null);
        }


    }

    @Override
    public void obtainMoreInterestGroupsFailed(String errorCode) {
        if (mSwipeRefreshLayoutMore != null) {
            mSwipeRefreshLayoutMore.setRefreshing(false);
        }
        if (morePageableData != null && !isOwner) {
            return;
        }
        //token失效
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, this::onMoreRefresh);

        } else if (TextUtils.equals(errorCode, "1000")) {
            emptyView = getLayoutInflater().inflate(R.layout.error_net_work, null);
            Button tv_noFollow = emptyView.findViewById(R.id.no_follow_discover);
            tv_noFollow.setOnClickListener((view) -> {
                onRefresh();
            });
            if (morePageableData == null) {
                mMoreAdapter.setEmptyView(emptyView);
            }

        } else {
            if (isOwner) {
                List<InterestGroups> interestGroupsList = mMoreAdapter.getData();
                if (interestGroupsList != null && interestGroupsList.size() > 0) {//显示上次的数据
                    if (morePageableData == null) {
                        mMoreAdapter.loadMoreEnd();
                    }
                } else {
                    emptyView = getLayoutInflater().inflate(R.layout.error_net_work, null);
                    Button tv_noFollow = emptyView.findViewById(R.id.no_follow_discover);
                    tv_noFollow.setOnClickListener((view) -> {
                        onRefresh();
                    });
                    if (morePageableData == null) {
                        mMoreAdapter.setEmptyView(emptyView);
                    }
                }
            } else {

                emptyView = getLayoutInflater().inflate(R.layout.empty_user_message, null);
                mMoreAdapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void afterDeleteGroup(String errorCode, int position) {
        if (TextUtils.isEmpty(errorCode)) {
            if (searchPageableData != null && followData != null) {
                InterestGroups groups = mAdapter.getData().get(position);
                for (InterestGroups group : followData) {
                    if (TextUtils.equals(group.getGroupName(), groups.getGroupName())) {
                        followData.remove(group);
                        // Breaking right after the removal stops the for-each loop before it
                        // iterates the changed list, which would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }

            }
            mAdapter.remove(position);

            // A search list emptied by deletes gets the empty search view, and tapping it leaves
            // search.
            if (searchPageableData != null && mAdapter.getData().size() <= 0) {
                View emptySearchView = getLayoutInflater().inflate(R.layout.empty_user_search, null);
                emptySearchView.setOnClickListener((View v) -> endSearch());
                mAdapter.setEmptyView(emptySearchView);
            }
        } else if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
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

    /**
     * Wires search mode to the input: touching the field enters search even with empty text, the
     * overlay view leaves search when tapped, and text changes run a new search on each keystroke.
     */
    private void initSearch() {
        searchView.setOnClickListener(v -> {
            endSearch();
        });
        searchView.setVisibility(View.GONE);
        searchInput.setOnTouchListener((View v, MotionEvent event) -> {
            startSearch(searchInput.getText().toString());
            // Returning false lets the EditText still handle the touch for focus and cursor
            // placement.
            return false;
        });
        searchInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            switch (actionId) {
                // IME_NULL covers the hardware Enter key; both actions only hide the keyboard,
                // because results already follow each keystroke.
                case EditorInfo.IME_NULL:
                case EditorInfo.IME_ACTION_SEARCH:
                    KeyboardUtils.hideSoftInput(this);
                    break;
            }
            return false;
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // words is stored before startSearch so second-list requests opened from these
                    // results use the same text.
                    words = s.toString().trim();
                    startSearch(s.toString().trim());
                } else {
                    // Emptying the field cancels the pending search and shows the overlay, but
                    // stays in search mode until endSearch.
                    if (searchSubscriber != null && !searchSubscriber.isDisposed()) {
                        searchSubscriber.dispose();
                    }
                    searchView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing delete on an empty field leaves search mode.
        if (keyCode == KeyEvent.KEYCODE_DEL &&
                TextUtils.isEmpty(searchInput.getText().toString())) {
            endSearch();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On the first call it enters search mode: it creates searchPageableData, disables
     * pull-to-refresh, shows the overlay, sets check visibility (on only in contest mode) and
     * moves the current rows into followData. Each call then makes sure morePageableData exists
     * and starts a fresh search.
     */
    private void startSearch(String text) {
        if (searchPageableData == null) {
            searchPageableData = new PageableData();
            searchInput.setCursorVisible(true);
            mSwipeRefreshLayout.setEnabled(false);
            visibleAndGone(true);
            mAdapter.setKeywords(text);
            if (isContest) {
                mAdapter.setNeedcheck(true);
            } else {
                mAdapter.setNeedcheck(false);
            }
            if (mAdapter.getData() != null) {
                // After a failed owner load the adapter has no useful rows, so followData keeps
                // what it already holds.
                if (!loadGroupFail) {
                    if (followData == null) {
                        followData = new ArrayList<>();
                    }
                    followData.clear();
                    if (mAdapter != null) {
                        followData.addAll(mAdapter.getData());
                    }
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }

            }
        }
        if (morePageableData == null) {
            morePageableData = new PageableData();
        }
        searchGroup(text, true);
        isSearching = true;
    }

    /**
     * Leaves search mode only if it is on, so extra calls are harmless; isSearching is cleared in
     * either case. It restores the saved list, the last empty view and the main list's paging
     * state, and in contest mode re-syncs check marks.
     */
    private void endSearch() {
        if (searchPageableData != null) {
            searchPageableData = null;
            searchInput.setCursorVisible(false);
            mSwipeRefreshLayout.setEnabled(true);
            KeyboardUtils.hideSoftInput(this);
            visibleAndGone(false);
            mAdapter.setKeywords(null);
            mAdapter.setNeedcheck(true);
            if (emptyView != null) {
                mAdapter.setEmptyView(emptyView);
            }
            if (followData != null) {
                mAdapter.replaceData(followData);
                if (mPageableData.isLastPage()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else {
                // With no saved list the main list is simply emptied.
                mAdapter.getData().clear();
                mAdapter.loadMoreComplete();
            }
            if (isContest) {
                restoreSelectedGroup();
            }
        }
        isSearching = false;
    }

    /**
     * Runs the search for text. Empty text cancels any pending request and stops the spinner.
     * refresh true resets the page to 1; false moves it up by one, but only the text is sent and
     * success always marks the last page, so results arrive as one page.
     */
    private void searchGroup(String text, boolean refresh) {
        if (text.length() == 0) {
            if (searchSubscriber != null && !searchSubscriber.isDisposed()) {
                searchSubscriber.dispose();
            }
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        if (refresh) {
            searchPageableData.setCurrentPage(1);
            searchPageableData.setLastPage(false);
        } else {
            searchPageableData.setCurrentPage(searchPageableData.getCurrentPage() + 1);
        }
        mAdapter.setKeywords(text);
        // Cancelling the previous request stops an older, slower response from overwriting newer
        // results.
        if (searchSubscriber != null && !searchSubscriber.isDisposed()) {
            searchSubscriber.dispose();
        }
        searchSubscriber = new ModelSubscriber<InterestGroupsContain>() {
            @Override
            public void onSuccess(InterestGroupsContain detail) {
                visibleAndGone(false);
                mSwipeRefreshLayout.setRefreshing(false);
                List<InterestGroups> interestGroupsList = new ArrayList<>();
                //显示数据

                if (detail != null && detail.getGroups() != null && detail.getGroups().size() > 0) {
                    InterestGroups titleRow = new InterestGroups();
                    titleRow.setTitle(UserPublishInterestGroupsActivity.this.getResources().getString(R.string.user_setting_interest_groups));
                    titleRow.setType(InterestGroups.TITLE);
                    interestGroupsList.add(titleRow);
                    List<InterestGroups> mList = detail.getGroups();
                    for (InterestGroups interestGroups : mList) {
                        interestGroups.setType(InterestGroups.ITEM);
                        interestGroups.setTag(InterestGroups.ITEM_MY_GROUPS);
                        interestGroupsList.add(interestGroups);
                    }
                    InterestGroups interestGroups = new InterestGroups();
                    interestGroups.setType(InterestGroups.MORE);
                    interestGroups.setTag(InterestGroups.MY_GROUPS);
                    interestGroupsList.add(interestGroups);
                    InterestGroups dividerRow = new InterestGroups();
                    dividerRow.setType(InterestGroups.DIVIDER);
                    interestGroupsList.add(dividerRow);
                }
                if (detail != null && detail.getOtherGroups() != null && detail.getOtherGroups().size() > 0) {
                    InterestGroups titleRow = new InterestGroups();
                    titleRow.setTitle(UserPublishInterestGroupsActivity.this.getResources().getString(R.string.user_orther_interest_groups));
                    titleRow.setType(InterestGroups.TITLE);
                    interestGroupsList.add(titleRow);
                    List<InterestGroups> mList = detail.getOtherGroups();
                    for (InterestGroups interestGroups : mList) {
                        interestGroups.setType(InterestGroups.ITEM);
                        interestGroups.setTag(InterestGroups.ITEM_ORTHER_GROUPS);
                        interestGroupsList.add(interestGroups);
                    }
                    InterestGroups interestGroups = new InterestGroups();
                    interestGroups.setType(InterestGroups.MORE);
                    interestGroups.setTag(InterestGroups.OTHER_GROUPS);
                    interestGroupsList.add(interestGroups);
                }
                // Always the last page, so loadMoreEnd(false) below closes paging.
                searchPageableData.setLastPage(true);
                mAdapter.replaceData(interestGroupsList);
                // No results shows the empty search view; tapping it only hides the keyboard.
                if (mAdapter.getData().size() <= 0) {
                    View emptySearchView = getLayoutInflater().inflate(R.layout.empty_user_search, null);
                    emptySearchView.setOnClickListener((View v) -> hideSoftInput());
                    mAdapter.setEmptyView(emptySearchView);
                }
                if (searchPageableData.isLastPage()) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (isContest) {
                    restoreSelectedGroup();
                }
            }

            @Override
            public void onFailure(String errorCode) {
                visibleAndGone(false);
                mSwipeRefreshLayout.setRefreshing(false);

                // A failed refresh clears the old results; the retry button reruns the search with
                // the current text and the same refresh flag.
                if (refresh) {
                    List<InterestGroups> interestGroupsList = new ArrayList<>();
                    mAdapter.replaceData(interestGroupsList);
                }

                if (mAdapter.getData().size() <= 0) {
                    View emptyErrorView = getLayoutInflater().inflate(R.layout.error_net_work, null);
                    ((Button) emptyErrorView.findViewById(R.id.no_follow_discover)).setOnClickListener((view) -> {
                        searchGroup(searchInput.getText().toString(), refresh);
                    });
                    mAdapter.setEmptyView(emptyErrorView);
                }
                if (ResponseCode.isInValidToken(errorCode)) {
                    tokenExpired();
                }
                // Only a load-more failure is reported to the adapter's paging footer.
                if (!refresh) {
                    mAdapter.loadMoreFail();
                }
            }
        };
        circleService.searchAllInterestGroups(text).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(searchSubscriber);
    }


    /**
     * The parameter shadows the isSearching field and does not change it. true hides the list,
     * shows the overlay and logs the search analytics event on every call.
     */
    private void visibleAndGone(boolean isSearching) {
        if (isSearching) {
            recyclerView.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            AnalyticsUtils.getInstance().logEvent("Search_enterPoint", "From", "Publish ");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
        }
    }

    private void hideSoftInput() {
        KeyboardUtils.hideSoftInput(this);
    }

    private void tokenExpired() {
        SessionHelper.tokenExpired(this, null);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.done})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.done:
                Intent data = new Intent();
                data.putParcelableArrayListExtra(EXTRA_SELECTED_GROUPS, selectedGroups);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
    }

    @Subscriber
    public void refreshUserCircle(RefreshUserCircleEvent event) {
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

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
        if (currentPosition != -1) {
            mAdapter.notifyDataItem(currentPosition, event);
        }

    }

    @Override
    public void onBackPressed() {
        if (backFlag) {
            backFlag = false;
            KeyboardUtils.hideSoftInput(this);
            frameLayoutContainer.setVisibility(View.VISIBLE);
            mSwipeRefreshLayoutMore.setVisibility(View.GONE);
            mDoneText.setVisibility(View.VISIBLE);
            searchInput.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.group_list);
        } else {
            KeyboardUtils.hideSoftInput(this);
            setResult(Activity.RESULT_OK);
            if (isContest) {
                setResult(Activity.RESULT_CANCELED);
            }
            finish();
        }
    }

    /**
     * Toggles groups in selectedGroups by equality (null only re-syncs), then sets every
     * second-list row's check mark from membership and rebinds the whole list.
     */
    public void checkMoreSearch(InterestGroups groups) {

        int index = selectedGroups.indexOf(groups);
        if (index > -1) {
            selectedGroups.remove(groups);
        } else {
            if (groups != null) {
                selectedGroups.add(groups);
            }
        }
        for (InterestGroups group : mMoreAdapter.getData()) {
            int findindex = selectedGroups.indexOf(group);
            if (findindex > -1) {
                group.setPublishWorkChecked(true);
            } else {
                group.setPublishWorkChecked(false);
            }
        }
        mMoreAdapter.notifyDataSetChanged();
    }

    @Subscriber
    public void vipChanged(VipChangedEvent event) {
        onRefresh();
        if (VipManager.getInstance(this).checkVipstatus()) {
            mDoneText.setText(getResources().getString(R.string.Done) + "(" + selectedGroups.size() + "/3)");
        } else {
            mDoneText.setText(getResources().getString(R.string.Done));
        }
        checkVipAdView();

    }

    /**
     * Shows the VIP banner for statuses 0 and 2, each with its own text, and hides it for any
     * other status and always in contest mode. The click listener is set even while hidden; its
     * analytics label uses 0 for status 0 and 1 for anything else.
     */
    private void checkVipAdView() {
        if(isContest){
            mVipAdView.setVisibility(View.GONE);
            return;
        }
        int vipStatus = VipManager.getInstance(this).getVipStatus();
        if (vipStatus == 0) {
            mAdContentText.setText(R.string.string_publish_group_ad_content);
            mMoreAdText.setText(R.string.check_open_vip_more_groups);
            mVipAdView.setVisibility(View.VISIBLE);
            AnalyticsUtils.getInstance().logEvent("Vip_Guide", "Show", "[group_list]_[0]");
        } else if (vipStatus == 2) {
            mAdContentText.setText(R.string.string_publish_group_ad_more);
            mMoreAdText.setText(R.string.check_renew_vip_more);
            mVipAdView.setVisibility(View.VISIBLE);
            AnalyticsUtils.getInstance().logEvent("Vip_Guide", "Show", "[group_list]_[1]");
        } else {
            mVipAdView.setVisibility(View.GONE);
        }
        mVipAdView.setOnClickListener(v -> {
            VipManager.getInstance(this).launchVipHome(this);
            AnalyticsUtils.getInstance().logEvent("Vip_Guide", "Click", "[group_list]_[" + (vipStatus == 0 ? 0 : 1) + "]");
        });
    }
}
