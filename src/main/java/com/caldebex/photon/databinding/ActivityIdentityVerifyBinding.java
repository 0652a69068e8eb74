/*
 * Binds the identity verification layout: a constraint-layout root holding a nested toolbar
 * binding, a submit button, two XEditText inputs and two text views. inflate creates the view tree
 * and hands it to bind. bind resolves each child by id in order and either returns a fully
 * populated binding or throws an exception that names the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public final class ActivityIdentityVerifyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding of the included toolbar layout rather than a raw view, so that layout's
     * own views are reached through this object.
     */
    @NonNull
    public final ToolbarLayoutBinding appbarLayout;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final XEditText etIdentityName;

    @NonNull
    public final XEditText etIdentityNumber;

    @NonNull
    public final TextView tvIdentityNotice;

    @NonNull
    public final TextView tvIdentityTitle;

    /**
     * Only stores references; bind has already checked every argument for null.
     */
    private ActivityIdentityVerifyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarLayoutBinding appbarLayout, @NonNull Button btnSubmit,
            @NonNull XEditText etIdentityName, @NonNull XEditText etIdentityNumber,
            @NonNull TextView tvIdentityNotice, @NonNull TextView tvIdentityTitle) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.btnSubmit = btnSubmit;
        this.etIdentityName = etIdentityName;
        this.etIdentityNumber = etIdentityNumber;
        this.tvIdentityNotice = tvIdentityNotice;
        this.tvIdentityTitle = tvIdentityTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This follows the same pattern as the other bindings. The parent supplies layout params,
        // attaching is explicit, and an attachToParent of true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_identity_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIdentityVerifyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The included layout's root is found by its id here and then bound separately just
            // below.
            id = com.valvarel.pixbe.R.id.appbarLayout;
            View appbarLayout = rootView.findViewById(id);
            if (appbarLayout == null) {
                break missingId;
            }
            // The found view is handed to ToolbarLayoutBinding.bind, so the stored field wraps the
            // included layout's views. This step runs before the remaining lookups in this method.
            ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

            id = com.valvarel.pixbe.R.id.btn_submit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.et_identity_name;
            XEditText etIdentityName = rootView.findViewById(id);
            if (etIdentityName == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.et_identity_number;
            XEditText etIdentityNumber = rootView.findViewById(id);
            if (etIdentityNumber == null) {
                break missingId;
            }

            id = R.id.tv_identity_notice;
            TextView tvIdentityNotice = rootView.findViewById(id);
            if (tvIdentityNotice == null) {
                break missingId;
            }

            id = R.id.tv_identity_title;
            TextView tvIdentityTitle = rootView.findViewById(id);
            if (tvIdentityTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all lookups, so a different
            // root type throws ClassCastException at this point rather than earlier.
            return new ActivityIdentityVerifyBinding((ConstraintLayout) rootView,
                    binding_appbarLayout, btnSubmit, etIdentityName, etIdentityNumber,
                    tvIdentityNotice, tvIdentityTitle);
        }
        // Reached only through a break, where id still holds the lookup that returned null. The
        // exception text carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
