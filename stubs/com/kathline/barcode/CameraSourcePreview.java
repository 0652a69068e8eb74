// Stand-in for the kathline barcode library (ML Kit camera scanner; not served here): the camera preview (no camera here: it stays empty).
package com.kathline.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CameraSourcePreview extends FrameLayout {
    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
