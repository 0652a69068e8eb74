// Stand-in for the Matisse fork (com.zhihu.matisse.internal.utils.SizeUtils), written from its callers.
package com.zhihu.matisse.internal.utils;

import android.content.Context;
import android.util.TypedValue;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
