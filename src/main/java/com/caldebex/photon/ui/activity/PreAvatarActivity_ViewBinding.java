/*
 * Connects PreAvatarActivity's four view fields to views in its layout and wires the complete
 * button to oncClick, then undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view, and the other searches the source view it is given. The button is also kept
 * in btnPreviewCompleteView so that unbind can remove its click listener. Each lookup is required,
 * so a missing view fails binding with the given field description.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.AutoFitImageView;
import com.caldebex.photon.widget.PixbeProgressBar;

public class PreAvatarActivity_ViewBinding implements Unbinder {
    private PreAvatarActivity target;

    private View btnPreviewCompleteView;

    public PreAvatarActivity_ViewBinding(PreAvatarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PreAvatarActivity_ViewBinding(final PreAvatarActivity target, View source) {
        this.target = target;

        target.mAutoFitImageView = Utils.findRequiredViewAsType(source, R.id.preview_imageView, "field 'mAutoFitImageView'", AutoFitImageView.class);
        // The toolbar ID comes from the com.valvarel.pixbe R class, not from this package's R.
        target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        View view;
        // Looked up as a plain View first because it serves both the field and the click binding;
        // the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.btn_preview_complete, "field 'mBtnComplete' and method 'oncClick'");
        target.mBtnComplete = Utils.castView(view, R.id.btn_preview_complete, "field 'mBtnComplete'", ImageView.class);
        btnPreviewCompleteView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls oncClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.oncClick(v);
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_preview, "field 'mProgressBar'", PixbeProgressBar.class);
    }

    @Override
    public void unbind() {
        PreAvatarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind hits the check above and throws.
        this.target = null;

        target.mAutoFitImageView = null;
        target.mToolbar = null;
        target.mBtnComplete = null;
        target.mProgressBar = null;

        btnPreviewCompleteView.setOnClickListener(null);
        btnPreviewCompleteView = null;
    }
}
