// Stand-in for the Matisse fork (com.zhihu.matisse.internal.ui.widget.MediaGrid), written from its callers; its
// children are built in code.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

/** A square grid cell showing an item's thumbnail, a check box, and a video's duration. */
public class MediaGrid extends FrameLayout implements View.OnClickListener {

    private final ImageView mThumbnail;
    private final CheckView mCheckView;
    private final TextView mVideoDuration;
    private Item mMedia;
    private PreBindInfo mPreBindInfo;
    private OnMediaGridClickListener mListener;

    public MediaGrid(Context context) {
        this(context, null);
    }

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mThumbnail = new ImageView(context);
        mThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumbnail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCheckView = new CheckView(context);
        LayoutParams checkParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        checkParams.setMargins(0, (int) (4 * density), (int) (4 * density), 0);
        addView(mCheckView, checkParams);
        mVideoDuration = new TextView(context);
        mVideoDuration.setTextColor(Color.WHITE);
        mVideoDuration.setTextSize(12);
        mVideoDuration.setPadding((int) (4 * density), 0, (int) (4 * density), (int) (2 * density));
        addView(mVideoDuration, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mThumbnail.setOnClickListener(this);
        mCheckView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null || mPreBindInfo == null) {
            return;
        }
        if (v == mThumbnail) {
            mListener.onThumbnailClicked(mThumbnail, mMedia, mPreBindInfo.mViewHolder);
        } else if (v == mCheckView) {
            mListener.onCheckViewClicked(mCheckView, mMedia, mPreBindInfo.mViewHolder);
        }
    }

    public void preBindMedia(PreBindInfo info) {
        mPreBindInfo = info;
    }

    public void bindMedia(Item item) {
        mMedia = item;
        mCheckView.setCountable(mPreBindInfo != null && mPreBindInfo.mCheckViewCountable);
        SelectionSpec spec = SelectionSpec.getInstance();
        // GIFs go through loadThumbnail like any other image and get no GIF tag, unlike Matisse,
        // which calls loadGifThumbnail for them.
        if (spec.imageEngine != null && mPreBindInfo != null) {
            spec.imageEngine.loadThumbnail(getContext(), mPreBindInfo.mResize, mPreBindInfo.mPlaceholder, mThumbnail, item.getContentUri());
        } else {
            mThumbnail.setImageURI(item.getContentUri());
        }
        if (item.isVideo()) {
            mVideoDuration.setVisibility(VISIBLE);
            mVideoDuration.setText(DateUtils.formatElapsedTime(item.duration / 1000));
        } else {
            mVideoDuration.setVisibility(GONE);
        }
    }

    public Item getMedia() {
        return mMedia;
    }

    public void setCheckEnabled(boolean enabled) {
        mCheckView.setEnabled(enabled);
    }

    public void setCheckedNum(int checkedNum) {
        mCheckView.setCheckedNum(checkedNum);
    }

    public void setChecked(boolean checked) {
        mCheckView.setChecked(checked);
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        mListener = listener;
    }

    public interface OnMediaGridClickListener {
        void onThumbnailClicked(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder);

        void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder holder);
    }

    /** What a cell needs before binding: thumbnail size, placeholder, numbered checks, and its holder. */
    public static class PreBindInfo {
        int mResize;
        Drawable mPlaceholder;
        boolean mCheckViewCountable;
        RecyclerView.ViewHolder mViewHolder;

        public PreBindInfo(int resize, Drawable placeholder, boolean checkViewCountable, RecyclerView.ViewHolder viewHolder) {
            mResize = resize;
            mPlaceholder = placeholder;
            mCheckViewCountable = checkViewCountable;
            mViewHolder = viewHolder;
        }
    }
}
