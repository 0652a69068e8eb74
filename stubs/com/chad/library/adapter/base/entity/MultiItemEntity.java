// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): entity.MultiItemEntity, written from its callers.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which view type (and layout) it takes. */
public interface MultiItemEntity {
    int getItemType();
}
