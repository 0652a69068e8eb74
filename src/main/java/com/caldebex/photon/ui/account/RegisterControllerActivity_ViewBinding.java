/*
 * Looks up the activity's back button and title views by id, either from a given view or from the
 * window's decor view, and assigns them to the activity's fields. unbind clears both fields, and a
 * second call throws IllegalStateException.
 */
package com.caldebex.photon.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvarel.pixbe.R;

public class RegisterControllerActivity_ViewBinding implements Unbinder {
    private RegisterControllerActivity target;

    public RegisterControllerActivity_ViewBinding(RegisterControllerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterControllerActivity_ViewBinding(RegisterControllerActivity target, View source) {
        this.target = target;
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterControllerActivity target = this.target;
        // A null target means unbind has already run, so the repeated call fails loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mBackBtn = null;
            target.title = null;
        }
    }
}
