/*
 * Continues a feed from where the opener left off. genIntent carries the feed type, paging state,
 * scroll position and title. setupViews reads them and then registers for the sticky event, and
 * hotspotDetail fills the list and scrolls to the tapped post. Further pages come from
 * obtainDataList, which picks the presenter call by type, and discoverHotspotSuccess appends or
 * replaces the rows and advances localPage and the cursor. pageNumber is raised before each
 * load-more request and lowered again if that request fails.
 */
package com.caldebex.photon.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caldebex.photon.R;
import com.caldebex.photon.event.HotspotDetailEvent;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.widget.PixbeLoadMoreView;
import com.caldebex.photon.widget.video.PIxVideoPlayer;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts of a home feed shown one under the other: the opener's items arrive as a sticky
 * HotspotDetailEvent and the list keeps paging from the same feed: 1 latest, 2 hot, 4/5 latest or
 * hot of a tag, 7/8 a discover label.
 */
public class HomeHotspotDetailActivity extends AbstractPictureListActivity {
    private static final String PARAMS_TYPE = "type";
    private static final String PARAMS_PAGE = "page";
    private static final String PARAMS_TAG_TYPE = "tag_type";
    private static final String PARAMS_TAG_KEYWORD = "tag_keyword";
    private static final String PARAMS_TAG_ID = "tag_id";
    private static final String PARAMS_LOCAL_PAGE = "local_page";
    private static final String PARAMS_AI_WORKS = "is_ai_works";

    private int mType;
    private int mTagType;
    private String mTagKeyword;
    private int mTagId;
    private long mCreateTime;

    /**
     * tagId is used only by types 7 and 8; localPage seeds the counter that discoverHotspot and
     * obtainDisLab receive.
     */
    public static Intent genIntent(Context context, String keyword, int type, int page, int position, boolean hasNext,
                                   String from, String title, int tagId, int localPage, boolean isAiWorks) {
        Intent intent = new Intent(context, HomeHotspotDetailActivity.class);
        intent.putExtra(PARAMS_TAG_KEYWORD, keyword);
        intent.putExtra(PARAMS_TYPE, type);
        intent.putExtra(PARAMS_PAGE, page);
        intent.putExtra(PARAMS_POSITION, position);
        intent.putExtra(PARAMS_HAS_NEXT, hasNext);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(PARAMS_TAG_ID, tagId);
        intent.putExtra(PARAMS_LOCAL_PAGE, localPage);
        intent.putExtra(PARAMS_AI_WORKS, isAiWorks);
        return intent;
    }

    /**
     * From a tag gallery: type 4 pages the tag's latest posts, 5 its hot posts.
     */
    public static Intent genIntent(Context context, int tagType, String tagKeyword, int type, int page, int position,
                                   boolean hasNext) {
        // Tag galleries have no label id (-1), start local paging at 1 and are never AI works; the
        // keyword doubles as the title.
        Intent intent = genIntent(context, tagKeyword, type, page, position, hasNext, "Tag", tagKeyword, -1, 1, false);
        intent.putExtra(PARAMS_TAG_TYPE, tagType);
        return intent;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read before the list adapter is made, which takes the AI flag.
        isAiWorks = getIntent().getBooleanExtra(PARAMS_AI_WORKS, false);
        super.initData(savedInstanceState);
    }

    @Override
    int getViewLayoutId() {
        return R.layout.fragment_home_hotspot_detail;
    }

    @Override
    int getType() {
        // A missing type reads as 2, which obtainDataList serves through its default
        // discoverHotspot branch.
        return getIntent().getIntExtra(PARAMS_TYPE, 2);
    }

    @Override
    void setupViews() {
        Intent intent = getIntent();
        mType = getType();
        mTagType = intent.getIntExtra(PARAMS_TAG_TYPE, 0);
        mTagKeyword = intent.getStringExtra(PARAMS_TAG_KEYWORD);
        mTagId = intent.getIntExtra(PARAMS_TAG_ID, -1);
        pageNumber = intent.getIntExtra(PARAMS_PAGE, 1);
        localPage = intent.getIntExtra(PARAMS_LOCAL_PAGE, 1);
        position = intent.getIntExtra(PARAMS_POSITION, 0);
        // The opener's hasNext decides whether the sticky list may load more; it is read here
        // because hotspotDetail uses it.
        hasNext = intent.getBooleanExtra(PARAMS_HAS_NEXT, false);
        String title = intent.getStringExtra(EXTRA_TITLE);
        mTvTitle.setText(title == null ? "" : title);
        if (mAdapter != null) {
            PixbeLoadMoreView loadMoreView = new PixbeLoadMoreView();
            loadMoreView.setBgColor(ContextCompat.getColor(this, R.color.color_f0f0f0));
            mAdapter.setLoadMoreView(loadMoreView);
        }
        // Registered last, so that a sticky HotspotDetailEvent delivered on registration finds
        // position, hasNext and the adapter already set.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts both page counters and clears the time cursor, so a tag feed asks
        // from its newest post again.
        pageNumber = 1;
        localPage = 1;
        mCreateTime = 0;
        obtainDataList(true);
    }

    @Override
    protected void loadMore() {
        // Raised before the request, and discoverHotspotFailed lowers it again: a failed load of
        // page 3 leaves it at 2, so the next scroll asks for 3 again.
        pageNumber++;
        obtainDataList(false);
    }

    private void obtainDataList(boolean isRefresh) {
        if (mPresenter == null) {
            return;
        }
        switch (mType) {
            case 1:
                mPresenter.discoverLastest(isRefresh, false);
                break;
            case 4:
            case 5:
                // Type 5 asks for the tag gallery sorted by "money" and type 4 by "latest"; both
                // pass the last post's time as the cursor.
                mPresenter.obtainTagGallery(isRefresh, mTagType, mTagKeyword, mType == 5 ? "money" : "latest",
                        pageNumber, mCreateTime);
                break;
            case 7:
            case 8:
                mPresenter.obtainDisLab(isRefresh, pageNumber, mTagId, localPage);
                break;
            default:
                // Type 2, a missing type and any unlisted type all land here.
                mPresenter.discoverHotspot(pageNumber, false, isRefresh, localPage);
                break;
        }
    }

    @Override
    public void discoverHotspotSuccess(ArrayList<DiscoverHotspot> list, boolean isRefresh, boolean hasNext) {
        mSwipeRefreshLayout.setRefreshing(false);
        // An empty page leaves the rows, localPage and the cursor untouched, but still updates the
        // load-more state below.
        if (list != null && !list.isEmpty()) {
            rememberCursor(list.get(list.size() - 1));
            localPage++;
            if (isRefresh) {
                // The list is copied into an ArrayList<IPhotoItem> because the adapter's element
                // type is IPhotoItem, not DiscoverHotspot.
                mAdapter.replaceData(new ArrayList<IPhotoItem>(list));
            } else {
                mAdapter.addData(new ArrayList<IPhotoItem>(list));
            }
        }
        // loadMoreEnd stops further loadMore calls, while loadMoreComplete re-arms it for the next
        // scroll.
        if (hasNext) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        super.discoverHotspotSuccess(list, isRefresh, hasNext);
    }

    @Override
    public void discoverHotspotFailed(String errorCode, boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed refresh shows a toast for the error code; a failed load-more shows no toast and
        // lets the adapter show its failed-load footer.
        if (isRefresh) {
            PixbeToastUtils.showToastByCode(this, errorCode);
        } else {
            pageNumber--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Remembers where the next page starts: the last post for the latest feed, its time for a tag.
     */
    private void rememberCursor(DiscoverHotspot last) {
        mCreateTime = last.getCreatedTime();
        if (mType == 1 && mPresenter != null) {
            mPresenter.setStart_author(last.getAuthor());
            mPresenter.setStart_permlink(last.getPermlink());
        }
    }

    @Subscriber
    public void hotspotDetail(HotspotDetailEvent event) {
        List<IPhotoItem> list = event.getHotspotList();
        hotspotList = list;
        mAdapter.setNewData(list);
        // The sticky list may hold other IPhotoItem kinds, so the cursor is taken only when its
        // last item is a DiscoverHotspot.
        if (list != null && !list.isEmpty() && list.get(list.size() - 1) instanceof DiscoverHotspot) {
            rememberCursor((DiscoverHotspot) list.get(list.size() - 1));
        }
        if (list == null || list.isEmpty()) {
            // Opened without the opener's items (a deep link): load the first page.
            onRefresh();
        } else if (hasNext) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        // Position 0 is already at the top, so only a later tapped post needs scrolling to.
        if (position > 0) {
            layoutManager.scrollToPosition(position);
        }
        PIxVideoPlayer.getInstance().checkAndPlayFirstVideo(mRecyclerView);
    }

    @Override
    public void onDestroy() {
        // The sticky list is cleared so the next detail screen does not replay it.
        EventBus.getDefault().removeStickyEvent(HotspotDetailEvent.class);
        super.onDestroy();
    }
}
