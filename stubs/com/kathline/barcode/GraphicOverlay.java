// Stand-in for the kathline barcode library (ML Kit camera scanner; not served here): the overlay drawn over detected codes (nothing is detected here).
package com.kathline.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class GraphicOverlay extends View {
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
