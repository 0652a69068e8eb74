/*
 * Draws a circular record button and turns touches into record events for an
 * OnRecordClickListener. Each touch goes both to a gesture detector, which reports a confirmed tap
 * as onShotClick and a long press as onLongClick, and to onTouchEvent, which reports onLongClickUp
 * on release. The isLongClick flag is shared by these paths, the animator and onDraw, and switches
 * drawing between the idle look and an enlarged recording look with a progress arc. The caller
 * starts the arc with startProgressAnimation and stops it with stopProgressAnimation. If the arc
 * runs its full length, onFinish is sent.
 */
package com.caldebex.photon.ui.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.GestureDetectorCompat;

import com.caldebex.photon.R;

/***
 * 录制按钮组件，该类调用方只需要关注以下几个API就可以
 * 1.setRecordClickListener 该接口类中已经封装了短按 长按 达到最大按钮时间的事件
 * 2.stopProgressAnimation 该方法触发时机需要在短按和长按（这里主要是松开手时记录录制的时间）
 */
public class MediaRecordButton extends View {
    /**
     * Milliseconds. A release counts as over the minimum only when the press lasted strictly
     * longer, so exactly 1000 ms gives false.
     */
    private static final long DEFAULT_MIN_RECORD_DURATION = 1000;
    //外圆颜色
    private int mOutCircleColor;
    //内圆颜色
    private int mInnerCircleColor;
    //进度条颜色
    private int mProgressColor;
    //外部扇形开始的角度
    private float startAngle = 180;
    //进度条时间（秒）
    private int mLoadingTime;
    //开始进度和结束进度
    private float mSweepAngleStart = 0, mSweepAngleEnd = 360;
    //进度条所在的矩形
    private RectF mProgressRectF;
    private float mInnerRaduis, mOutRaduis, mCircleWidth;
    private Paint mOutButtonPaint, mInnerButtonPaint, mProgressButtonPaint;
    private int mWidth, mHeight;
    private OnRecordClickListener mListener;
    /**
     * Arc length in degrees, written by the sweep animator and read by onDraw. It is not reset
     * when the animation ends.
     */
    private float mSweepAngle;
    private GestureDetectorCompat mDetectorCompat;
    /**
     * True from a recognised long press until release, cancel, a new touch-down or the end of the
     * progress animation. While true, onDraw uses the recording look.
     */
    private boolean isLongClick;
    /**
     * Set when the long press is recognised, not at touch-down, so the duration measured in
     * click() leaves out the long-press delay.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * The most recent progress animation. Each start replaces it, so stopProgressAnimation cancels
     * only the latest one.
     */
    private AnimatorSet set;

    public void setRecordClickListener(OnRecordClickListener listener) {
        mListener = listener;
    }

    public MediaRecordButton(Context context) {
        this(context, null);
    }

    public MediaRecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        mOutButtonPaint = new Paint();
        mInnerButtonPaint = new Paint();
        mProgressButtonPaint = new Paint();
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediaRecordButton);
        mOutCircleColor = typedArray.getColor(R.styleable.MediaRecordButton_recordButtonProgressColor, getResources().getColor(R.color.recommend_circle_mask));
        mInnerCircleColor = typedArray.getColor(R.styleable.MediaRecordButton_recordButtonProgressColor, Color.WHITE);
        mProgressColor = typedArray.getColor(R.styleable.MediaRecordButton_recordButtonProgressColor, getResources().getColor(R.color.color_ffc627));
        // Duration in seconds, 15 when the attribute is absent. startProgressAnimation multiplies
        // it by 1000.
        mLoadingTime = typedArray.getInteger(R.styleable.MediaRecordButton_recordButtonDuration, 15);
        typedArray.recycle();
        //添加长按 短按监听
        mDetectorCompat = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // A confirmed tap arrives only after the double-tap timeout, so ACTION_UP has
                // already run click(). click() does nothing then because isLongClick is false.
                isLongClick = false;
                if (mListener != null) {
                    mListener.onShotClick();
                }
                return super.onSingleTapConfirmed(event);
            }

            @Override
            public void onLongPress(MotionEvent event) {
                isLongClick = true;
                mStartTime = System.currentTimeMillis();
                postInvalidate();
                //视频在录制时，时间单位为秒
                if (mListener != null) {
                    // Takes the seconds field of the wall-clock start time: for mStartTime 125000
                    // ms this gives 125 % 60 = 5.
                    int seconds = (int) (mStartTime / 1000 % 60);
                    mListener.onLongClick(seconds);
                }
            }
        });

        mDetectorCompat.setIsLongpressEnabled(true);

    }

    private void resetParams() {
        mWidth = getWidth();
        mHeight = getHeight();
        // For a 240 px view, the ring width is 24, the outer radius is 240 / 2.4 = 100 and the
        // inner radius is 76. The arc rectangle runs from 24 to 216, a radius of 96.
        mCircleWidth = mWidth * 0.1f;
        mOutRaduis = (float) (Math.min(mWidth, mHeight) / 2.4);
        mInnerRaduis = mOutRaduis - mCircleWidth;
        //告诉外部扇形的绘制起点和结束点
        mProgressRectF = new RectF(0 + mCircleWidth, 0 + mCircleWidth, mWidth - mCircleWidth, mHeight - mCircleWidth);
    }

    /**
     * 保证View不论何种情况都为正方形
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the smaller spec size for both sides, so 300 by 500 becomes 300 by 300.
        if (width > height) {
            setMeasuredDimension(height, height);
        } else {
            setMeasuredDimension(width, width);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sizes are recomputed on every frame from getWidth and getHeight, so the drawing follows
        // any size change.
        resetParams();
        //绘制外圆
        mOutButtonPaint.setAntiAlias(true);
        mOutButtonPaint.setColor(mOutCircleColor);
        // The scale stays on the canvas for the rest of this draw, so both circles and the arc are
        // enlarged by 1.2 around the centre.
        if (isLongClick) {
            //如果是长按 就缩放比例 1.2f需要开发自己调整
            canvas.scale(1.2f, 1.2f, mWidth / 2, mHeight / 2);
        }
        canvas.drawCircle(mWidth / 2, mHeight / 2, mOutRaduis, mOutButtonPaint);
        //绘制内圆
        mInnerButtonPaint.setAntiAlias(true);
        mInnerButtonPaint.setColor(mInnerCircleColor);
        if (isLongClick) {
            // While recording, the inner circle is drawn at half radius. The arc is stroked at a
            // third of the ring width, starting at 180 degrees (the left side) and sweeping
            // clockwise by mSweepAngle.
            canvas.drawCircle(mWidth / 2, mHeight / 2, mInnerRaduis / 2, mInnerButtonPaint);
            //进度条
            mProgressButtonPaint.setAntiAlias(true);
            mProgressButtonPaint.setColor(mProgressColor);
            mProgressButtonPaint.setStyle(Paint.Style.STROKE);
            mProgressButtonPaint.setStrokeWidth(mCircleWidth / 3);
            canvas.drawArc(mProgressRectF, startAngle, mSweepAngle, false, mProgressButtonPaint);
        } else {
            canvas.drawCircle(mWidth / 2, mHeight / 2, mInnerRaduis, mInnerButtonPaint);
        }

    }

    /**
     * 开启进度条动画
     */

    public void startProgressAnimation() {
        ValueAnimator sweepAnimator = ValueAnimator.ofFloat(mSweepAngleStart, mSweepAngleEnd);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.addUpdateListener((valueAnimator -> {
            mSweepAngle = (Float) valueAnimator.getAnimatedValue();
            invalidate();
        }));
        ValueAnimator countdownAnimator = ValueAnimator.ofInt(mLoadingTime, 0);
        countdownAnimator.setInterpolator(new LinearInterpolator());
        countdownAnimator.addUpdateListener((valueAnimator -> {
        }));
        set = new AnimatorSet();
        set.playTogether(sweepAnimator, countdownAnimator);
        // The set duration applies to both children: the default 15 seconds gives 15000 ms, so the
        // arc grows by 24 degrees per second.
        set.setDuration(mLoadingTime * 1000);
        set.setInterpolator(new LinearInterpolator());
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                clearAnimation();
                isLongClick = false;
                postInvalidate();
                if (!mCanceled && mListener != null) {
                    mListener.onFinish();
                }
            }
        });
    }

    //清除动画
    public void stopProgressAnimation() {
        //当长按时在松开手之后就不应该在跑动画了
        if (set != null && set.isRunning()) {
            set.cancel();
        }
    }

    /**
     * onLongClick and onLongClickUp come from the long-press path, onShotClick from a confirmed
     * tap, and onFinish from a full-length progress animation.
     */
    public interface OnRecordClickListener {
        //长按回调
        void onLongClick(long seconds);

        //短按回调
        void onShotClick();

        //达到录制最大时间回调
        void onFinish();

        //手指离开监听
        void onLongClickUp(boolean overMinRecordDuration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first so it can time the long press and confirm taps.
        mDetectorCompat.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isLongClick = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                performClick();
                break;
        }
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        click();
        return true;
    }

    //松开手之后的点击事件处理
    private void click() {
        mEndTime = System.currentTimeMillis();
        // Only a long press reports its release. For a 1500 ms press the flag passed is 1500 >
        // 1000, which is true.
        if (isLongClick) {
            isLongClick = false;
            postInvalidate();
            if (mListener != null) {
                mListener.onLongClickUp(mEndTime - mStartTime > DEFAULT_MIN_RECORD_DURATION);
            }
        }
    }

}
