/*
 * Describes a tab refresh by a type code plus public fields that the sender fills in after
 * construction: page type, group data, a mark flag and a post.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.InterestGroups;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class RefreshTabEvent {
    public static final int TYPE_NONE = -1;
    public static final int TYPE_REFRESH_GROUP = 1;
    public static final int TYPE_SWITCH = 2;
    public static final int TYPE_MARK_CHANGE = 3;
    public static final int TYPE_SHIELD = 4;

    /**
     * Starts as TYPE_NONE, but the only constructor overwrites it with its argument.
     */
    @RefreshType
    public int type = TYPE_NONE;
    public int pageType = 0;
    public InterestGroups groupData;
    public boolean isSetMark = false;
    public DiscoverHotspot post;

    public RefreshTabEvent(@RefreshType int type) {
        this.type = type;
    }

    /**
     * A source-only annotation that lists no allowed values, so it documents the intent without
     * restricting which ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
     @interface RefreshType {}
}
