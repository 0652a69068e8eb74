/*
 * A View that draws one dashed line from its top-left corner along its longer side. The line is
 * horizontal when the view is at least as wide as it is tall, and vertical otherwise. The color,
 * dash length and gap come from XML attributes and default to black and 4dp; the stroke width is
 * fixed at 4dp. init builds the paint, path and dash effect once, and onDraw reuses them on each
 * frame.
 */
package com.caldebex.photon.ui.nft.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.caldebex.photon.R;

public class DashedLineView extends View {

    private Paint paint;
    private Path path;
    private PathEffect effects;

    public DashedLineView(Context context) {
        this(context, null);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // With the one-argument constructor attrs is null, and the defaults below then apply.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView, 0, 0);
        final int dashedLineColor = ta.getColor(R.styleable.DashedLineView_dashedColor, Color.BLACK);
        final float defaultSize = SizeUtils.dp2px(4);
        final float dashedLength = ta.getDimension(R.styleable.DashedLineView_dashedLength, defaultSize);
        final float dashedGap = ta.getDimension(R.styleable.DashedLineView_dashedSpace, defaultSize);
        float dashedLineWidth = SizeUtils.dp2px(4);
        paint.setStrokeWidth(dashedLineWidth);
        // The TypedArray is recycled only after all reads, because reading after recycle is not
        // allowed.
        ta.recycle();
        paint.setColor(dashedLineColor);
        path = new Path();
        // The array alternates on and off lengths, and phase 0 starts with a dash. For example, at
        // density 2 the defaults give an 8px dash followed by an 8px gap.
        effects = new DashPathEffect(new float[]{dashedLength, dashedGap, dashedLength, dashedGap}, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setPathEffect(effects);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        float startX = 0;
        float startY = 0;
        float stopX = 0;
        float stopY = 0;
        // The reused path is reset so that lines from earlier frames do not accumulate.
        path.reset();
        path.moveTo(startX, startY);
        // Horizontal line when wider than tall, vertical otherwise
        if (height <= width) {
            // A square view, such as 100x100, takes this branch and draws horizontally.
            stopX = width;
        } else {
            stopY = height;
        }
        path.lineTo(stopX, stopY);
        canvas.drawPath(path, paint);
    }
}
