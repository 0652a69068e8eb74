/*
 * Binds the six view fields of ChangePasswordActivity by resource id. The one-argument constructor
 * searches from the window's decor view. unbind nulls the fields and may run only once.
 */
package com.caldebex.photon.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.widget.XEditText;
import com.valvarel.pixbe.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        // Fails if the id is missing from the layout or the view has another type; the quoted text
        // names the field in that error.
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
        target.etOldPwdView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.old_password_view, "field 'etOldPwdView'", XEditText.class);
        target.etNewPwdView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.new_password_view, "field 'etNewPwdView'", XEditText.class);
        target.etConfirmPwdView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.confirm_password_view, "field 'etConfirmPwdView'", XEditText.class);
        target.modifyBtn = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.modify_password_btn, "field 'modifyBtn'", Button.class);
        target.mResetPasswordBtn = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.reset_password_btn, "field 'mResetPasswordBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackBtn = null;
        target.etOldPwdView = null;
        target.etNewPwdView = null;
        target.etConfirmPwdView = null;
        target.modifyBtn = null;
        target.mResetPasswordBtn = null;
    }
}
