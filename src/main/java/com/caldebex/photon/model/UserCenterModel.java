/*
 * A row item for a multi-type list adapter. getItemType reports type, TYPE_FUNCTION or TYPE_LINE,
 * so the adapter can pick a layout for each row.
 */
package com.caldebex.photon.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserCenterModel implements MultiItemEntity {

    public static final int TYPE_FUNCTION = 0;
    public static final int TYPE_LINE = 1;
    public int imageSource;
    public int title;
    public int type;

   /**
    * Arguments come in the order title, imageSource, type, which differs from the field order.
    * type has no setter after construction.
    */
   public UserCenterModel(int title, int imageSource, int type){
        this.title = title;
        this.imageSource = imageSource;
        this.type = type;
   }

    @Override
    public int getItemType() {
        return type;
    }

    public void setImageSource(int imageSource) {
        this.imageSource = imageSource;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getImageSource() {
        return imageSource;
    }

    public int getTitle() {
        return title;
    }
}
