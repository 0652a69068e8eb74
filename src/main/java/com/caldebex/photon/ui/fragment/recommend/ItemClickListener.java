/*
 * Callback for a tap on a Weibo friend row, with position and data.
 */
package com.caldebex.photon.ui.fragment.recommend;

import com.caldebex.photon.model.bean.WeiBoFriendsInfo;

public interface ItemClickListener {
    void click(int position, WeiBoFriendsInfo data);
}
