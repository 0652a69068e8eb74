/*
 * Binds the identity container layout: a LinearLayout root holding a back ImageView and four
 * included layouts, each exposed through its own binding. bind finds each child by id in a fixed
 * order and wraps each included root View in its binding right after that view's null check. It
 * throws a NullPointerException naming the first id that is missing. Callers reach the included
 * layouts' children through the nested binding fields of one object.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityContainerIdentityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBtnBack;

    /**
     * Nested binding rather than a View; its root and children are reached through that binding's
     * own members.
     */
    @NonNull
    public final FragmentIdentityFailedBinding llIdentityFailed;

    @NonNull
    public final FragmentIdentitySuccessBinding llIdentitySuccess;

    @NonNull
    public final FragmentIdentityVerifingBinding llIdentityVerifing;

    @NonNull
    public final ErrorNetWorkBinding llNetWorkError;

    private ActivityContainerIdentityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBtnBack, @NonNull FragmentIdentityFailedBinding llIdentityFailed,
            @NonNull FragmentIdentitySuccessBinding llIdentitySuccess,
            @NonNull FragmentIdentityVerifingBinding llIdentityVerifing,
            @NonNull ErrorNetWorkBinding llNetWorkError) {
        this.rootView = rootView;
        this.ivBtnBack = ivBtnBack;
        this.llIdentityFailed = llIdentityFailed;
        this.llIdentitySuccess = llIdentitySuccess;
        this.llIdentityVerifing = llIdentityVerifing;
        this.llNetWorkError = llNetWorkError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContainerIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-specific layout params and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContainerIdentityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with false lets the inflater build matching layout params
        // while returning the layout root itself; attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_container_identity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContainerIdentityBinding bind(@NonNull View rootView) {

        int id;
        // A break jumps to the throw with id holding the id just tried. For example, a missing
        // ll_net_work_error leaves id at R.id.ll_net_work_error after the three earlier nested
        // binds have already run.
        missingId: {
            id = R.id.iv_btn_back;
            ImageView ivBtnBack = rootView.findViewById(id);
            if (ivBtnBack == null) {
                break missingId;
            }

            id = R.id.ll_identity_failed;
            // Fetched as plain View because the nested bind does the typing; the null check comes
            // first so that bind is never handed null.
            View llIdentityFailed = rootView.findViewById(id);
            if (llIdentityFailed == null) {
                break missingId;
            }
            // Runs before the next id is tried, so anything raised inside this nested bind happens
            // before later views here are searched.
            FragmentIdentityFailedBinding binding_llIdentityFailed = FragmentIdentityFailedBinding.bind(llIdentityFailed);

            id = R.id.ll_identity_success;
            View llIdentitySuccess = rootView.findViewById(id);
            if (llIdentitySuccess == null) {
                break missingId;
            }
            FragmentIdentitySuccessBinding binding_llIdentitySuccess = FragmentIdentitySuccessBinding.bind(llIdentitySuccess);

            id = R.id.ll_identity_verifing;
            View llIdentityVerifing = rootView.findViewById(id);
            if (llIdentityVerifing == null) {
                break missingId;
            }
            FragmentIdentityVerifingBinding binding_llIdentityVerifing = FragmentIdentityVerifingBinding.bind(llIdentityVerifing);

            id = R.id.ll_net_work_error;
            View llNetWorkError = rootView.findViewById(id);
            if (llNetWorkError == null) {
                break missingId;
            }
            ErrorNetWorkBinding binding_llNetWorkError = ErrorNetWorkBinding.bind(llNetWorkError);

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityContainerIdentityBinding((LinearLayout) rootView, ivBtnBack,
                    binding_llIdentityFailed, binding_llIdentitySuccess, binding_llIdentityVerifing,
                    binding_llNetWorkError);
        }
        // The id left from the failed lookup is turned back into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
