/*
 * Shared adapter for photo feeds whose rows are IPhotoItem entries, each supplying its own view
 * type. The lookup methods search mData for DiscoverHotspot entries by permlink and author, and
 * optionally blog, and return the data index. The removal and replacement methods add the header
 * row count to that index before notifying, because adapter positions include header rows.
 * findPhotoHolderByPermLink instead walks the views currently laid out by the constructor's layout
 * manager and uses the RecyclerView to reach their holders.
 */
package com.caldebex.photon.ui.photo;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.model.bean.DiscoverHotspot;

import java.util.List;

public abstract class IPhotoAdapter extends BaseQuickAdapter<IPhotoItem, BaseViewHolder> {

    protected RecyclerView mRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;

    public IPhotoAdapter(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        super(null);
        this.mRecyclerView = recyclerView;
        mLayoutManager = layoutManager;
    }

    /**
     * The subclasses turn stable ids on: an item (a post, an upload, a banner ...) keeps the id of
     * its own object; the header, empty and load-more rows keep their positions.
     */
    @Override
    public long getItemId(int position) {
        // Adapter position minus the header rows gives the data index, e.g. with one header,
        // position 3 reads mData index 2.
        IPhotoItem item = getItem(position - getHeaderLayoutCount());
        return item == null ? position : System.identityHashCode(item);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Each item reports its own view type, one of the IPhotoType values.
        IPhotoItem photoItem = mData.get(position);
        return photoItem.getViewType();
    }

    public boolean removeDataByPermLink(String permlink, String author) {
        int positionByPermLink = getPositionByPermLink(permlink, author);
        // -1 means no match: the list is left unchanged and false is returned.
        if (positionByPermLink != -1) {
            mData.remove(positionByPermLink);
            // The mData index plus the header rows gives the adapter position, e.g. index 4 with
            // one header notifies position 5.
            notifyItemRemoved(positionByPermLink + getHeaderLayoutCount());
            return true;
        }
        return false;
    }

    public boolean removeDataByPermLinkBlog(String permlink, String author, String blog) {
        int positionByPermLink = getPositionByPermLinkBlog(permlink, author, blog);
        if (positionByPermLink != -1) {
            mData.remove(positionByPermLink);
            notifyItemRemoved(positionByPermLink + getHeaderLayoutCount());
            return true;
        }
        return false;
    }

    /**
     * Puts the given object in place of the stored entry at the same index, matched by permlink
     * and author, and redraws only that row; with no match, nothing changes.
     */
    public void resetPhotoData(DiscoverHotspot item) {
        int positionByPermLink = getPositionByPermLink(item.getPermlink(), item.getAuthor());
        if (positionByPermLink != -1) {
            mData.remove(positionByPermLink);
            mData.add(positionByPermLink, item);
            notifyItemChanged(positionByPermLink + getHeaderLayoutCount());
        }
    }

    /**
     * Matches on author only, sets the author-follow flag on every post by that user, then redraws
     * the whole list.
     */
    public void setFollowStatus(String username, boolean follow) {
        List<IPhotoItem> mDatas = mData;
        for (IPhotoItem data : mDatas) {
            if (data instanceof DiscoverHotspot) {
                DiscoverHotspot itemData = (DiscoverHotspot) data;
                if (TextUtils.equals(itemData.getAuthor(), username)) {
                    itemData.setFollow(follow);
                }
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Returns the first mData index (not the adapter position) of a DiscoverHotspot with this
     * author and permlink, or -1. Other item kinds are skipped, and TextUtils.equals treats two
     * nulls as equal.
     */
    public int getPositionByPermLink(String permlink, String author) {
        List<IPhotoItem> mDatas = mData;
        for (int i = 0; i < mDatas.size(); i++) {
            IPhotoItem data = mDatas.get(i);
            if (data instanceof DiscoverHotspot) {
                DiscoverHotspot itemData = (DiscoverHotspot) data;
                if (TextUtils
                        .equals(itemData.getAuthor(), author) && TextUtils
                        .equals(permlink, itemData.getPermlink())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same search as getPositionByPermLink, with the blog name also required to match.
     */
    public int getPositionByPermLinkBlog(String permlink, String author, String blog) {
        List<IPhotoItem> mDatas = mData;
        for (int i = 0; i < mDatas.size(); i++) {
            IPhotoItem data = mDatas.get(i);
            if (data instanceof DiscoverHotspot) {
                DiscoverHotspot itemData = (DiscoverHotspot) data;
                if (TextUtils
                        .equals(itemData.getAuthor(), author) && TextUtils
                        .equals(permlink, itemData.getPermlink()) && TextUtils
                        .equals(blog, itemData.getBlog())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Copies the given post's collection flag onto every entry with the same author and permlink,
     * then redraws the whole list.
     */
    public void setCollectionStatus(DiscoverHotspot item) {
        List<IPhotoItem> mDatas = mData;
        for (IPhotoItem data : mDatas) {
            if (data instanceof DiscoverHotspot) {
                DiscoverHotspot itemData = (DiscoverHotspot) data;
                if (TextUtils
                        .equals(itemData.getAuthor(), item.getAuthor()) && TextUtils
                        .equals(itemData.getPermlink(), item.getPermlink())) {
                    itemData.setCollection(item.isCollection());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Searches only the views the layout manager currently has attached, so a post scrolled off
     * screen yields null. The match is by permlink alone, and only StaggeredPhotoHolder rows
     * qualify.
     */
    public StaggeredPhotoHolder findPhotoHolderByPermLink(String permLink) {
        List<IPhotoItem> mDatas = mData;
        if (mDatas == null || mDatas.size() == 0) {
            return null;
        }
        int childCount = mLayoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = mLayoutManager.getChildAt(i);
            if (childView != null) {
                RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(childView);
                if (viewHolder != null) {
                    if (viewHolder instanceof StaggeredPhotoHolder) {
                        StaggeredPhotoHolder itemHolder = (StaggeredPhotoHolder) viewHolder;
                        DiscoverHotspot hotspot = itemHolder.mHotspot;
                        if (hotspot != null) {
                            if (TextUtils.equals(hotspot.getPermlink(), permLink)) {
                                return itemHolder;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
