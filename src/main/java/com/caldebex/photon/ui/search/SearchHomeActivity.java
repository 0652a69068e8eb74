/*
 * Runs the search landing screen, with three sources of keywords. Recommended and hot keywords are
 * fetched once from HomeService and shown as chips. The signed-in user's stored history is rebuilt
 * on every resume. Typing fetches matching suggestions into a list. Chip taps, suggestion taps,
 * history taps and the keyboard search action all end in startToSearchResult, which opens
 * SearchActivity and posts a sticky StartSearchEvent. The input's tag holds the recommended
 * keyword set by loadHotSearch, and the search action falls back to it. The view fields are
 * assigned by SearchHomeActivity_ViewBinding, which also routes clicks to onClick.
 */
package com.caldebex.photon.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.StartSearchEvent;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.activity.SearchActivity;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.XEditText;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.nex3z.flowlayout.FlowLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SearchHomeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public static final String PARAMS_TAB_POSITION = "tab_position";
    public static final String TYPE_USER = "local_user";
    public static final String EXTRA_FROM = "From";
    /**
     * Package-private rather than private so the binding class in this package can assign them.
     */
    MultiStateView mMultiStateView;
    LinearLayout mSearchContainer;
    LinearLayout mHotSearchContainer;
    XEditText mSearchInput;
    TextView mTvSearchCancel;
    FlowLayout mSearchHistoryLayout;
    FlowLayout mHotSearchLayout;
    LinearLayout mMatchingContainer;
    LinearLayout mHistoryContainer;
    RecyclerView mRvMatching;
    View mHotLineView;

    /**
     * Used by both network loaders, so it must be assigned in setupActivityComponent before
     * initData triggers loadHotSearch.
     */
    private HomeService mHomeService;

    private SearchMatchingAdapter mAdapter;
    /**
     * Origin label read from the launching intent; it stays null when the one-argument launcher
     * was used, and is passed on to SearchActivity.
     */
    private String from;

    public static void startSearchHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchHomeActivity.class);
        activity.startActivity(intent);
    }

    public static void startSearchHomeActivity(Activity activity, int position, String from) {
        Intent intent = new Intent(activity, SearchHomeActivity.class);
        intent.putExtra(PARAMS_TAB_POSITION, position);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_home;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        // The adapter must exist before initSearch attaches the watcher, because an empty text
        // change calls mAdapter.setNewData.
        mAdapter = new SearchMatchingAdapter();
        mRvMatching.setAdapter(mAdapter);
        mRvMatching.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(this);

        initSearch();

        // When the remote config turns search recommendations off, no request is made and both the
        // hot section and its divider are hidden.
        if (ConfigManager.getInstance(this).showSearch()) {
            loadHotSearch();
        } else {
            mHotSearchContainer.setVisibility(View.GONE);
            mHotLineView.setVisibility(View.GONE);
        }

        from = getIntent().getStringExtra(EXTRA_FROM);
        //埋点
        AnalyticsUtils.getInstance().logEvent("Search_enterPoint", "From", from);
    }

    private void initSearch() {
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty change fires a new suggestion request with the full current
                // text. Clearing the field empties the list and hides the container instead.
                if (s.length() > 0) {
                    mMatchingContainer.setVisibility(View.VISIBLE);
                    loadSearchAssociate(s.toString());
                } else {
                    mAdapter.setNewData(null);
                    mMatchingContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchInput.setOnEditorActionListener((v, actionId, event) -> {

            // IME_ACTION_UNSPECIFIED is also accepted, so an Enter key that reports no specific
            // action still starts a search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // Falls back to the recommended keyword stored in the tag when the input is empty
                String inputText = mSearchInput.getTrimmedString();
                String preText = mSearchInput.getTag() == null ? "" : mSearchInput.getTag().toString();
                inputText = TextUtils.isEmpty(inputText) ? preText : inputText;

                startToSearchResult(inputText);

                //埋点
                if (TextUtils.equals(preText, inputText)) {
                    AnalyticsUtils.getInstance().logEvent("Search_Conversion", "search", inputText);
                }

            }
            // Returning false leaves the editor's default action handling in place.
            return false;
        });
    }

    /**
     * Clears and rebuilds the history chips from the list stored under the current user's
     * nickname. The section is hidden when no user is signed in or the list is null or empty.
     */
    private void addLocalHistory() {
        mSearchHistoryLayout.removeAllViews();
        UserInfoDetail detail = Session.tryToGetUserInfo();
        if (detail != null) {
            List<String> itemList = PixgramUtils.getDataList(detail.getNickname());
            if (itemList != null && itemList.size() > 0) {
                mHistoryContainer.setVisibility(View.VISIBLE);

                for (String item : itemList) {
                    View itemView = LayoutInflater.from(this).inflate(R.layout.item_home_search, null, false);
                    TextView textView = itemView.findViewById(R.id.tv_home_search);
                    textView.setText(item);
                    // Each lambda captures its own item, so a tap searches exactly the text shown
                    // on that chip.
                    textView.setOnClickListener((v) -> {
                        startToSearchResult(item);
                    });
                    mSearchHistoryLayout.addView(itemView);
                }
            } else {
                mHistoryContainer.setVisibility(View.GONE);
            }

        } else {
            mHistoryContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on resume refreshes history after returning from a results screen. Clearing the
        // text then fires onTextChanged with an empty string, which empties and hides the
        // suggestions.
        addLocalHistory();
        mSearchInput.setText("");
    }

    /**
     * Builds one chip list from the hot keyword recommendations first, then the hot searches. Only
     * the first search_keyword.size() chips get the taller highlighted style with the hot icon.
     * With 2 keywords and 3 hot searches, chips 0 and 1 are highlighted and chips 2 to 4 stay
     * plain.
     */
    private void addRecommendSearch(RecommendSearch search) {
        // Cleared first so a second call does not append duplicate chips.
        mHotSearchLayout.removeAllViews();
        List<String> keyword = new ArrayList<>();

        List<String> search_keyword = search.getHotKeywordRecommend();
        List<String> search_item = search.getHotSearch();

        keyword.addAll(search_keyword);
        keyword.addAll(search_item);

        for (int i = 0; i < keyword.size(); i++) {
            String item = keyword.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_home_search, null, false);
            TextView itemTextView = itemView.findViewById(R.id.tv_home_search);
            if (i < search_keyword.size()) {
                itemTextView.setHeight((int) getResources().getDimension(R.dimen.guide_margin_top_30));
                itemTextView.setBackground(getResources().getDrawable(R.drawable.tag_bg_red_15));
                itemTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_hot, 0, 0, 0);
            }
            itemTextView.setText(item);
            itemTextView.setOnClickListener((v) -> {
                startToSearchResult(item);

                //埋点
                AnalyticsUtils.getInstance().logEvent("Search_Conversion", "RecommendTag", item);
            });
            mHotSearchLayout.addView(itemView);
        }
    }

    private void loadHotSearch() {

        // The request runs on a new thread and delivers on the main thread. It is disposed at
        // DESTROY so the callbacks never touch views after the activity is gone.
        mHomeService.recommendSearch()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<RecommendSearch>() {
                    @Override
                    public void onSuccess(RecommendSearch data) {

                        if (data == null) {
                            return;
                        }

                        RecommendSearch.InputKeyBean input = data.getInputKeywordRecommendVo();

                        if (input != null) {
                            // The hint prefers the guide copy and uses the bare keyword only when
                            // the copy is empty. The tag always gets the keyword, so a fallback
                            // search uses the keyword, not the copy.
                            if (TextUtils.isEmpty(input.inputGuideCopy)) {
                                mSearchInput.setHint(input.inputKeyword);
                            } else {
                                mSearchInput.setHint(input.inputGuideCopy);
                            }
                            //埋点
                            AnalyticsUtils.getInstance().logEvent("Search_Conversion", "show", input.inputKeyword);
                            mSearchInput.setTag(input.inputKeyword);
                        }


                        addRecommendSearch(data);

                    }

                    @Override
                    public void onFailure(String code) {
                        // On failure only the hot container is hidden; any existing hint and tag
                        // are left as they were.
                        mHotSearchContainer.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The keyword is captured so the adapter highlights the text this request was made for.
     */
    private void loadSearchAssociate(final String keyword) {
        mHomeService.associateSearch(keyword)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<List<MatchingSearchResult>>() {
                    @Override
                    public void onSuccess(List<MatchingSearchResult> data) {
                        // Shown on every success. A null or empty result leaves whatever list the
                        // adapter already held.
                        mMatchingContainer.setVisibility(View.VISIBLE);
                        if (data != null && data.size() > 0) {
                            // Set before setNewData so the rows bound by that call already use
                            // this keyword.
                            mAdapter.setMatchingKeyWords(keyword);
                            List<ISearchResult> itemList = new ArrayList<>();
                            itemList.addAll(data);
                            mAdapter.setNewData(itemList);

                        }

                    }

                    @Override
                    public void onFailure(String code) {
                    }
                });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        @SuppressWarnings("unchecked")
        MatchingSearchResult item = (MatchingSearchResult) adapter.getItem(position);

        if (item == null) {
            return;
        }

        startToSearchResult(item.getAssociateWord());

    }

    /**
     * Collapses each run of spaces into one, so "red  cat   hat" becomes "red cat hat". That
     * normalized text is both launched and posted.
     */
    private void startToSearchResult(String keyWord) {
        String inputKey = keyWord.replaceAll(" +", " ");
        SearchActivity.startSearchActivity(this, inputKey, from);
        KeyboardUtils.hideSoftInput(this);
        mMatchingContainer.setVisibility(View.GONE);
        // Posted as sticky so a subscriber that registers after this call, such as in the screen
        // just started, still receives the keyword.
        EventBus.getDefault().postSticky(new StartSearchEvent(inputKey));
    }

    /**
     * Called from the binding's debounced listeners for the cancel text and the clean-history
     * button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case com.valvarel.pixbe.R.id.tv_search_cancel:
                finish();
                break;
            case R.id.btn_clean_history:
                UserInfoDetail detail = Session.tryToGetUserInfo();
                if (detail != null) {
                    // Stores an empty list for the current user and then hides the section. The
                    // old chips stay in the layout until the next addLocalHistory call clears
                    // them.
                    PixgramUtils.setDataList(detail.getNickname(), new ArrayList<>());
                }
                mHistoryContainer.setVisibility(View.GONE);
                break;
        }
    }
}
