/*
 * Binds the preview activity's photo field to the TestImage with id photo_view, searching the
 * window's decor view unless a source view is given, and clears that field again in unbind. unbind
 * may run only once, because it nulls target before clearing and a second call finds it null and
 * throws IllegalStateException.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.TestImage;

public class LongImagePreviewActivity_ViewBinding implements Unbinder {
    private LongImagePreviewActivity target;

    public LongImagePreviewActivity_ViewBinding(LongImagePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LongImagePreviewActivity_ViewBinding(LongImagePreviewActivity target, View source) {
        this.target = target;

        target.photo = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo'", TestImage.class);
    }

    @Override
    public void unbind() {
        LongImagePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photo = null;
    }
}
