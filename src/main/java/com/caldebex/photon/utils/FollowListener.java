/*
 * Callback for following a user from a list item; only onFollowUserClick must be implemented, and
 * the other hooks default to doing nothing.
 */
package com.caldebex.photon.utils;

import com.caldebex.photon.model.bean.CommonTipsBean;

/*
 * <b>包名：</b>com.caldebex.photon.utils<br/>
 * <b>描述：关注用户 Listener</b><br/>
 */
public interface FollowListener<T> {

    default void onTipsClosed(CommonTipsBean bean, int pos) {}

    void onFollowUserClick(T feed, int position);

    default void onUserClick(){

    }

    default void onTagItemClick(){

    }
}
