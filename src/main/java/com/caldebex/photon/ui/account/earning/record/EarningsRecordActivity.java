/*
 * Shows the user's earnings records grouped under day headers, latest day first, with a type
 * filter and cursor paging. initData wires the views and starts the first load.
 * loadEarningRecordList fetches 12 records off the main thread; on success, parseEarningsData
 * merges them into earningsMap and mCategoryMap, and genEarningsItemList flattens both into the
 * adapter list. mIsRequesting blocks overlapping loads and filter changes, and mPageableData keeps
 * the id of the last record received as the next-page cursor. doFilter, called back by
 * RecordFilterFragment, resets the screen and reloads, while the inner decoration draws dividers
 * under record rows.
 */
package com.caldebex.photon.ui.account.earning.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caldebex.photon.R;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.EarningsInfo;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.PageableData;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EarningsRecordActivity extends BaseActivity implements RecordFilterFragment.RecordFilterListener {

    /**
     * Intent extra holding the starting EarningsFilterType; when it is absent the screen opens
     * with TYPE_ALL.
     */
    private static final String PARAMS_FILTER_TYPE = "filter_type";

    @BindView(R.id.toolbar_title)
    TextView mTitleView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.filter_result_view)
    TextView mFilterResultView;

    @BindView(R.id.total_money_view)
    TextView mTotalMoneyView;

    @BindView(R.id.earning_record_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.earning_record_status_view)
    MultiStateView mStateView;

    @BindView(R.id.record_refresh_view)
    SwipeRefreshLayout mRefreshView;

    @BindView(R.id.no_follow_discover)
    Button mRetryBtn;

    EmptyContentHandler mContentHandler;

    EarningsRecordAdapter mRecordAdapter;

    /**
     * Day header text shown above each group of records.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("MM.dd yyyy");

    /**
     * Numeric day key: digits run year, month, day, so a larger number is always a later day,
     * which the reversed comparator in initData depends on.
     */
    private SimpleDateFormat mKeyFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Paging cursor whose current page is the id of the last record received rather than a page
     * index; it starts at -1, the same value a refresh sends.
     */
    PageableData mPageableData;

    /**
     * Records per day key, gathered across every loaded page until a successful refresh clears
     * them.
     */
    Map<Long, List<IEarningsType>> earningsMap;

    /**
     * Header text per day key, filled and cleared together with earningsMap.
     */
    Map<Long, String> mCategoryMap;

    /**
     * True from just before a request is subscribed until either onSuccess or onFailure runs.
     */
    boolean mIsRequesting;
    /**
     * Current EarningsFilterType; it is sent to the server and also picks the total display, the
     * empty text and the menu icon.
     */
    int mRecordStatus;

    private AccountService mAccountService;

    public static void startRecordActivity(Context context) {
        Intent intent = new Intent(context, EarningsRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with filterType already applied and shown in the filter label.
     */
    public static void startRecordActivity(Context context, @EarningsFilterType int filterType) {
        Intent intent = new Intent(context, EarningsRecordActivity.class);
        intent.putExtra(PARAMS_FILTER_TYPE, filterType);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_earnings_record;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mTitleView.setText(R.string.user_earnings_detail);
        // Reverses Long order so iteration goes from the newest day to the oldest, e.g. keys 5 and
        // 3 come out as 5 then 3.
        earningsMap = new TreeMap<>(new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                int n = o1.compareTo(o2);
                if (n > 0) {
                    return -1;
                } else if (n < 0) {
                    return 1;
                }
                return 0;
            }
        });
        mCategoryMap = new HashMap<>();
        mPageableData = new PageableData(-1);

        // Shows the spinner before reloading, because onSuccess and onFailure are what turn it
        // off.
        mRetryBtn.setOnClickListener(v -> {
            mRefreshView.setRefreshing(true);
            loadEarningRecordList(true);
        });


        mRefreshView.setOnRefreshListener(() -> loadEarningRecordList(true));

        //空布局初始化
        mContentHandler = new EmptyContentHandler(this);
        mContentHandler.setImageResId(R.drawable.earnings_record_empty_icon);
        // The empty view comes from the handler; its text is chosen later in onSuccess according
        // to whether a filter is active.
        mStateView.setViewForState(mContentHandler.getContentView(), MultiStateView.VIEW_STATE_EMPTY);

        mRecordAdapter = new EarningsRecordAdapter(this);

        // Scrolling to the end requests the next page through a non-refresh load.
        mRecordAdapter.setOnLoadMoreListener(() -> loadEarningRecordList(false), mRecyclerView);

        int leftOffset = getResources().getDimensionPixelSize(R.dimen.design_16dp);
        Drawable divider = ResourcesCompat.getDrawable(getResources(), R.drawable.pxgram_divider_drawable, null);
        // Dividers under rows that are not the last of their day are indented by 16dp, so a
        // full-width line separates one day from the next.
        EarningsItemDecoration itemDecoration = new EarningsItemDecoration(leftOffset);
        itemDecoration.setDrawable(divider);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mRecordAdapter);
        mRecyclerView.addItemDecoration(itemDecoration);

        // Must run before the first load, since it sets the mRecordStatus that the request sends.
        handleFilterStatus(getIntent().getIntExtra(PARAMS_FILTER_TYPE, EarningsFilterType.TYPE_ALL));

        mRefreshView.setRefreshing(true);
        loadEarningRecordList(true);
    }

    /**
     * Stores the filter and updates its label; invalidateOptionsMenu makes onPrepareOptionsMenu
     * run again to swap the filter icon.
     */
    private void handleFilterStatus(int status) {
        this.mRecordStatus = status;
        if (status == EarningsFilterType.TYPE_SETTLED) {
            mFilterResultView.setText(R.string.earnings_record_settled);
        } else if (status == EarningsFilterType.TYPE_SETTLING) {
            mFilterResultView.setText(R.string.earnings_record_settling);
        } else if (status == EarningsFilterType.TYPE_GROUP_CONSUMPTION) {
            mFilterResultView.setText(R.string.earnings_record_group_consumption);
        } else if (status == EarningsFilterType.TYPE_WITHDRAW) {
            mFilterResultView.setText(R.string.earnings_record_withdraw);
        } else {
            mFilterResultView.setText(R.string.earnings_record_all);
        }
        invalidateOptionsMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If this result comes from a sign-in screen, success reloads from the first page and
        // cancel closes this screen.
        SessionHelper.checkIsOtherAccountRequiredSignIn(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {

            @Override
            public void onResultOk() {
                mRefreshView.setRefreshing(true);
                loadEarningRecordList(true);
            }

            @Override
            public void onResultCancel() {
                finish();
            }
        });
    }

    private void loadEarningRecordList(final boolean isRefresh) {
        // The loading body runs only from the callback passed to SessionHelper.isSessionOpened.
        SessionHelper.isSessionOpened(this, () -> {
            //如果当前正在刷新或加载更多，就不再进行新的加载
            if (mIsRequesting) {
                return;
            }

            if (!isRefresh && mPageableData.isLastPage()) {  //当前如果是最后一页了，就提示没有更多数据了
                mRecordAdapter.loadMoreEnd();
                return;
            }
            // A refresh requests the first page; the cursor itself changes only when a page arrives.
            if (!isRefresh) {
                mRecordAdapter.loadMoreComplete();
            }

            mIsRequesting = true;
            // Sends the filter, the cursor (-1 for the first page, otherwise the last record id
            // seen) and a page size of 12; the subscription is disposed on DESTROY, so no callback
            // touches views after that.
            mAccountService.getEarningRecordList(mRecordStatus, isRefresh ? -1 : mPageableData.getCurrentPage(), 12)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<PageInfo<EarningsInfo>>() {
                        @Override
                        public void onSuccess(PageInfo<EarningsInfo> data) {
                            mIsRequesting = false;
                            mRefreshView.setRefreshing(false);
                            // Maps are cleared only once a refresh succeeds, so the rows already
                            // shown stay on screen if the refresh fails.
                            if (isRefresh) {
                                //团体资产消费和提现记录不显示总金额
                                if (data != null && mRecordStatus != EarningsFilterType.TYPE_GROUP_CONSUMPTION && mRecordStatus != EarningsFilterType.TYPE_WITHDRAW) {
                                    mTotalMoneyView.setText(FormatUtils.formatPIXT(EarningsRecordActivity.this, String.valueOf(data.getTotalMoney())));
                                }
                                earningsMap.clear();
                                mCategoryMap.clear();
                            }

                            if (data != null) {
                                if (data.getList() != null && data.getList().size() > 0) {
                                    parseEarningsData(data.getList());
                                    //通过记录收益记录的id，来作为下一页请求的分页标识
                                    int size = data.getList().size();
                                    // If a page of 12 ends with id 5031, the next load-more passes
                                    // 5031 as its cursor.
                                    int id = data.getList().get(size - 1).getId();
                                    mPageableData.setCurrentPage(id);
                                    mPageableData.setLastPage(false);
                                } else {
                                    // An empty page ends paging; a later refresh still asks for
                                    // the first page because it sends -1 regardless of the cursor.
                                    mPageableData.setLastPage(true);
                                }
                            } else {
                                //如果返回的数据为空，暂时也做为最后一页，免得一直进行上拉
                                mPageableData.setLastPage(true);
                            }


                            // Rebuilds the whole list from the maps, so a day split across two
                            // pages shows as one group under a single header.
                            mRecordAdapter.replaceData(genEarningsItemList());

                            List<IEarningsType> dataList = mRecordAdapter.getData();
                            if (dataList != null && dataList.size() > 0) {
                                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            } else {
                                mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                                // With a filter active the empty text says that nothing matches
                                // the filter rather than that there are no records.
                                if (mRecordStatus != EarningsFilterType.TYPE_ALL) {
                                    mContentHandler.setText(R.string.earnings_record_filter_empty);
                                } else {
                                    mContentHandler.setText(R.string.earnings_record_content_empty);
                                }
                            }

                            // Tells the adapter whether a further load-more may fire.
                            if (mPageableData.isLastPage()) {
                                mRecordAdapter.loadMoreEnd();
                            } else {
                                mRecordAdapter.loadMoreComplete();
                            }
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            mIsRequesting = false;
                            mRefreshView.setRefreshing(false);

                            // An invalid token goes to SessionHelper; other errors keep the rows
                            // that are already shown and mark load-more as failed, or show the
                            // error view when nothing is shown.
                            if (ResponseCode.isInValidToken(errorCode)) {
                                SessionHelper.tokenExpired(EarningsRecordActivity.this, null);
                            } else {
                                List<IEarningsType> dataList = mRecordAdapter.getData();
                                if (dataList != null && dataList.size() > 0) {
                                    mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                    mRecordAdapter.loadMoreFail();
                                } else {
                                    mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                                }
                            }
                        }
                    });
        });
    }

    /**
     * Groups each record under its day key in server order, appending to the day's existing list
     * when an earlier page already had that day; the header text is rewritten with the same label
     * for every record of a day.
     */
    final void parseEarningsData(List<EarningsInfo> earningsList) {
        long key;
        List<IEarningsType> itemList;
        for (EarningsInfo ele : earningsList) {
            //按日期分组
            key = Long.parseLong(mKeyFormat.format(ele.getCreateTime()));
            itemList = earningsMap.get(key);
            if (itemList == null) {
                itemList = new ArrayList<>();
            }
            itemList.add(ele);
            earningsMap.put(key, itemList);
            mCategoryMap.put(key, mFormat.format(ele.getCreateTime()));
        }
    }

    /**
     * Produces one header followed by that day's records for each day, newest first; a day with
     * three records yields header, 3, 3, 2. Types are reassigned on every rebuild, so a record
     * that ended its day on an earlier page becomes type 3 once later records of the same day
     * arrive.
     */
    final List<IEarningsType> genEarningsItemList() {
        List<IEarningsType> newList = new ArrayList<>();
        long key;
        List<IEarningsType> itemList;
        for (long mapKey : earningsMap.keySet()) {
            key = mapKey;
            newList.add(new EarningGroupItem(mCategoryMap.get(key)));
            itemList = earningsMap.get(key);
            for (int i = 0; i < itemList.size(); i++) {
                EarningsInfo ele = (EarningsInfo) itemList.get(i);
                //组内最后一项使用类型2，其余使用类型3
                if (i != itemList.size() - 1) {
                    ele.setItemType(3);
                } else {
                    ele.setItemType(2);
                }
            }
            newList.addAll(itemList);
        }

        return newList;
    }

    @Override
    public void doFilter(int filterStatus) {
        if (mIsRequesting) {
            return;
        }

        handleFilterStatus(filterStatus);

        // Clears the old total and rows right away so results from the previous filter are not
        // shown under the new label.
        mTotalMoneyView.setText("");
        mRecordAdapter.replaceData(new ArrayList<>());
        mRefreshView.setRefreshing(true);
        loadEarningRecordList(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.earnings_record_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter_item) {
            // The chosen filter comes back through doFilter.
            RecordFilterFragment.showFilterFragment(getSupportFragmentManager());
        }
        // Returns true for every item, so no menu selection is passed on to the superclass.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem filterItem = menu.findItem(R.id.filter_item);
        // Shows the filtered icon whenever any type other than TYPE_ALL is active.
        filterItem.setIcon(mRecordStatus != EarningsFilterType.TYPE_ALL ? R.drawable.earnings_record_filted_icon : R.drawable.earnings_record_filter_icon);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Draws a divider under every record row and none under headers; it adds no item offsets, so
     * each divider is painted into whatever lies just below its row.
     */
    private class EarningsItemDecoration extends RecyclerView.ItemDecoration {

        private int mOrientation = LinearLayoutManager.VERTICAL;

        private Drawable mDivider;

        /**
         * The left margin of divider drawable.
         */
        private int mLeftMargin;


        protected EarningsItemDecoration(int leftMargin) {
            mLeftMargin = leftMargin;
        }

        public void setOrientation(int orientation) {
            mOrientation = orientation;
        }

        /**
         * Rejects null; onDraw still checks for a missing drawable because this setter might never
         * be called.
         */
        public void setDrawable(Drawable drawable) {
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            mDivider = drawable;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (parent.getLayoutManager() == null || mDivider == null) {
                return;
            }
            // Only vertical lists are drawn here; any other orientation falls through to the
            // superclass.
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                drawVertical(c, parent);
            } else {
                super.onDraw(c, parent, state);
            }
        }

        /**
         * The right edge is fixed at the parent width minus its right padding, and the left edge
         * is the left padding plus mLeftMargin for non-last rows. For example, with a width of
         * 1080, no padding and a margin of 48px, a non-last row's divider spans x 48 to 1080 and a
         * last row's divider spans 0 to 1080.
         */
        private void drawVertical(Canvas canvas, RecyclerView parent) {
            canvas.save();
            final int childCount = parent.getChildCount();
            int left;
            int right = parent.getWidth() - parent.getPaddingRight();

            for (int i = 0; i < childCount; ++i) {
                left = parent.getPaddingLeft();
                final View child = parent.getChildAt(i);
                final int viewType = parent.getChildViewHolder(child).getItemViewType();
                //组内非最后一项的分割线向右缩进
                if (viewType == IEarningsType.TYPE_EARNINGS_ITEM) {
                    left += mLeftMargin;
                }
                if (viewType == IEarningsType.TYPE_EARNINGS_ITEM || viewType == IEarningsType.TYPE_EARNINGS_LAST_ITEM) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider starts just below the child's bottom margin and is as tall as
                    // the drawable's intrinsic height.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(canvas);
                }

            }
            canvas.restore();
        }
    }
}
