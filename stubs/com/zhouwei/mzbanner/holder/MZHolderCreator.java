// Stand-in for MZBannerView (com.zhouwei.mzbanner.holder.MZHolderCreator), written from its callers.
package com.zhouwei.mzbanner.holder;

/** Makes a new page holder for each banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
