/*
 * A date header row in the grouped earnings list; it holds only the time shown and always reports
 * TYPE_GROUP_ITEM.
 */
package com.caldebex.photon.ui.account.earning.record;

/**
 * Date header row of the grouped earnings records.
 */
public class EarningGroupItem implements IEarningsType {
    private String createTime;

    public EarningGroupItem(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int getItemType() {
        return TYPE_GROUP_ITEM;
    }
}
