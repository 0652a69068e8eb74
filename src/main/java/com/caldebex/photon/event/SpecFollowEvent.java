/*
 * Reports a special-follow change along with a flag for the new state. The user is identified
 * either by name or by a follow detail object, depending on which constructor was used.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.model.bean.FollowDetail;

/**
 * Description:关注或者取消关注用户
 */

public class SpecFollowEvent {
    private FollowDetail data;
    private boolean isSpecFollow;
    private String name;


    /**
     * Leaves data null, so receivers of this form must read getName instead.
     */
    public SpecFollowEvent(String name, boolean isSpecFollow) {
        this.isSpecFollow = isSpecFollow;
        this.name = name;
    }

    /**
     * Leaves name null, so getName returns null for events built this way.
     */
    public SpecFollowEvent(FollowDetail data, boolean isSpecFollow) {
        this.data = data;
        this.isSpecFollow = isSpecFollow;
    }

    public FollowDetail getData() {
        return data;
    }

    public void setData(FollowDetail data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSpecFollow() {
        return isSpecFollow;
    }

    public void setSpecFollow(boolean specFollow) {
        isSpecFollow = specFollow;
    }
}
