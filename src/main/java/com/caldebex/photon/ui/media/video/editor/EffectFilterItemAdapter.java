/*
 * Shows the editor's built-in filters as a list of thumbnails, with an extra "None" entry at the
 * front, and decodes each thumbnail from app assets. Binding highlights the row whose position
 * equals mCurrentSelected. Tapping an icon moves the highlight through itemChecked and posts a
 * VIDEO_FILTER event on the default EventBus. The event carries the filter name, or null for
 * "None", so whichever subscriber handles that event applies the filter; this adapter does not
 * touch the editor after reading its list.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.R;
import com.caldebex.photon.event.VideoEditorEvent;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;

import java.io.IOException;

import org.simple.eventbus.EventBus;

public class EffectFilterItemAdapter extends RecyclerView.Adapter<EffectFilterItemAdapter.FilterItemViewHolder> {

    private PLBuiltinFilter[] mFilters;
    private OnEffectFilterListener mListener;
    /**
     * Adapter position of the highlighted row; it starts at 0, so "None" is highlighted on first
     * display.
     */
    private int mCurrentSelected;

    private Context mContext;

    public interface OnEffectFilterListener {
        void onEffectChanged(String name);
    }

    public EffectFilterItemAdapter(Context context, PLShortVideoEditor shortVideoEditor) {
        // The filter list is read once, in the constructor; getItemCount treats a null result as
        // an empty list.
        mFilters = shortVideoEditor.getBuiltinFilterList();
        this.mContext = context;
    }

    @Override
    public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_filter, parent, false);
        return new FilterItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterItemViewHolder holder, final int position) {
        holder.mName.setSelected(mCurrentSelected == position);
        // INVISIBLE rather than GONE keeps the selection container's space, so selected and
        // unselected rows stay the same size.
        if (mCurrentSelected == position) {
            holder.mName.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffd712));
            holder.mSelectedState.setVisibility(View.VISIBLE);
        } else {
            holder.mName.setBackgroundColor(mContext.getResources().getColor(R.color.design_text_secondary));
            holder.mSelectedState.setVisibility(View.INVISIBLE);
        }

        try {
            // Position 0 is the added "None" entry, so real filters sit one slot later, e.g.
            // position 3 shows mFilters[2].
            if (position == 0) {
                holder.mName.setText("None");
                Bitmap bitmap = BitmapFactory.decodeStream(mContext.getAssets().open("filters/none.png"));
                holder.mIcon.setImageBitmap(bitmap);
                holder.mIcon.setOnClickListener(v -> {
                    itemChecked(position);
                    // A null filter name tells the event's receiver to use no filter.
                    EventBus.getDefault().post(VideoEditorEvent.createEvent(VideoEditorEvent.VIDEO_FILTER, null));
                });
            } else {
                final PLBuiltinFilter filter = mFilters[position - 1];
                holder.mName.setText(filter.getName());
                Bitmap bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(filter.getAssetFilePath()));
                holder.mIcon.setImageBitmap(bitmap);
                holder.mIcon.setOnClickListener(v -> {
                    itemChecked(position);
                    EventBus.getDefault().post(VideoEditorEvent.createEvent(VideoEditorEvent.VIDEO_FILTER, filter.getName()));
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    private void itemChecked(int position) {
        // The old row is refreshed before the index changes and the new row after, so both rebind
        // with the updated selection.
        notifyItemChanged(mCurrentSelected);
        mCurrentSelected = position;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // One extra slot for "None", e.g. 12 built-in filters give 13 items.
        return mFilters != null ? mFilters.length + 1 : 0;
    }

    /**
     * Caches the icon, name and selection-overlay views, which are looked up once per inflated
     * item.
     */
    public class FilterItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIcon;
        public TextView mName;
        private FrameLayout mSelectedState;

        public FilterItemViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
            mSelectedState = itemView.findViewById(R.id.effect_selected_container);
        }
    }
}
