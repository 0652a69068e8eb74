/*
 * Four int constants name whose fans or follows a list shows, and source retention keeps the
 * annotation at compile time only.
 */
package com.caldebex.photon.ui.account.relationship;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RelationShipType {
    /**
     * 自己的粉丝
     */
    int TYPE_MY_FANS = 0;
    /**
     * 别人的粉丝
     */
    int TYPE_GUEST_FANS = 1;
    /**
     * 自己的关注
     */
    int TYPE_MY_FOLLOW = 2;
    /**
     * 别人的关注
     */
    int TYPE_GUEST_FOLLOW = 3;
}
