// Stand-in for the Matisse fork (com.zhihu.matisse.listener.OnItemCheckedListener), written from its callers.
package com.zhihu.matisse.listener;

import com.zhihu.matisse.internal.entity.Item;

/** Told each item checked (-1) or unchecked in the picker. */
public interface OnItemCheckedListener {
    void onItemChecked(int position, Item item);
}
