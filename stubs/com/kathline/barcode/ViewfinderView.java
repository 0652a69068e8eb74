// Stand-in for the kathline barcode library (ML Kit camera scanner; not served here): the scan frame drawn over the preview.
package com.kathline.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Draws no scan frame, unlike the library's view.
 */
public class ViewfinderView extends View {
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
