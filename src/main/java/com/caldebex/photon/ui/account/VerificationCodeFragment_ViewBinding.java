/*
 * Binds the verification fragment's description text, pin input and resend button by id in the
 * constructor, and nulls them in unbind. A missing or mistyped view fails the lookup at bind time.
 * A second unbind throws IllegalStateException because the first one clears target.
 */
package com.caldebex.photon.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PinEntryEditText;

public class VerificationCodeFragment_ViewBinding implements Unbinder {
    private VerificationCodeFragment target;

    public VerificationCodeFragment_ViewBinding(VerificationCodeFragment target, View source) {
        this.target = target;

        target.mDesView = Utils.findRequiredViewAsType(source, R.id.verification_code_des, "field 'mDesView'", TextView.class);
        // The pin field must be a PinEntryEditText, because the fragment calls its focus and
        // pin-entered listener methods.
        target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.verification_code_input, "field 'mVerificationCodeView'", PinEntryEditText.class);
        target.mVerificationBtnView = Utils.findRequiredViewAsType(source, R.id.verification_btn, "field 'mVerificationBtnView'", TextView.class);
    }

    @Override
    public void unbind() {
        VerificationCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDesView = null;
        target.mVerificationCodeView = null;
        target.mVerificationBtnView = null;
    }
}
