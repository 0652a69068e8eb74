/*
 * Exposes one shared instance, created when the nested holder class first loads. That instance
 * reads and writes a sort-by-time preference for each location through SharePreferenceUtils, so
 * the choice persists without being stored in the object. It also acts as a list item whose type
 * is always 6.
 */
package com.caldebex.photon.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.utils.SharePreferenceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GroupOrder implements MultiItemEntity {

    private GroupOrder(){}

    public static GroupOrder newInstance(){
        return Singleton.ORDER;
    }

    @Override
    public int getItemType() {
        return 6;
    }

    public boolean isOrderTypeByTime(@Location int location){
        return SharePreferenceUtils.getGroupOrder(location);
    }

    public void setOrderTypeByTime(boolean typeBtTime, @Location int location){
        SharePreferenceUtils.putGroupOrder(location, typeBtTime);
    }

    private static class Singleton{
        private static final GroupOrder ORDER = new GroupOrder();
    }

    /**
     * Marks location parameters for the source only and lists no allowed values, so the compiler
     * does not check callers against the two constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Location{}

    public static final int LOCATION_HOME_GROUPTAB = 1;
    public static final int LOCATION_GROUP_DETAIL = 2;
}
