/*
 * Builds a PopupWindow from a layout resource and the options gathered in Builder, shows it at
 * full width, and lets callers reach the views inside by id. The builder needs a context and a
 * content layout before the constructor runs, and showing casts that context to Activity. While
 * the pop-up shows, the dim activity's window alpha is lowered, and the dismiss listener set in
 * the constructor puts it back to 1 however the pop-up closes.
 */
package com.caldebex.photon.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Bottom sheet of picture choices (change the picture, see it large, ...) shown as a pop-up over
 * the screen, which is dimmed while it shows.
 */
public class ChoosePictureView {

    public static class Builder {
        /**
         * Layout resource id inflated as the pop-up's content.
         */
        private int mContentView;
        private Context mContext;
        private Activity mDimActivity;
        private float mAlpha = 1f;
        private boolean mOutSideCancel;
        private boolean mFocus;
        /**
         * -1 keeps the PopupWindow's default animation.
         */
        private int mAnimationStyle = -1;

        public Builder setContentView(int layoutResId) {
            mContentView = layoutResId;
            return this;
        }

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        /** Dims the activity's window to alpha while the sheet shows. */
        public Builder setBackGroudAlpha(Activity activity, float alpha) {
            mDimActivity = activity;
            mAlpha = alpha;
            return this;
        }

        public Builder setOutSideCancel(boolean outSideCancel) {
            mOutSideCancel = outSideCancel;
            return this;
        }

        public Builder setFouse(boolean focus) {
            mFocus = focus;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        /**
         * Returns the same builder; the pop-up itself is made by passing it to the
         * ChoosePictureView constructor.
         */
        public Builder builder() {
            return this;
        }
    }

    private final Builder mBuilder;
    private final PopupWindow mPopup;
    private final View mContent;

    public ChoosePictureView(Builder builder) {
        mBuilder = builder;
        // Inflated without a parent; the PopupWindow then gives it the full width and the
        // content's own height.
        mContent = LayoutInflater.from(builder.mContext).inflate(builder.mContentView, null, false);
        mPopup = new PopupWindow(mContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.mFocus);
        mPopup.setOutsideTouchable(builder.mOutSideCancel);
        // A transparent background, so only the content layout's own background shows.
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.mAnimationStyle != -1) {
            mPopup.setAnimationStyle(builder.mAnimationStyle);
        }
        // Restores full opacity on every dismissal, including taps outside when those are enabled,
        // not only on dismiss().
        mPopup.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /** Shows the sheet over the current screen (whose layout is parentLayoutResId). */
    public ChoosePictureView showAtLocation(int parentLayoutResId, int gravity, int x, int y) {
        // Anchors on the activity's decor view so the sheet sits over the whole screen; gravity
        // and x, y then place it, for example Gravity.BOTTOM with 0, 0 for a bottom sheet.
        View parent = ((Activity) mBuilder.mContext).getWindow().getDecorView();
        // Dims before showing; the dismiss listener undoes it.
        setWindowAlpha(mBuilder.mAlpha);
        mPopup.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public View getItemView(int id) {
        return mContent.findViewById(id);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        // The id must exist in the content layout; otherwise findViewById returns null and this
        // call throws.
        mContent.findViewById(id).setOnClickListener(listener);
    }

    public void setVisible(int id, int visibility) {
        mContent.findViewById(id).setVisibility(visibility);
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // Without an activity from setBackGroudAlpha nothing is dimmed, and dismissal changes
        // nothing.
        if (mBuilder.mDimActivity != null) {
            WindowManager.LayoutParams params = mBuilder.mDimActivity.getWindow().getAttributes();
            params.alpha = alpha;
            mBuilder.mDimActivity.getWindow().setAttributes(params);
        }
    }
}
