// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener), written from its caller.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen rows when the picker is submitted. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
