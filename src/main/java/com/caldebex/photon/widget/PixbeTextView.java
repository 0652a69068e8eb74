/*
 * AppCompat text view that can load a typeface from an asset path, given either in its styled
 * attributes or later in code.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldebex.photon.R;
import com.caldebex.photon.utils.TypefaceUtils;

public class PixbeTextView extends AppCompatTextView {

    public PixbeTextView(Context context) {
        this(context, null);
    }

    public PixbeTextView(Context context, AttributeSet attrs) {
        // Passes a theme attribute as the default style, so a theme can supply defaults for every
        // instance.
        this(context, attrs, R.attr.fotorDefaultTextViewStyle);
    }

    public PixbeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PixbeTextView, defStyle, 0);
        // Index 1 of the styleable array holds the asset path. It may be null, which leaves the
        // default typeface.
        final String typefacePath = a.getString(1);
        setTypeface(typefacePath);
        a.recycle();
    }

    /**
     * A null path changes nothing. Any error while loading is swallowed, so the view keeps its
     * previous typeface.
     */
    public void setTypeface(String assetPath) {
        if (null != assetPath) {
            try {
                setTypeface(TypefaceUtils.createFromAssetPath(getContext(), assetPath));
            } catch (Throwable e) {
                // ignored
            }
        }
    }

}
