// Stand-in for BlurView 1.x (eightbitlab.com.blurview.BlurView and its setup facade), written from its callers.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose background is the blurred picture of what the root view draws behind it. The root is
 * drawn at a quarter of the size into a bitmap before each frame, blurred, and drawn under the children.
 */
public class BlurView extends FrameLayout {

    private static final float SCALE = 4f;

    private ViewGroup rootView;
    private Drawable frameClearDrawable;
    private BlurAlgorithm algorithm;
    private float blurRadius = 16f;
    private Bitmap bitmap;
    private boolean capturing;
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        if (isShown()) {
            capture();
        }
        return true;
    };

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Blurs what {@code rootView} draws behind this view; the returned facade sets how. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        if (this.rootView != null) {
            this.rootView.getViewTreeObserver().removeOnPreDrawListener(preDraw);
        }
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnPreDrawListener(preDraw);
        return new BlurViewFacade();
    }

    private void capture() {
        int w = (int) Math.ceil(getWidth() / SCALE);
        int h = (int) Math.ceil(getHeight() / SCALE);
        if (w <= 0 || h <= 0 || algorithm == null || rootView == null) {
            return;
        }
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, w, h);
            frameClearDrawable.draw(canvas);
        } else {
            canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
        }
        rootView.getLocationOnScreen(rootLocation);
        getLocationOnScreen(ownLocation);
        canvas.save();
        canvas.scale(1 / SCALE, 1 / SCALE);
        canvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
        capturing = true;
        try {
            rootView.draw(canvas);
        } finally {
            capturing = false;
        }
        canvas.restore();
        algorithm.blur(bitmap, blurRadius / SCALE);
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        if (bitmap != null) {
            canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.restore();
        }
        super.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDraw);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDraw);
            rootView.getViewTreeObserver().addOnPreDrawListener(preDraw);
        }
    }

    /** Sets how a BlurView blurs. */
    public class BlurViewFacade {
        public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
            frameClearDrawable = drawable;
            return this;
        }

        public BlurViewFacade setBlurAlgorithm(BlurAlgorithm blurAlgorithm) {
            algorithm = blurAlgorithm;
            return this;
        }

        public BlurViewFacade setBlurRadius(float radius) {
            blurRadius = radius;
            return this;
        }

        /** The picture is taken anew before each frame either way. */
        public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
            // The flag is ignored; in the library, true lets BlurView skip working out its place
            // on the root every frame, which suits a view that does not move.
            return this;
        }
    }
}
