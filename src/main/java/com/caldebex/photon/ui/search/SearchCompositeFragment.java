/*
 * Shows a combined search page: one request returns users, tags, contests, groups, posts and
 * articles, and each non-empty list becomes one titled section in a CompositeAllAdapter. initData
 * reads the terms from the arguments, starts the first load and wires the adapter's click
 * callbacks back to this fragment. A later StartSearchEvent replaces the terms and reloads. Follow
 * and join actions show a loading flag on the row, update it locally on success and post events.
 * This fragment and other screens use those events to keep follow state, membership, remarks,
 * deletions and post details in step. EventBus registration in initData is paired with
 * unregistration in onDestroy.
 */
package com.caldebex.photon.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.DeletePictureEvent;
import com.caldebex.photon.event.RefreshDetailEvent;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.event.SearchTabEvent;
import com.caldebex.photon.event.StartSearchEvent;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.activity.SearchActivity;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.fragment.post.PostListItemDecoration;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhihu.matisse.internal.utils.SizeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the adapter's listener for group, follow and load-more clicks, so the adapter only
 * reports row actions and this fragment performs the network calls and analytics logging.
 */
public class SearchCompositeFragment extends BaseFragment implements GroupActionListener,
        FollowListener<UserSearchResult>, CompositeAllAdapter.OnLoadMoreClickListener {
    /**
     * Argument key under which newInstance stores the search terms and initData reads them back.
     */
    private static final String EXTRA_DATA = "extra_data";
    /**
     * These three views are left package-private because SearchCompositeFragment_ViewBinding, in
     * the same package, assigns them directly from the inflated layout.
     */
    RecyclerView mRecyclerView;
    MultiStateView mSearchStateView;
    Button mBtnReLoad;

    CompositeAllAdapter mAdapter;
    /**
     * Terms of the search currently shown, used again by the reload button; set from the arguments
     * and replaced by each non-empty StartSearchEvent.
     */
    private String terms;
    private HomeService mHomeService;
    private CircleService mCircleService;
    private MaterialDialog mDialog;
    /**
     * Subscriber of the search in flight, kept so that a new or cleared search can dispose it
     * before a late response overwrites the list.
     */
    private ModelSubscriber<BaseSearch> modelSubscriber;

    /**
     * Inflated once by initEmptyView and handed to the adapter whenever a search yields no
     * sections or the query is cleared.
     */
    private View mEmptyView;
    /**
     * Text from the latest StartSearchEvent, used as the prefix of analytics labels; unlike terms
     * it is not filled from the arguments.
     */
    private String keyWord = "";

    /**
     * Terms travel in the fragment arguments rather than a field, so initData can read them back
     * when the framework recreates the fragment.
     */
    public static SearchCompositeFragment newInstance(String terms) {
        SearchCompositeFragment fragment = new SearchCompositeFragment();
        Bundle argument = new Bundle();
        argument.putString(EXTRA_DATA, terms);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Retrofit proxies: HomeService serves the composite search and user follow, CircleService
        // the group join.
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
        mCircleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_composite, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before the first load so no search or follow event posted while the page is
        // open is missed.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            terms = bundle.getString(EXTRA_DATA);
            // This only starts the request; its result is delivered through the main-thread
            // scheduler after initData returns, by which time mAdapter below has been created.
            loadCompositeData(terms);
        }
        initEmptyView();
        mAdapter = new CompositeAllAdapter();
        mAdapter.setGroupsListener(this);
        mAdapter.setFollowListener(this);
        mAdapter.setOnLoadMoreClickListener(this);
        mAdapter.setKeyWords(terms);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Converts 8dp to pixels for the gap that the decoration puts between sections.
        mRecyclerView.addItemDecoration(new PostListItemDecoration((int) SizeUtils.dp2px(getActivity(), 8)));
        mDialog = new MaterialDialog.Builder(getContext())
                .progress(true, 0)
                .build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        // Retry reloads the terms last searched: those from the arguments, or the latest keyWord
        // received through StartSearchEvent.
        mBtnReLoad.setOnClickListener(v -> loadCompositeData(terms));

        /*
         * 添加滑动探测
         * */
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Positions here are section indexes, because each adapter item is one
                // BaseSearchResult section.
                int firstItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The size check keeps get() in range, for example while the list is still empty
                // and the first visible position does not index a loaded section.
                if (mAdapter.getData().size() > firstItemPosition && mAdapter.getData().get(firstItemPosition) != null &&
                        mAdapter.getData().get(firstItemPosition).getSearchResultList() != null &&
                        !mAdapter.getData().get(firstItemPosition).getSearchResultList().isEmpty() &&
                        mAdapter.getData().get(firstItemPosition).getSearchResultList().get(0) instanceof DiscoverHotspot) {
                    AnalyticsUtils.getInstance().logEvent("Search_Conversion", "View_Post", 1);
                    // The listener removes itself after the first hit, so the post-view event is
                    // logged at most once per initData run. For example, with a user section at 0
                    // and a post section at 1, it fires once the post section becomes the first
                    // visible item.
                    mRecyclerView.removeOnScrollListener(this);
                }
            }

        });
    }

    private void initEmptyView() {
        // Inflated without a parent because the adapter attaches it later as its empty view.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_user_search, null);
        TextView textView = mEmptyView.findViewById(com.valvarel.pixbe.R.id.empty_content);
        textView.setText(R.string.empty_user_search);
        ImageView imageView = mEmptyView.findViewById(R.id.empty_image);
        imageView.setImageResource(R.drawable.icon_search_group_no_result);
    }


    private void loadCompositeData(String terms) {
        // Disposing the previous subscriber means only the newest request can reach onSuccess or
        // onFailure, so quick successive searches cannot show results out of order.
        if (modelSubscriber != null && !modelSubscriber.isDisposed()) {
            modelSubscriber.dispose();
        }
        modelSubscriber = new ModelSubscriber<BaseSearch>() {
            @Override
            public void onSuccess(BaseSearch baseSearch) {
                // The state view shows content even when every list is empty, so that the
                // adapter's empty view is visible inside it.
                mSearchStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // Sections are appended in a fixed order: user, tag, contest, group, post,
                // article. Each is added only if its list is non-empty. For example, 3 users, no
                // tags and 5 posts give two sections: users first, then posts.
                List<BaseSearchResult> models = new ArrayList<>();
                List<UserSearchResult> user_search_results = baseSearch.getUserList();
                if (user_search_results != null && user_search_results.size() > 0) {
                    BaseSearchResult result = new BaseSearchResult();
                    result.setSearchResultList(new ArrayList(user_search_results));
                    result.setTitle(getString(R.string.search_user_title));
                    result.setMoreResult(getString(R.string.search_more_result_for_user));
                    result.setType(SearchConstants.TYPE_USER);
                    models.add(result);
                }
                List tag_search_results = baseSearch.getTagList();
                if (tag_search_results != null && tag_search_results.size() > 0) {
                    BaseSearchResult result = new BaseSearchResult();
                    result.setSearchResultList(new ArrayList(tag_search_results));
                    result.setTitle(getString(R.string.search_tag_title));
                    result.setMoreResult(getString(R.string.search_more_result_for_tag));
                    result.setType(SearchConstants.TYPE_TAG);
                    models.add(result);
                }
                List contest_search_results = baseSearch.getContestList();
                // Contests also need the remote config to allow contest display; otherwise their
                // results are dropped even when returned.
                if (contest_search_results != null && contest_search_results.size() > 0 && ConfigManager.getInstance(getActivity()).hasContestDisplay()) {
                    BaseSearchResult result = new BaseSearchResult();
                    result.setSearchResultList(new ArrayList(contest_search_results));
                    result.setTitle(getString(R.string.contest_string));
                    result.setType(SearchConstants.TYPE_CONTEST);
                    result.setMoreResult(getString(R.string.homesearch_contest_more));
                    models.add(result);
                }

                List<InterestGroups> groups = baseSearch.getGroupList();
                if (groups != null && groups.size() > 0) {
                    BaseSearchResult result = new BaseSearchResult();
                    result.setSearchResultList(new ArrayList(groups));
                    result.setTitle(getString(R.string.search_circle_title));
                    result.setMoreResult(getString(R.string.search_more_result_for_group));
                    result.setType(SearchConstants.TYPE_GROUP);
                    models.add(result);
                }
                List postList = baseSearch.getPostList();
                if (postList != null && !postList.isEmpty()) {
                    BaseSearchResult result = new BaseSearchResult();
                    result.setSearchResultList(new ArrayList(postList));
                    result.setTitle(getString(R.string.works));
                    result.setMoreResult(getString(R.string.search_more_result_for_works));
                    result.setType(SearchConstants.TYPE_POST);
                    models.add(result);
                }

                List articleList = baseSearch.getArticleSearchResults();
                if (articleList != null && articleList.size() > 0) {
                    BaseSearchResult result = new BaseSearchResult();
                    result.setSearchResultList(new ArrayList(articleList));
                    result.setTitle(getResources().getString(R.string.articles));
                    result.setType(SearchConstants.TYPE_ARTICLE);
                    result.setMoreResult(getString(R.string.search_more_article));
                    models.add(result);
                }

                // With no sections the list is cleared and the shared empty view is shown instead
                // of a blank content area.
                if (models.size() > 0) {
                    mAdapter.setNewData(models);
                } else {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(mEmptyView);
                }
            }

            @Override
            public void onFailure(String errorCode) {
                // The error state is where the reload button sits, and it retries with terms.
                mSearchStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        };
        // The loading state is set before subscribing so it covers the whole request; the fixed
        // second argument of compositeSearch is passed unchanged on every search.
        mSearchStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // Network work runs off the main thread and results come back on it. Binding until DESTROY
        // drops a response that arrives after the fragment is destroyed.
        mHomeService.compositeSearch(terms, 2)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
                .subscribe(modelSubscriber);
    }

    @Override
    public void onGroupItemClick(InterestGroups groups) {
        // Each result action logs the current keyWord with its own suffix and records the same
        // code in the static SearchActivity.keyWordType.
        Intent intent = CircleDetailActivity.generateIntent(getContext(), groups, "Search");
        startActivity(intent);
        AnalyticsUtils.getInstance().logEvent("Search_Conversion", "ResultAction", keyWord + "_32");
        SearchActivity.keyWordType = "32";
    }

    @Override
    public void onJoinGroupClick(final InterestGroups groups, final int position) {
        // The join runs only inside the sessionOpened callback given to SessionHelper. An empty
        // cancel-callback array is passed, so no extra cancel handling is registered.
        SessionHelper.isSessionOpened(getActivity(), new SessionHelper.SessionOpenCallback() {
            @Override
            public void sessionOpened() {
                // The loading flag is raised before the request and cleared on both outcomes. The
                // whole list is redrawn because the group row's position within its section is not
                // used here.
                groups.setFollowLoading(true);
                mAdapter.notifyDataSetChanged();
                AnalyticsUtils.getInstance().logEvent("Search_Conversion", "ResultAction", keyWord + "_31");
                SearchActivity.keyWordType = "31";
                // Groups are joined by name. Binding until DESTROY_VIEW ends the call when the
                // view goes away, since its callbacks touch the adapter.
                mCircleService.joinInterestGroups(groups.getGroupName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindUntilEvent(SearchCompositeFragment.this, FragmentEvent.DESTROY_VIEW))
                        .subscribe(new ModelSubscriber<AccountInfo>() {
                            @Override
                            public void onSuccess(AccountInfo data) {
                                groups.setFollowLoading(false);
                                mAdapter.notifyDataSetChanged();
                                joinInterestGroupsSuccess(groups, position);
                            }

                            @Override
                            public void onFailure(String errorCode) {
                                groups.setFollowLoading(false);
                                mAdapter.notifyDataSetChanged();
                                joinInterestGroupsFailed(errorCode);
                            }
                        });
            }
        }, new LoginHelper.CancelCallback[0]);

    }

    @Override
    public void onFollowUserClick(final UserSearchResult detail, final int position) {
        // The follow flow mirrors the group join. It logs three analytics events, then marks the
        // row loading and redraws just that adapter position.
        SessionHelper.isSessionOpened(getActivity(), new SessionHelper.SessionOpenCallback() {
            @Override
            public void sessionOpened() {
                AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "Action", "1");
                AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "Search");
                AnalyticsUtils.getInstance().logEvent("Search_Conversion", "ResultAction", keyWord + "_11");
                SearchActivity.keyWordType = "11";
                detail.setFollowLoading(true);
                mAdapter.notifyItemChanged(position);
                mHomeService.followUser(detail.getAuthor())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindUntilEvent(SearchCompositeFragment.this, FragmentEvent.DESTROY_VIEW))
                        .subscribe(new ModelSubscriber<AccountInfo>() {
                            @Override
                            public void onSuccess(AccountInfo data) {
                                // No redraw is done here because followUserSuccess updates and
                                // notifies the same position itself.
                                detail.setFollowLoading(false);
                                followUserSuccess(detail, position);
                            }

                            @Override
                            public void onFailure(String errorCode) {
                                detail.setFollowLoading(false);
                                mAdapter.notifyItemChanged(position);
                                followUserFailed(errorCode);
                            }
                        });
            }
        }, new LoginHelper.CancelCallback[0]);
    }


    @Override
    public void onUserClick() {
        AnalyticsUtils.getInstance().logEvent("Search_Conversion", "ResultAction", keyWord + "_12");
        SearchActivity.keyWordType = "12";
    }

    @Override
    public void onTagItemClick() {
        AnalyticsUtils.getInstance().logEvent("Search_Conversion", "ResultAction", keyWord + "_21");
        SearchActivity.keyWordType = "21";
    }

    @Override
    public void onLoadMore(int type) {
        // The section's type is broadcast as a SearchTabEvent; this fragment has no subscriber for
        // it, so some other receiver acts on it.
        EventBus.getDefault().post(new SearchTabEvent(type));
    }

    private void followUserSuccess(UserSearchResult detail, int position) {
        // Both follow and join use the same failure handling: an invalid-token code sends the user
        // through SessionHelper.tokenExpired with a no-op cancel, and any other code becomes a
        // toast.
        detail.setFollow(true);
        // This is an optimistic local bump by one, with no server count read back. The posted
        // event also reaches updateFollowResult, which skips this row because its follow flag is
        // already true.
        detail.setFansCount(detail.getFansCount() + 1);
        mAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(new RefreshUserFollowEvent(detail.getAuthor(), detail.getHeaderUrl(), detail.getNickName(), true));
    }

    private void followUserFailed(String errcode) {
        if (ResponseCode.isInValidToken(errcode)) {
            SessionHelper.tokenExpired(getActivity(), new LoginHelper.CancelCallback() {
                @Override
                public void onResultCancel() {

                }
            });
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errcode);
        }
    }

    /**
     * Like the follow path, membership and the member count are updated locally by one. The
     * RefreshUserCircleEvent posted next also reaches refreshUserCircle, which only copies the
     * same member flag back.
     */
    final void joinInterestGroupsSuccess(InterestGroups groups, int position) {
        groups.setMember(true);
        groups.setAccountCount(groups.getAccountCount() + 1);
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new RefreshUserCircleEvent(groups));
    }

    final void joinInterestGroupsFailed(String errcode) {
        if (ResponseCode.isInValidToken(errcode)) {
            SessionHelper.tokenExpired(getActivity(), new LoginHelper.CancelCallback() {
                @Override
                public void onResultCancel() {

                }
            });
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errcode);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy to match the registration in initData, so the bus holds no
        // reference to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber
    public void updateSearchResult(StartSearchEvent event) {
        // A non-empty keyword updates the adapter's highlight text and terms before reloading, so
        // a later retry repeats this search.
        keyWord = event.getResult();
        if (!TextUtils.isEmpty(keyWord)) {
            if (mAdapter != null) {
                mAdapter.setKeyWords(keyWord);
            }
            terms = keyWord;
            loadCompositeData(keyWord);
        } else {
            // An empty keyword clears the results, shows the empty view and disposes the pending
            // search so a late response cannot refill the list.
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mEmptyView);
            if (modelSubscriber != null) {
                modelSubscriber.dispose();
            }
        }
    }

    @Subscriber
    public void updateFollowResult(RefreshUserFollowEvent event) {
        // Every user row in every section whose author matches is updated, not only the row that
        // was tapped.
        if (!TextUtils.isEmpty(event.getAccount())) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                for (ISearchResult result : mAdapter.getData().get(i).getSearchResultList()) {
                    if (result instanceof UserSearchResult) {
                        UserSearchResult userSearchResult = (UserSearchResult) result;
                        // Rows already in the reported state are skipped, so a repeated event is
                        // not double-counted. For example, status true on a row with follow false
                        // and 10 fans gives follow true and 11 fans; status false on that row then
                        // brings it back to 10.
                        if (userSearchResult.getAuthor().equals(event.getAccount()) && userSearchResult.isFollow() != event.isStatus()) {
                            userSearchResult.setFollow(event.isStatus());
                            userSearchResult.setFansCount(userSearchResult.getFansCount() + (event.isStatus() ? 1 : -1));
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscriber
    public void refreshUserCircle(RefreshUserCircleEvent event) {
        // Groups are matched by name and only the member flag is copied; the member count shown in
        // the row is left as it is.
        for (BaseSearchResult baseSearchResult : mAdapter.getData()) {
            for (ISearchResult result : baseSearchResult.getSearchResultList()) {
                if (result instanceof InterestGroups) {
                    InterestGroups groups = (InterestGroups) result;
                    if (groups.getGroupName().equals(event.getDetail().getGroupName())) {
                        groups.setMember(event.getDetail().isMember());
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscriber
    public void deletePicture(DeletePictureEvent event) {
        if (mAdapter != null) {
            // Removing the deleted post is left to the adapter, keyed by author and permlink.
            mAdapter.deledePost(event.getAuthor(), event.getPermlink());
        }
    }

    @Subscriber
    public void reMarkName(RemakeNameEvent event) {
        // An empty list has no post rows to rename, so the event is ignored.
        List<BaseSearchResult> searchResults = mAdapter.getData();
        if (searchResults == null || searchResults.size() == 0) {
            return;
        }
        if (searchResults.size() > 0) {
            BaseSearchResult baseResult = searchResults.get(0);
            // Only the first section is examined, and only when it is the post section.
            if (baseResult.getType() == SearchConstants.TYPE_POST) {
                for (ISearchResult iSearchResult : baseResult.getSearchResultList()) {
                    if (iSearchResult instanceof DiscoverHotspot) {
                        DiscoverHotspot hotspot = (DiscoverHotspot) iSearchResult;
                        if (hotspot.getAuthor().equals(event.getAccountName())) {
                            hotspot.setFollowingRemark(event.getRemakeName());
                            mAdapter.notifyItemChanged(0);
                            // The search stops at the first post by that author, so later posts by
                            // the same author in the section keep their old remark.
                            break;
                        }
                    }
                }
            }
        }
    }

    @Subscriber
    public void refreshDetailEvent(RefreshDetailEvent event) {
        if (event.getDiscoverHotspot() != null && mAdapter != null) {
            // The changed post is passed to the adapter, which updates its own rows.
            mAdapter.resetPhotoData(event.getDiscoverHotspot());
        }
    }
}
