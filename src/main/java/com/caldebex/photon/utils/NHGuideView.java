/*
 * Overlays the current Activity's window with a dimmed layer that has circular transparent holes
 * at given screen positions, and places a guide image next to them. Callers chain setTargetImage,
 * setTargetPosition and setRatio, then call show, which attaches the view to the window's decor
 * view. After that, onDraw paints the dim layer and createView positions the image. The isMeasured
 * flag stops a second attach until hide or restoreState clears it, and the whole overlay acts as
 * one click target reported through OnClickCallback.
 */
package com.caldebex.photon.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.caldebex.photon.R;

import java.util.List;

public class NHGuideView extends RelativeLayout {

    /**
     * Drawable resource of the guide image; while it is 0, show and onDraw do nothing.
     */
    private int resId;

    private int radius;
    private Context mContent;
    /**
     * Set by show after attaching and cleared by restoreState, so repeated show calls add the view
     * to the window only once.
     */
    private boolean isMeasured;
    private PorterDuffXfermode porterDuffXfermode;
    private Canvas bitmapCanvas;
    private Bitmap bitmap;

    private Paint mCirclePaint;
    private OnClickCallback onclickListener;
    public boolean finished;

    public NHGuideView(Context context) {
        super(context);
        // Hole radius in pixels, half of the design_50dp dimension, used both for the drawn
        // circles and for the image margins.
        radius = (int) getResources().getDimension(R.dimen.design_50dp)
                / 2;
        mContent = context;
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    /**
     * Hole centres as {x, y} pixel pairs. The first pair decides whether show and onDraw proceed,
     * so the list must be set and non-empty before either runs.
     */
    private List<int[]> locatoin;
    private ImageView showView;

    private int targetViewWidth;
    private int targetViewHeight;

    /**
     * Fraction of the screen width subtracted from a hole's x fraction to get the image's left
     * margin.
     */
    private double targetRatio;

    public NHGuideView setTargetImage(int resourceId) {
        resId = resourceId;
        ImageView targeImg = new ImageView(mContent);
        targeImg.setImageResource(resId);
        this.showView = targeImg;
        return this;
    }

    public NHGuideView setTargetPosition(List<int[]> list) {
        locatoin = list;
        return this;
    }

    public NHGuideView setRatio(double ratio) {
        this.targetRatio = ratio;
        return this;
    }

    /**
     * The overlay gets a click handler only when this is called; after that, every tap on it is
     * forwarded to the listener, if one is set.
     */
    public NHGuideView setClickListener(OnClickCallback listener) {

        onclickListener = listener;

        setClickInfo();
        return this;
    }

    /**
     * Also swaps the drawable of an image view that already exists; the layout is not recomputed
     * until updateLayout runs.
     */
    public void setResId(int resId) {
        this.resId = resId;
        if (showView != null) {
            showView.setImageResource(resId);
        }
    }

    /**
     * Clears the measured flag and repositions the image for the current resource and positions,
     * without re-adding the view to the window.
     */
    public void updateLayout() {

        restoreState();
        createView();

    }

    public void restoreState() {
        isMeasured = false;
    }

    private void setClickInfo() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickListener != null) {
                    onclickListener.onClickedGuideView();
                }
            }
        });
    }

    /**
     * Requires the context to be an Activity whose decor view is a FrameLayout. A first y of 0 is
     * treated as not yet measured, so show returns without attaching.
     */
    public void show() {
        if (resId != 0
                && !isMeasured
                && locatoin.get(0).length >= 2
                && locatoin.get(0)[1] != 0) {
            isMeasured = true;

            setBackgroundResource(R.color.transparent);

            this.bringToFront();
            createView();

            // RelativeLayout skips onDraw by default; this enables it so the dim layer is painted.
            setWillNotDraw(false);
            ((FrameLayout) ((Activity) mContent).getWindow().getDecorView())
                    .addView(this);
        }
    }

    /**
     * Removes the guide image and detaches from the decor view, then clears the flag so show can
     * attach again.
     */
    public void hide() {
        this.removeAllViews();
        ((FrameLayout) ((Activity) mContent).getWindow().getDecorView())
                .removeView(this);

        restoreState();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (resId == 0
                ||
                locatoin.get(0).length < 2
                ||
                locatoin.get(0)[1] == 0
                || canvas.getWidth() == 0
                || canvas.getHeight() == 0) {
            return;
        }

        // A fresh full-size bitmap is made on each draw and recycled once it has been copied to
        // the canvas.
        bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.tag_bg_cc));

        bitmapCanvas.drawRect(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight(), paint);

        if (mCirclePaint == null) {
            mCirclePaint = new Paint();
        }

        // Punch transparent holes over the highlighted positions
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        // CLEAR sets every bitmap pixel under the circles to fully transparent, so the screen
        // shows through the holes.
        mCirclePaint.setXfermode(porterDuffXfermode);
        mCirclePaint.setAntiAlias(true);

        for (int[] location : locatoin) {
            bitmapCanvas.drawCircle(
                    location[0],
                    location[1],
                    radius,
                    mCirclePaint
            );

        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        bitmap.recycle();

    }

    private void createView() {


        BitmapFactory.Options options = new BitmapFactory.Options();

        // Only the outWidth and outHeight that this decode fills into options are used here.
        BitmapFactory.decodeResource(getResources(), resId, options);

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;


        if (imageWidth <= 0) {
            return;
        }


        int screenWidth = ScreenUtils.getScreenWidth();

        targetViewWidth = screenWidth;
        // Keeps the image's aspect ratio: a 600 x 300 image on a 1080 px screen gets 1080 x 540.
        targetViewHeight = (int) (screenWidth * ((float) imageHeight / imageWidth));

        if (targetViewWidth > 0
                && targetViewHeight > 0) {
            this.removeAllViews();

            RelativeLayout.LayoutParams layoutParams = new LayoutParams(
                    targetViewWidth,
                    targetViewHeight
            );

            int marginLeft = 0, marginTop = 0;

            // Each pass overwrites both margins, so the image is placed using the last position in
            // the list.
            for (int[] location : locatoin) {

                // First tries to put the image's bottom at the hole's lower edge: y 800, radius 75
                // and height 540 give a top margin of 335. If that is negative (y 200 gives -265),
                // the image goes below the hole at 275.
                marginTop = location[1] + radius - targetViewHeight;

                if (marginTop < 0) {
                    marginTop = location[1] + radius;
                }

                // The fraction minus ratio is scaled back to pixels before the cast to int; for
                // example 0.7 - 0.2 = 0.5 on a 1080 px screen gives a margin of 540.
                marginLeft = (int) (((double) location[0] / ScreenUtils.getScreenWidth() - targetRatio) * ScreenUtils.getScreenWidth());

            }

            layoutParams.setMargins(

                    marginLeft,
                    marginTop,
                    0,
                    0
            );
            this.addView(showView, layoutParams);
        }
    }
}
