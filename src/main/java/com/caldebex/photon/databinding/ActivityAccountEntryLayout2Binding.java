/*
 * Binds the second account entry layout: a constraint layout root with a logo, a close button,
 * phone, WeChat and Weibo login controls, a protocol check with its label, and a register text.
 * inflate always builds the tree detached and passes the root to bind. bind looks up eleven
 * required ids in a fixed order and throws NullPointerException naming the first one absent. Each
 * resulting field is final and typed to match its view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityAccountEntryLayout2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView appLogoImage;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView loginTypeLabel;

    @NonNull
    public final ImageView phoneLoginButton;

    /**
     * protocolCheck is an ImageView rather than a checkable widget, so any checked state has to be
     * tracked outside this binding.
     */
    @NonNull
    public final ImageView protocolCheck;

    @NonNull
    public final TextView protocolLabel;

    @NonNull
    public final TextView registerButton;

    @NonNull
    public final ImageView wechatImage;

    @NonNull
    public final TextView wechatLabel;

    /**
     * Kept as a plain View with no cast, so any view class under this id binds, and callers get
     * only View methods.
     */
    @NonNull
    public final View wechatLoginButton;

    @NonNull
    public final ImageView weiboLoginButton;

    /**
     * Private, so instances come only from bind, which has already made sure every argument is
     * non-null.
     */
    private ActivityAccountEntryLayout2Binding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView appLogoImage, @NonNull ImageView closeButton,
                                               @NonNull TextView loginTypeLabel, @NonNull ImageView phoneLoginButton,
                                               @NonNull ImageView protocolCheck, @NonNull TextView protocolLabel, @NonNull TextView registerButton,
                                               @NonNull ImageView wechatImage, @NonNull TextView wechatLabel, @NonNull View wechatLoginButton,
                                               @NonNull ImageView weiboLoginButton) {
        this.rootView = rootView;
        this.appLogoImage = appLogoImage;
        this.closeButton = closeButton;
        this.loginTypeLabel = loginTypeLabel;
        this.phoneLoginButton = phoneLoginButton;
        this.protocolCheck = protocolCheck;
        this.protocolLabel = protocolLabel;
        this.registerButton = registerButton;
        this.wechatImage = wechatImage;
        this.wechatLabel = wechatLabel;
        this.wechatLoginButton = wechatLoginButton;
        this.weiboLoginButton = weiboLoginButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountEntryLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountEntryLayout2Binding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params but left detached. Because of the manual
        // addView below, the returned binding wraps this root whether or not it was attached.
        View root = inflater.inflate(R.layout.activity_account_entry_layout2, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true. The one-argument overload
            // passes null with false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountEntryLayout2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is assigned before its lookup, so a break leaves id set to the failing view. For
        // example, if protocolLabel is missing, the first five lookups succeed, id equals
        // R.id.protocolLabel, and the ids after it are never searched.
        missingId: {
            id = R.id.appLogoImage;
            ImageView appLogoImage = (ImageView) rootView.findViewById(id);
            if (appLogoImage == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = (ImageView) rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.loginTypeLabel;
            TextView loginTypeLabel = (TextView) rootView.findViewById(id);
            if (loginTypeLabel == null) {
                break missingId;
            }

            id = R.id.phoneLoginButton;
            ImageView phoneLoginButton = (ImageView) rootView.findViewById(id);
            if (phoneLoginButton == null) {
                break missingId;
            }

            id = R.id.protocolCheck;
            ImageView protocolCheck = (ImageView) rootView.findViewById(id);
            if (protocolCheck == null) {
                break missingId;
            }

            id = R.id.protocolLabel;
            TextView protocolLabel = (TextView) rootView.findViewById(id);
            if (protocolLabel == null) {
                break missingId;
            }

            id = R.id.registerButton;
            TextView registerButton = (TextView) rootView.findViewById(id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.wechatImage;
            ImageView wechatImage = (ImageView) rootView.findViewById(id);
            if (wechatImage == null) {
                break missingId;
            }

            id = R.id.wechatLabel;
            TextView wechatLabel = (TextView) rootView.findViewById(id);
            if (wechatLabel == null) {
                break missingId;
            }

            id = R.id.wechatLoginButton;
            // No cast here, which matches the View-typed field.
            View wechatLoginButton = rootView.findViewById(id);
            if (wechatLoginButton == null) {
                break missingId;
            }

            id = R.id.weiboLoginButton;
            ImageView weiboLoginButton = (ImageView) rootView.findViewById(id);
            if (weiboLoginButton == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is unchecked; a layout with a different root type fails
            // with ClassCastException rather than the missing-id error.
            return new ActivityAccountEntryLayout2Binding((ConstraintLayout) rootView, appLogoImage,
                    closeButton, loginTypeLabel, phoneLoginButton, protocolCheck, protocolLabel,
                    registerButton, wechatImage, wechatLabel, wechatLoginButton, weiboLoginButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
