/*
 * Binds a sign-explanation screen whose root is a LinearLayout holding a MultiImageView avatar, a
 * button, a name text and a toolbar. inflate builds the view tree and passes the root to bind,
 * which finds each child by id in declaration order. The first lookup that returns null ends the
 * search with a NullPointerException naming that id; otherwise the private constructor stores all
 * four views and the root.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ActivityPortraitRightSignExplainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view at this id must be a MultiImageView, or bind throws ClassCastException when
     * assigning the lookup result.
     */
    @NonNull
    public final MultiImageView portraitSignExplainAvatar;

    @NonNull
    public final Button portraitSignExplainBtn;

    @NonNull
    public final TextView portraitSignExplainName;

    @NonNull
    public final Toolbar portraitSignExplainToolbar;

    private ActivityPortraitRightSignExplainBinding(@NonNull LinearLayout rootView,
            @NonNull MultiImageView portraitSignExplainAvatar,
            @NonNull Button portraitSignExplainBtn, @NonNull TextView portraitSignExplainName,
            @NonNull Toolbar portraitSignExplainToolbar) {
        this.rootView = rootView;
        this.portraitSignExplainAvatar = portraitSignExplainAvatar;
        this.portraitSignExplainBtn = portraitSignExplainBtn;
        this.portraitSignExplainName = portraitSignExplainName;
        this.portraitSignExplainToolbar = portraitSignExplainToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPortraitRightSignExplainBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPortraitRightSignExplainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_portrait_right_sign_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPortraitRightSignExplainBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named.
        int id;
        // Any break from this block keeps id at the failed lookup and skips construction, so no
        // partly filled binding can be returned.
        missingId: {
            id = com.valvarel.pixbe.R.id.portrait_sign_explain_avatar;
            MultiImageView portraitSignExplainAvatar = rootView.findViewById(id);
            if (portraitSignExplainAvatar == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_sign_explain_btn;
            Button portraitSignExplainBtn = rootView.findViewById(id);
            if (portraitSignExplainBtn == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_sign_explain_name;
            TextView portraitSignExplainName = rootView.findViewById(id);
            if (portraitSignExplainName == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_sign_explain_toolbar;
            Toolbar portraitSignExplainToolbar = rootView.findViewById(id);
            if (portraitSignExplainToolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new ActivityPortraitRightSignExplainBinding((LinearLayout) rootView,
                    portraitSignExplainAvatar, portraitSignExplainBtn, portraitSignExplainName,
                    portraitSignExplainToolbar);
        }
        // If the avatar, button and name are found but the toolbar is not, id is
        // portrait_sign_explain_toolbar, and its resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
