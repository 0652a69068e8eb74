/*
 * Binds the password fragment's two input fields and its next button by id in the constructor, and
 * nulls them again in unbind, which throws IllegalStateException on a second call. Each lookup
 * fails at once when the id is missing from source or the view has another type.
 */
package com.caldebex.photon.ui.account;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public class SetPasswordFragment_ViewBinding implements Unbinder {
    private SetPasswordFragment target;

    public SetPasswordFragment_ViewBinding(SetPasswordFragment target, View source) {
        this.target = target;

        target.mSetPasswordView = Utils.findRequiredViewAsType(source, R.id.set_password_input, "field 'mSetPasswordView'", XEditText.class);
        target.mConfirmPasswordView = Utils.findRequiredViewAsType(source, R.id.confirm_password_input, "field 'mConfirmPasswordView'", XEditText.class);
        target.mPasswordNextBtn = Utils.findRequiredViewAsType(source, R.id.password_next_btn, "field 'mPasswordNextBtn'", Button.class);
    }

    @Override
    public void unbind() {
        SetPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes the repeated call detectable.
        this.target = null;

        target.mSetPasswordView = null;
        target.mConfirmPasswordView = null;
        target.mPasswordNextBtn = null;
    }
}
