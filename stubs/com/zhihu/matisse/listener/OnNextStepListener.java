// Stand-in for the Matisse fork (com.zhihu.matisse.listener.OnNextStepListener), written from its callers.
package com.zhihu.matisse.listener;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;

/** Told the picked items when the user goes on from the picker. */
public interface OnNextStepListener {
    void onNextStep(ArrayList<Item> items, String groupName, String tagName, String groupNickName);
}
