// Stand-in for the Matisse fork (com.zhihu.matisse.filter.Filter), written from its callers.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/** A rule an item must pass to be selected. */
public abstract class Filter {

    /** The types the rule applies to. */
    protected abstract Set<MimeType> constraintTypes();

    /** Why the item cannot be selected, or null when it can. */
    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            // Compares MIME strings only; Matisse's MimeType.checkType also matches by the URI's
            // file extension.
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
