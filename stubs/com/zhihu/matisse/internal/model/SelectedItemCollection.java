// Stand-in for the Matisse fork (com.zhihu.matisse.internal.model.SelectedItemCollection), written from its callers.
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.os.Bundle;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The items the user checked in the picker, in the order checked. */
public class SelectedItemCollection {

    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    public static final int COLLECTION_UNDEFINED = 0;
    public static final int COLLECTION_IMAGE = 0x01;
    public static final int COLLECTION_VIDEO = 0x01 << 1;
    public static final int COLLECTION_MIXED = COLLECTION_IMAGE | COLLECTION_VIDEO;

    private final Context mContext;
    private Set<Item> mItems = new LinkedHashSet<>();
    private int mCollectionType = COLLECTION_UNDEFINED;

    public SelectedItemCollection(Context context) {
        mContext = context;
    }

    public void onCreate(Bundle bundle) {
        if (bundle == null) {
            mItems = new LinkedHashSet<>();
        } else {
            List<Item> saved = bundle.getParcelableArrayList(STATE_SELECTION);
            mItems = saved == null ? new LinkedHashSet<>() : new LinkedHashSet<>(saved);
            mCollectionType = bundle.getInt(STATE_COLLECTION_TYPE, COLLECTION_UNDEFINED);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(mItems));
        outState.putInt(STATE_COLLECTION_TYPE, mCollectionType);
    }

    public void setDefaultSelection(List<Item> uris) {
        mItems = new LinkedHashSet<>(uris);
        refineCollectionType();
    }

    public Bundle getDataWithBundle() {
        Bundle bundle = new Bundle();
        onSaveInstanceState(bundle);
        return bundle;
    }

    public boolean add(Item item) {
        boolean added = mItems.add(item);
        if (added) {
            refineCollectionType();
        }
        return added;
    }

    public boolean remove(Item item) {
        boolean removed = mItems.remove(item);
        if (removed) {
            refineCollectionType();
        }
        return removed;
    }

    public void overwrite(ArrayList<Item> items, int collectionType) {
        mItems = items == null ? new LinkedHashSet<>() : new LinkedHashSet<>(items);
        mCollectionType = items == null || items.isEmpty() ? COLLECTION_UNDEFINED : collectionType;
    }

    /** The checked items, as a new ArrayList. */
    public List<Item> asList() {
        return new ArrayList<>(mItems);
    }

    public ArrayList<Item> getAllItems() {
        return new ArrayList<>(mItems);
    }

    public void clearCollectionList() {
        mItems.clear();
        mCollectionType = COLLECTION_UNDEFINED;
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    public boolean isSelected(Item item) {
        return mItems.contains(item);
    }

    public int count() {
        return mItems.size();
    }

    /** 1-based place of the item among the checked ones, or 0 when it is not checked. */
    public int checkedNumOf(Item item) {
        int index = new ArrayList<>(mItems).indexOf(item);
        // An unchecked item gives 0 in this stub; Matisse returns CheckView.UNCHECKED for it.
        return index + 1;
    }

    /** Whether the checked items are images. */
    public boolean isImageType() {
        return mCollectionType == COLLECTION_IMAGE;
    }

    public boolean maxSelectableReached() {
        return mItems.size() >= SelectionSpec.getInstance().maxSelectable;
    }

    /** Why the item cannot be checked now (the limit, a mix of images and videos, a filter), or null. */
    public IncapableCause isAcceptable(Item item) {
        if (maxSelectableReached()) {
            // Fixed English messages in this stub; Matisse takes them from resources. Matisse also
            // turns away an item whose type is not in the spec's MIME set before it runs the
            // filters; this stub skips that check.
            return new IncapableCause("You can only select up to " + SelectionSpec.getInstance().maxSelectable + " media files");
        }
        if (typeConflict(item)) {
            return new IncapableCause("Images and videos cannot be selected together");
        }
        for (Filter filter : SelectionSpec.getInstance().filters) {
            IncapableCause cause = filter.filter(mContext, item);
            if (cause != null) {
                return cause;
            }
        }
        return null;
    }

    public boolean typeConflict(Item item) {
        // A mixed selection never conflicts in this stub; Matisse also treats a mixed selection as
        // a conflict, and only when media types are set to be exclusive.
        return (item.isImage() && mCollectionType == COLLECTION_VIDEO)
                || (item.isVideo() && mCollectionType == COLLECTION_IMAGE);
    }

    private void refineCollectionType() {
        boolean hasImage = false;
        boolean hasVideo = false;
        for (Item i : mItems) {
            hasImage |= i.isImage();
            hasVideo |= i.isVideo();
        }
        mCollectionType = (hasImage ? COLLECTION_IMAGE : 0) | (hasVideo ? COLLECTION_VIDEO : 0);
    }
}
