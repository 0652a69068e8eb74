/*
 * Integer view-type codes for the groups list, read by GroupsAdapter to choose holders. IntDef
 * lets lint flag other ints in annotated places, and SOURCE retention means the annotation does
 * not survive compilation.
 */
package com.caldebex.photon.ui.groups;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description :  IntDef
 */
@IntDef({
        GroupsItemType.GROUPS_ITEM,
        GroupsItemType.CREATE_GROUPS_TITLE_ITEM,
        GroupsItemType.POPULAR_GROUPS_TITLE_ITEM,
        GroupsItemType.RECOMMEND_GROUPS_TITLE_ITEM,
        GroupsItemType.GROUPS_POST_HEADER,
        GroupsItemType.GROUPS_JOINED_TITLE_ITEM,
        GroupsItemType.GROUPS_POST_ITEM,
})
@Retention(RetentionPolicy.SOURCE)
public @interface GroupsItemType {
    int GROUPS_ITEM = 0;
    int CREATE_GROUPS_TITLE_ITEM = 1;
    int POPULAR_GROUPS_TITLE_ITEM = 2;
    int RECOMMEND_GROUPS_TITLE_ITEM = 3;
    int GROUPS_POST_HEADER = 4;
    int GROUPS_JOINED_TITLE_ITEM = 5;
    int GROUPS_POST_ITEM = 6;
}
