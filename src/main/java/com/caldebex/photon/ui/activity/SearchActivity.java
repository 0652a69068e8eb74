/*
 * Runs a search screen made of a text field, a pager of result pages and a list of suggested
 * terms. Typing posts a StartSearchEvent on EventBus with the trimmed text and, while
 * mNeedAssociate is set, asks HomeService for suggestions. Pressing search, picking a suggestion
 * or receiving a SearchEvent fills in the term, records it in a per-nickname history list and
 * posts the term for the pages. The EXTRA_FROM value decides group-only mode, where only the
 * groups page is built and the tabs and suggestions stay hidden.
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
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.SearchEvent;
import com.caldebex.photon.event.SearchTabEvent;
import com.caldebex.photon.event.StartSearchEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.adapter.LocalListAdapter;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.fragment.SearchArticleFragment;
import com.caldebex.photon.ui.fragment.SearchContestFragment;
import com.caldebex.photon.ui.fragment.SearchGroupsNetworkFragment;
import com.caldebex.photon.ui.fragment.SearchNetworkResultFragment;
import com.caldebex.photon.ui.fragment.SearchPostFragment;
import com.caldebex.photon.ui.search.ISearchResult;
import com.caldebex.photon.ui.search.MatchingSearchResult;
import com.caldebex.photon.ui.search.SearchCompositeFragment;
import com.caldebex.photon.ui.search.SearchMatchingAdapter;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.XEditText;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Compared with the EXTRA_FROM value to switch on group-only mode.
     */
    private static final String fromGroupOnly = "CircleRecommend";
    public static final String PARAMS_TAB_POSITION = "tab_position";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_FROM = "From";
    public static final String DEFAULT_SEARCH_HISTORY = "search_history";
    /**
     * Static, so its value is shared by every instance of this screen; onDestroy logs the last
     * keyword only while it equals "OO".
     */
    public static String keyWordType = "OO";
    @BindView(R.id.search_input)
    XEditText searchInput;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.search_content)
    ViewPager mViewPager;

    @BindView(R.id.rv_search_matching)
    RecyclerView mRecyclerView;


    /**
     * Pages in tab order are composite, users, tags, the optional contest page, groups, posts and
     * articles; in group-only mode the list holds the groups page alone.
     */
    private List<Fragment> mFragments;
    /**
     * Requested tab index, reset to 0 when it is not below the page count.
     */
    private int position = 0;
    private SearchCompositeFragment compositeFragment;
    private SearchNetworkResultFragment userFragment;
    private SearchNetworkResultFragment tagFragment;
    private SearchGroupsNetworkFragment groupsFragment;

    /**
     * Last query submitted from the keyboard.
     */
    private String keyTag;
    /**
     * Last searched term; onDestroy logs it.
     */
    private String keyWord = "";

    private SearchMatchingAdapter mAdapter;

    /**
     * Entry source taken from EXTRA_FROM; it selects group-only mode and is logged as the entry
     * point.
     */
    private String mFrom;

    /**
     * An index past the last page falls back to the first tab in initData.
     */
    public static void startSearchActivity(Context context, int tabPosition, String from) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(PARAMS_TAB_POSITION, tabPosition);
        intent.putExtra(SearchActivity.EXTRA_FROM, from);
        context.startActivity(intent);
    }

    /**
     * initData fills in this key, searches it at once and adds it to history.
     */
    public static void startSearchActivity(Context context, String strKey, String from) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_DATA, strKey);
        intent.putExtra(SearchActivity.EXTRA_FROM, from);
        context.startActivity(intent);
    }

    /**
     * The literal matches fromGroupOnly, so the screen opens in group-only mode.
     */
    public static void startSearchForGroup (Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        //只搜索群组
        intent.putExtra(SearchActivity.EXTRA_FROM, "CircleRecommend");
        context.startActivity(intent);
    }

    private HomeService mHomeService;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The suggestion requests in loadSearchAssociate go through this service.
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A passed key is searched before the pages exist; the composite page is created
        // afterwards and receives the key through newInstance.
        String strKey = getIntent().getStringExtra(EXTRA_DATA);
        if (!TextUtils.isEmpty(strKey)) {
            searchInput.setText(strKey);
            startSearch(strKey);
            addToSearchHistory(strKey);
        }

        mFrom = getIntent().getStringExtra(EXTRA_FROM);

        compositeFragment = SearchCompositeFragment.newInstance(strKey);
        // Tags are created with 1 and users with 2, but users are added to the list first, so
        // users sit at tab 1 and tags at tab 2.
        tagFragment = SearchNetworkResultFragment.newInstance(1);
        userFragment = SearchNetworkResultFragment.newInstance(2);
        groupsFragment =  SearchGroupsNetworkFragment.newInstance();
        SearchPostFragment postFragment =  SearchPostFragment.newInstance();
        SearchArticleFragment articleFragment = SearchArticleFragment.newInstance();
        mFragments = new ArrayList<>();

        mFragments.add(compositeFragment);
        mFragments.add(userFragment);
        mFragments.add(tagFragment);
        // The contest page takes index 3 when the config enables it, which moves groups, posts and
        // articles up by one; getAnalyPos maps this back for analytics.
        if (ConfigManager.getInstance(this).hasContestDisplay()) {
            SearchContestFragment contestFragment = SearchContestFragment.newInstance();
            mFragments.add(contestFragment);
        }
        mFragments.add(groupsFragment);
        mFragments.add(postFragment);
        mFragments.add(articleFragment);

        // With one page left, any requested tab above 0 is reset by the check below.
        if (TextUtils.equals(fromGroupOnly, mFrom)) {
            mFragments.clear();
            mFragments.add(groupsFragment);
            mTabLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }

        LocalListAdapter pagerAdapter = new LocalListAdapter(this, getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps every page loaded while the user moves between tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setupWithViewPager(mViewPager);

        position = getIntent().getIntExtra(PARAMS_TAB_POSITION, 0);
        int size = mFragments.size();
        // For example, tab 4 requested in group-only mode, where size is 1, becomes tab 0.
        if (position >= size) {
            position = 0;
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                AnalyticsUtils.getInstance().logEvent("Search_Conversion", "Click", getAnalyPos(index));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        mViewPager.setCurrentItem(position);
        AnalyticsUtils.getInstance().logEvent("Search_Conversion", "Click", getAnalyPos(position));

        // Handles the keyboard search action or enter. Empty trimmed text returns false so the key
        // is not consumed; otherwise the keyboard hides, the search runs and the suggestions are
        // hidden.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                String keyStr = searchInput.getTrimmedString();
                if (TextUtils.isEmpty(keyStr)) {
                    return false;
                }

                keyTag = keyStr;
                KeyboardUtils.hideSoftInput(this);
                startSearch(keyTag);
                AnalyticsUtils.getInstance().logEvent("Search_Conversion", "search", keyTag);
                mRecyclerView.setVisibility(View.GONE);
                return true;
            }
            return false;
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit that leaves text posts the trimmed text for the pages; emptying the
                // field posts nothing here.
                if (s.length() != 0) {
                    EventBus.getDefault().post(new StartSearchEvent(s.toString().trim()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Suggestions are fetched only for non-empty text while mNeedAssociate is set;
                // otherwise the list is cleared.
                if (s.length() > 0 && mNeedAssociate) {
                    loadSearchAssociate(s.toString());
                } else {
                    mAdapter.setNewData(null);
                }
            }
        });
        // The field's clean action closes the screen.
        searchInput.setOnTextCleanClickListener(this::finish);
        AnalyticsUtils.getInstance().logEvent("Search_enterPoint", "From", mFrom);

        mAdapter = new SearchMatchingAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(this);
        searchInput.requestFocus();

    }

    /**
     * With the contest page shown, index 3 maps to 6 and indexes 4, 5 and 6 map to 3, 4 and 5, so
     * the other tabs keep the numbers they have without it.
     */
    private int getAnalyPos(int position) {
        //显示比赛页时，调整埋点用的页位置
        if (ConfigManager.getInstance(this).hasContestDisplay()) {
            int mPos = position;
            if (position >= 3) {
                if (position == 3) {
                    mPos = 6;
                } else {
                    mPos = position - 1;
                }
            }
            return mPos;
        } else {
            return position;
        }
    }

    /**
     * History is stored under the user's nickname, or under DEFAULT_SEARCH_HISTORY when no user
     * info exists; the term is removed if present and put first, so it appears once.
     */
    private void addToSearchHistory(String keyWord) {
        UserInfoDetail detail = Session.tryToGetUserInfo();
        String nickName = DEFAULT_SEARCH_HISTORY;
        if (detail != null) {
            nickName = detail.getNickname();
        }

        List<String> searchHistory = PixgramUtils.getDataList(nickName);
        if (searchHistory.contains(keyWord)) {
            searchHistory.remove(keyWord);
        }
        searchHistory.add(0, keyWord);
        PixgramUtils.setDataList(nickName, searchHistory);
    }

    @OnClick(R.id.search_cancel)
    void oncClick(View view) {
        if (view.getId() == R.id.search_cancel) {
            KeyboardUtils.hideSoftInput(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs the last keyword joined to keyWordType with an underscore.
        if (keyWordType.equals("OO")) {
            AnalyticsUtils.getInstance().logEvent("Search_Conversion", "ResultAction", keyWord + "_" + keyWordType);
        }
    }

    @Subscriber
    public void startSearch(SearchEvent event) {
        String keyTag = event.getResult();
        searchInput.setText(keyTag);
        searchInput.setSelection(keyTag.length());
        startSearch(keyTag);
    }

    @Subscriber
    public void currentTab(SearchTabEvent event) {
        int pos = event.getPosition();
        mViewPager.setCurrentItem(pos, false);
    }
    /**
     * Unlike addToSearchHistory, this records history only when user info exists, then posts the
     * term and keeps it as keyWord.
     */
    private void startSearch(String keyTag) {
        UserInfoDetail detail = Session.tryToGetUserInfo();
        if (detail != null) {
            List<String> searchHistory = PixgramUtils.getDataList(detail.getNickname());
            if (searchHistory.contains(keyTag)) {
                searchHistory.remove(keyTag);
            }
            searchHistory.add(0, keyTag);
            PixgramUtils.setDataList(detail.getNickname(), searchHistory);
        }

        EventBus.getDefault().post(new StartSearchEvent(keyTag));
        this.keyWord = keyTag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to SessionHelper with callbacks that do nothing.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data,
            new SessionHelper.LoginResultCallback() {
                @Override
                public void onResultOk() {
                }

                @Override
                public void onResultCancel() {
                }
            });
    }
    /**
     * Current suggestion request, replaced on each call to loadSearchAssociate.
     */
    private ModelSubscriber<List<MatchingSearchResult>> modelSubscriber;

    /**
     * Cleared when a suggestion is picked, before the field text is replaced; updateSearchResult
     * sets it back for each StartSearchEvent received.
     */
    private boolean mNeedAssociate = true;

    private void loadSearchAssociate(String search) {
        // Ends the previous request so its reply cannot replace the list for the newer text.
        if (modelSubscriber != null && !modelSubscriber.isDisposed()) {
            modelSubscriber.dispose();
        }
        modelSubscriber = new ModelSubscriber<List<MatchingSearchResult>>() {
            @Override
            public void onSuccess(List<MatchingSearchResult> matchingSearchResults) {
                // In group-only mode the list stays hidden even when results arrive.
                if (TextUtils.equals(fromGroupOnly, mFrom)) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                // A null or empty reply clears the list instead of showing stale terms.
                if (matchingSearchResults != null && matchingSearchResults.size() > 0) {
                    mAdapter.setMatchingKeyWords(search);
                    List<ISearchResult> list = new ArrayList<>();
                    list.addAll(matchingSearchResults);
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.setNewData(null);
                }
            }

            @Override
            public void onFailure(String errorCode) {
                mAdapter.setNewData(null);
            }
        };
        // The request runs on a new thread, delivers on the main thread and ends when the activity
        // is destroyed.
        mHomeService.associateSearch(search)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
            .subscribe(modelSubscriber);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A picked suggestion hides the list, posts its word for the pages, fills the field and
        // stores the word in history.
        MatchingSearchResult item = (MatchingSearchResult) adapter.getItem(position);
        if (item == null) {
            return;
        }
        mRecyclerView.setVisibility(View.GONE);
        mNeedAssociate = false;
        EventBus.getDefault().post(new StartSearchEvent(item.getAssociateWord()));
        searchInput.setText(item.getAssociateWord());
        // An IndexOutOfBoundsException from setSelection is swallowed, leaving the cursor where
        // setText put it.
        try {
            searchInput.setSelection(item.getAssociateWord().length());
        } catch (IndexOutOfBoundsException ex) {

        }
        KeyboardUtils.hideSoftInput(this);
        keyWord = item.getAssociateWord();

        // Goes through addToSearchHistory, so the word is kept under the default key when no user
        // info exists.
        addToSearchHistory(item.getAssociateWord());

    }

    @Subscriber
    public void updateSearchResult(StartSearchEvent event) {
        mNeedAssociate = true;
        if (TextUtils.isEmpty(event.getResult())) {
            mAdapter.setNewData(null);
            if (modelSubscriber != null) modelSubscriber.dispose();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only group-only mode opens the keyboard on resume.
        if (TextUtils.equals(mFrom, fromGroupOnly)) {
            KeyboardUtils.showSoftInput(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && TextUtils.equals(mFrom, fromGroupOnly)) {
            // Returns early when the field is null.
            if (null == searchInput) {
                return;
            }
            if (searchInput.hasFocus()) {
                KeyboardUtils.showSoftInput(this);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete on an empty field acts as back; other keys are only handed to super, which runs
        // in both cases.
        if (keyCode!= KeyEvent.KEYCODE_DEL) {
        } else {
            if (TextUtils.isEmpty(searchInput.getText())) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode,event);
    }
}
