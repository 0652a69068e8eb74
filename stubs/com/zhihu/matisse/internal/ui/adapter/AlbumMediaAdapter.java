// Stand-in for the Matisse fork (com.zhihu.matisse.internal.ui.adapter.AlbumMediaAdapter), written from its callers.
package com.zhihu.matisse.internal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.widget.CheckView;
import com.zhihu.matisse.internal.ui.widget.MediaGrid;

/**
 * The grid of an album's items (a cursor), with the camera cell first when the album offers it. Checking an
 * item asks the CheckStateListener to add (-1) or remove it from the selection.
 */
public class AlbumMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MediaGrid.OnMediaGridClickListener {

    private static final int VIEW_TYPE_CAPTURE = 0x01;
    private static final int VIEW_TYPE_MEDIA = 0x02;

    private final Context mContext;
    private final SelectedItemCollection mSelectedCollection;
    private final RecyclerView mRecyclerView;
    private final SelectionSpec mSelectionSpec = SelectionSpec.getInstance();
    private Cursor mCursor;
    private Album mAlbum;
    private CheckStateListener mCheckStateListener;
    private OnMediaClickListener mOnMediaClickListener;
    private int mImageResize;

    public AlbumMediaAdapter(Context context, SelectedItemCollection selectedCollection, RecyclerView recyclerView) {
        mContext = context;
        mSelectedCollection = selectedCollection;
        mRecyclerView = recyclerView;
    }

    public void setAlbum(Album album) {
        mAlbum = album;
    }

    public void swapCursor(Cursor cursor) {
        if (cursor == mCursor) {
            return;
        }
        mCursor = cursor;
        notifyDataSetChanged();
    }

    public Cursor getCursor() {
        return mCursor;
    }

    public void registerCheckStateListener(CheckStateListener listener) {
        mCheckStateListener = listener;
    }

    public void registerOnMediaClickListener(OnMediaClickListener listener) {
        mOnMediaClickListener = listener;
    }

    private Item itemAt(int position) {
        mCursor.moveToPosition(position);
        return Item.valueOf(mCursor);
    }

    @Override
    public int getItemCount() {
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return itemAt(position).isCapture() ? VIEW_TYPE_CAPTURE : VIEW_TYPE_MEDIA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CAPTURE) {
            TextView capture = new TextView(parent.getContext());
            capture.setGravity(Gravity.CENTER);
            capture.setText("Camera");
            capture.setTextColor(Color.WHITE);
            capture.setBackgroundColor(Color.DKGRAY);
            capture.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getImageResize()));
            capture.setOnClickListener(v -> {
                if (v.getContext() instanceof OnPhotoCapture) {
                    ((OnPhotoCapture) v.getContext()).capture();
                }
            });
            return new RecyclerView.ViewHolder(capture) {
            };
        }
        MediaGrid grid = new MediaGrid(parent.getContext());
        grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(grid) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder.itemView instanceof MediaGrid)) {
            return;
        }
        Item item = itemAt(position);
        MediaGrid grid = (MediaGrid) holder.itemView;
        grid.preBindMedia(new MediaGrid.PreBindInfo(getImageResize(), new ColorDrawable(Color.LTGRAY),
                mSelectionSpec.countable, holder));
        grid.bindMedia(item);
        grid.setOnMediaGridClickListener(this);
        // Check boxes always stay enabled here, even when the selection is full, unlike Matisse,
        // which disables an unchecked item's box once maxSelectableReached() is true.
        if (mSelectionSpec.countable) {
            int checkedNum = mSelectedCollection.checkedNumOf(item);
            grid.setCheckedNum(checkedNum > 0 ? checkedNum : CheckView.UNCHECKED);
        } else {
            grid.setChecked(mSelectedCollection.isSelected(item));
        }
    }

    private int getImageResize() {
        if (mImageResize == 0) {
            int spanCount = mRecyclerView.getLayoutManager() instanceof GridLayoutManager
                    ? ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount() : mSelectionSpec.spanCount;
            int width = mContext.getResources().getDisplayMetrics().widthPixels / Math.max(1, spanCount);
            mImageResize = (int) (width * mSelectionSpec.thumbnailScale);
        }
        return mImageResize;
    }

    @Override
    public void onThumbnailClicked(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder) {
        if (mOnMediaClickListener != null) {
            mOnMediaClickListener.onMediaClick(mAlbum, item, holder.getAdapterPosition());
        }
    }

    @Override
    public void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (mSelectedCollection.isSelected(item)) {
            if (mCheckStateListener != null) {
                mCheckStateListener.onUpdate(position, position, item);
            }
        } else {
            IncapableCause cause = mSelectedCollection.isAcceptable(item);
            if (cause != null) {
                IncapableCause.handleCause(mContext, cause);
                return;
            }
            if (mCheckStateListener != null) {
                mCheckStateListener.onUpdate(position, -1, item);
            }
        }
        notifyDataSetChanged();
    }

    /** Told an item was checked ({@code addOrRemove} -1) or unchecked, and the grid position it is at. */
    public interface CheckStateListener {
        void onUpdate(int position, int addOrRemove, Item item);
    }

    public interface OnMediaClickListener {
        void onMediaClick(Album album, Item item, int adapterPosition);
    }

    /** Implemented by the picker activity to take a photo when the camera cell is tapped. */
    public interface OnPhotoCapture {
        void capture();
    }
}
