// Stand-in for the Matisse fork (com.zhihu.matisse.internal.entity.CaptureStrategy), written from its callers.
package com.zhihu.matisse.internal.entity;

/** Where a photo taken from the picker goes: public or app storage, shared through a FileProvider authority. */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
