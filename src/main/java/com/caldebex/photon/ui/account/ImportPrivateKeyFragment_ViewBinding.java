/*
 * Binds the input field and the next button of ImportPrivateKeyFragment from its inflated view,
 * and clears both references on unbind. Construction throws if either view is missing from the
 * layout. A second unbind throws IllegalStateException, because the target has already been
 * cleared.
 */
package com.caldebex.photon.ui.account;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public class ImportPrivateKeyFragment_ViewBinding implements Unbinder {
    private ImportPrivateKeyFragment target;

    public ImportPrivateKeyFragment_ViewBinding(ImportPrivateKeyFragment target, View source) {
        this.target = target;

        target.mPrivateKeyInput = Utils.findRequiredViewAsType(source, R.id.import_private_key_input, "field 'mPrivateKeyInput'", XEditText.class);
        target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.import_private_key_next_btn, "field 'mNextBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ImportPrivateKeyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPrivateKeyInput = null;
        target.mNextBtn = null;
    }
}
