/*
 * A Matisse picker filter that rejects GIFs whose real pixel size is below the given minimums or
 * whose byte size exceeds the maximum. It returns a cause that the picker shows instead of
 * selecting the item, and other types pass because constraintTypes limits it to GIF.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.graphics.Point;

import com.caldebex.photon.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.EnumSet;
import java.util.Set;

/**
 * Refuses GIFs smaller than the given width or height, or larger than the given number of bytes.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    /**
     * Maximum file size in bytes, compared with item.size.
     */
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // needFiltering checks the item's type against constraintTypes, so non-GIF items are
        // accepted here.
        if (!needFiltering(context, item)) {
            return null;
        }
        Point size = PhotoMetadataUtils.getBitmapRealSize(item.getContentUri(), context);
        if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
            // The limit is shown in whole megabytes by integer division, e.g. 5242880 bytes gives
            // 5 and 1500000 bytes gives 1.
            return new IncapableCause(context.getString(R.string.error_gif, mMinWidth,
                    String.valueOf(mMaxSize / 1024 / 1024)));
        }
        return null;
    }
}
