/*
 * Binds a manager screen whose root is a FrameLayout holding a button, a TabLayout, a TextView and
 * a ViewPager. bind looks up four of its five fields by id and takes portraitRightManageFl from
 * the root itself, so that field and getRoot return the same object. Both inflate overloads end in
 * bind. Any lookup that returns null ends in a NullPointerException naming the missing id, so a
 * returned binding has every field set.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPortraitRightManagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button portraitRightManageBtn;

    /**
     * Refers to the same FrameLayout as rootView; bind assigns it from the root rather than
     * through a lookup.
     */
    @NonNull
    public final FrameLayout portraitRightManageFl;

    @NonNull
    public final TabLayout portraitRightManageTab;

    @NonNull
    public final TextView portraitRightManageTv;

    @NonNull
    public final ViewPager portraitRightManageVp;

    private ActivityPortraitRightManagerBinding(@NonNull FrameLayout rootView,
            @NonNull Button portraitRightManageBtn, @NonNull FrameLayout portraitRightManageFl,
            @NonNull TabLayout portraitRightManageTab, @NonNull TextView portraitRightManageTv,
            @NonNull ViewPager portraitRightManageVp) {
        this.rootView = rootView;
        this.portraitRightManageBtn = portraitRightManageBtn;
        this.portraitRightManageFl = portraitRightManageFl;
        this.portraitRightManageTab = portraitRightManageTab;
        this.portraitRightManageTv = portraitRightManageTv;
        this.portraitRightManageVp = portraitRightManageVp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPortraitRightManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPortraitRightManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_portrait_right_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPortraitRightManagerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named.
        int id;
        // Lookups run in order button, tab, text, pager, and the first null breaks out to the
        // error path with id set to that lookup.
        missingId: {
            id = com.valvarel.pixbe.R.id.portrait_right_manage_btn;
            Button portraitRightManageBtn = rootView.findViewById(id);
            if (portraitRightManageBtn == null) {
                break missingId;
            }

            // No lookup happens here, so id still holds the button id; the cast throws
            // ClassCastException if the root is not a FrameLayout, before the tab lookup runs.
            FrameLayout portraitRightManageFl = (FrameLayout) rootView;

            id = com.valvarel.pixbe.R.id.portrait_right_manage_tab;
            TabLayout portraitRightManageTab = rootView.findViewById(id);
            if (portraitRightManageTab == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_right_manage_tv;
            TextView portraitRightManageTv = rootView.findViewById(id);
            if (portraitRightManageTv == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_right_manage_vp;
            ViewPager portraitRightManageVp = rootView.findViewById(id);
            if (portraitRightManageVp == null) {
                break missingId;
            }

            // The root appears twice in this call, once as rootView and once as
            // portraitRightManageFl.
            return new ActivityPortraitRightManagerBinding((FrameLayout) rootView,
                    portraitRightManageBtn, portraitRightManageFl, portraitRightManageTab,
                    portraitRightManageTv, portraitRightManageVp);
        }
        // When the button, tab and text are found but the pager is not, id is
        // portrait_right_manage_vp, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
