/*
 * Wraps a list of picked Matisse items; the list is kept by reference, so later changes to it show
 * through.
 */
package com.caldebex.photon.event;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;

/**
 * 相册重新选择的图片
 */
public class ReselectEvent {

    private ArrayList<Item> datas;

    public ReselectEvent(ArrayList<Item> datas) {
        this.datas = datas;
    }

    public ArrayList<Item> getDatas() {
        return datas;
    }
}
