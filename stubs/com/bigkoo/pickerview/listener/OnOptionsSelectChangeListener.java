// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener), written from its
// caller.
package com.bigkoo.pickerview.listener;

/** Told the rows under the selection line whenever they change. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
