/*
 * Clips its image to a path that is a circle or, for a non-empty dcSn, a hexagon, and can stroke a
 * border along that path. The path is rebuilt whenever the size or the shape changes. onDraw clips
 * the superclass drawing to the path before adding the border, so shape, clip and border always
 * share one outline.
 */
package com.caldebex.photon.widget.shapeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;

/**
 * Avatar image view of several shapes: a circle for an ordinary avatar, a hexagon for an avatar
 * that is a digital collection item (one with a DcSn).
 */
public class MultiImageView extends AppCompatImageView {

    private final Path mClip = new Path();
    private boolean mDigital;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth;
    private int mBorderColor;

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the avatar at url (the default avatar when it is empty); a non-empty dcSn shows it in
     * the digital collection shape.
     */
    public void showAvatarByUrl(String url, String dcSn) {
        mDigital = !TextUtils.isEmpty(dcSn);
        // The path is rebuilt at once for the new shape; before layout the size is 0, and
        // onSizeChanged builds the path later.
        updateClip(getWidth(), getHeight());
        invalidate();
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels a pending load, so it cannot replace the default avatar afterwards.
            Glide.with(this).clear(this);
            setImageResource(R.drawable.default_avatar);
            return;
        }
        Glide.with(this).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar))
                .into(this);
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    /**
     * Width in pixels of the ring drawn along the avatar's outline; 0 draws none.
     */
    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        invalidate();
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClip(w, h);
    }

    private void updateClip(int w, int h) {
        mClip.reset();
        // The radius is half the shorter side, so a view that is not square gets a centred shape.
        float cx = w / 2f, cy = h / 2f, r = Math.min(w, h) / 2f;
        if (!mDigital) {
            mClip.addCircle(cx, cy, r, Path.Direction.CW);
            return;
        }
        for (int i = 0; i < 6; i++) {
            // Corners start straight up at -90 degrees and step by 60 degrees: in a 100-pixel
            // square the first two are (50, 0) and about (93.3, 25).
            double angle = Math.PI / 3 * i - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mClip.moveTo(x, y);
            } else {
                mClip.lineTo(x, y);
            }
        }
        mClip.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        if (mBorderWidth > 0) {
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setColor(mBorderColor);
            // The stroke is centred on the outline and its outer half is clipped away, so doubling
            // the width leaves the set width visible inside.
            mBorderPaint.setStrokeWidth(mBorderWidth * 2f);
            canvas.drawPath(mClip, mBorderPaint);
        }
        // Restoring removes the clip before anything else draws on this canvas.
        canvas.restoreToCount(save);
    }
}
