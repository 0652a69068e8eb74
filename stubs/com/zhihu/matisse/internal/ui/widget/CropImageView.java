// Stand-in for the Matisse fork (com.zhihu.matisse.internal.ui.widget.CropImageView), written from its callers.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows an image under a crop frame (a rectangle or a circle of the focus size, centred) that the image can be
 * dragged under; the frame is always covered by the image.
 */
public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Style focusStyle = Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private final RectF focusRect = new RectF();
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0xAF000000);
        setScaleType(ScaleType.MATRIX);
    }

    public void setFocusStyle(Style style) {
        focusStyle = style;
        invalidate();
    }

    public Style getFocusStyle() {
        return focusStyle;
    }

    public void setFocusWidth(int width) {
        focusWidth = width;
        fit();
    }

    public void setFocusHeight(int height) {
        focusHeight = height;
        fit();
    }

    /** The crop frame, in view pixels. */
    public RectF getFocusRect() {
        return new RectF(focusRect);
    }

    /** Where the image is drawn now, in view pixels. */
    public RectF getImageMatrixRect() {
        Drawable d = getDrawable();
        RectF rect = new RectF();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Centres the frame and scales the image to cover it. */
    private void fit() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0) {
            return;
        }
        int fw = focusWidth > 0 ? Math.min(focusWidth, getWidth()) : getWidth();
        int fh = focusHeight > 0 ? Math.min(focusHeight, getHeight()) : fw;
        focusRect.set((getWidth() - fw) / 2f, (getHeight() - fh) / 2f, (getWidth() + fw) / 2f, (getHeight() + fh) / 2f);
        float scale = Math.max(fw / (float) d.getIntrinsicWidth(), fh / (float) d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(focusRect.centerX() - d.getIntrinsicWidth() * scale / 2f,
                focusRect.centerY() - d.getIntrinsicHeight() * scale / 2f);
        setImageMatrix(matrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                RectF image = getImageMatrixRect();
                float dx = clamp(event.getX() - lastX, focusRect.right - image.right, focusRect.left - image.left);
                float dy = clamp(event.getY() - lastY, focusRect.bottom - image.bottom, focusRect.top - image.top);
                matrix.postTranslate(dx, dy);
                setImageMatrix(matrix);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (focusStyle == Style.CIRCLE) {
            mask.addCircle(focusRect.centerX(), focusRect.centerY(), Math.min(focusRect.width(), focusRect.height()) / 2f,
                    Path.Direction.CCW);
        } else {
            mask.addRect(focusRect, Path.Direction.CCW);
        }
        canvas.drawPath(mask, maskPaint);
    }
}
