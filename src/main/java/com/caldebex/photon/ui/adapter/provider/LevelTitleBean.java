/*
 * Holds the data for a section header row: a numeric level that picks the header text, an optional
 * subtitle and an optional click action. Levels 0 to 3 label group member sections and 110 to 112
 * label contact suggestion sections; getStringIdByLevel turns a level into the string resource
 * GroupLevelTitleProvider shows.
 */
package com.caldebex.photon.ui.adapter.provider;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;

public class LevelTitleBean implements MultiItemEntity {
    public final static int level_recent = 0;
    public final static int level_excellent = 1;
    public final static int level_creator = 2;
    public final static int level_manager = 3;

    public final static int level_may_know = 110;
    public final static int level_may_invite = 111;
    public final static int level_may_followed = 112;

    private int level;

    private String subTitle;
    private Runnable click;
    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(final String subTitle) {
        this.subTitle = subTitle;
    }


    public Runnable getClick() {
        return click;
    }

    public void setClick(final Runnable click) {
        this.click = click;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    /**
     * Creator and manager share one string. A level with no case leaves the result at 0, which is
     * not a valid resource id.
     */
    final static int getStringIdByLevel(int level) {
        int stringId = 0;
        switch (level) {
            case level_excellent:
                stringId = R.string.menber_level_1;
                break;
            case level_creator:
            case level_manager:
                stringId = R.string.menber_level_2;
                break;
            case level_may_know:
                stringId = R.string.contact_tel_book_people_may_know;
                break;
            case level_may_invite:
                stringId = R.string.contact_tel_book_people_inite_friends;
                break;
            case level_may_followed:
                stringId = R.string.contact_tel_book_people_may_followed_friends;
                break;
            case level_recent:
                stringId = R.string.menber_level_0;
                break;
        }
        return stringId;
    }

    /**
     * Returned by getItemType and equal to GroupLevelTitleProvider's view type, so the adapter
     * binds every bean of this class with that provider.
     */
    public static final int ITEM_TYPE = 873;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
