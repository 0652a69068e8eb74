/*
 * Gives typed access to the person digital list layout: a back button, a FrameLayout container, a
 * right-hand text, a title, and a title row made of a LinearLayout and three TextViews, all under
 * a LinearLayout root. Both inflate overloads lead to bind, which looks up the eight views one by
 * one and passes them to the private constructor. The lookups stop at the first missing view and
 * throw a NullPointerException that names its id, so a built binding never holds a null field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityPersonDigitalListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView titleContainerNum;

    @NonNull
    public final TextView titleContainerTitle;

    @NonNull
    public final TextView titleContainerTitlePre;

    /**
     * The constructor's parameters follow the field order, and bind passes arguments in the same
     * sequence. Six of them are TextViews, so reordering one list and not the other would swap
     * views with no compile error.
     */
    private ActivityPersonDigitalListBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView backBtn, @NonNull FrameLayout container, @NonNull TextView rightText,
                                             @NonNull TextView title, @NonNull LinearLayout titleContainer,
                                             @NonNull TextView titleContainerNum, @NonNull TextView titleContainerTitle,
                                             @NonNull TextView titleContainerTitlePre) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.container = container;
        this.rightText = rightText;
        this.title = title;
        this.titleContainer = titleContainer;
        this.titleContainerNum = titleContainerNum;
        this.titleContainerTitle = titleContainerTitle;
        this.titleContainerTitlePre = titleContainerTitlePre;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonDigitalListBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the two-argument shortcut: no parent layout parameters and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonDigitalListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater makes it return the inflated root instead of parent, so
        // bind always receives this layout's root.
        View root = inflater.inflate(R.layout.activity_person_digital_list, parent, false);
        if (attachToParent) {
            // A non-null parent is needed whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonDigitalListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // back_btn is looked up through com.valvarel.pixbe.R, and most of the others use this
            // package's R.
            id = com.valvarel.pixbe.R.id.back_btn;
            ImageView backBtn = rootView.findViewById(com.valvarel.pixbe.R.id.back_btn);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = rootView.findViewById(R.id.right_text);
            if (rightText == null) {
                break missingId;
            }

            // The title lookup uses the id constant from androidx.room.R, so the title TextView in
            // the layout must carry that same id value.
            id = androidx.room.R.id.title;
            TextView title = rootView.findViewById(androidx.room.R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.title_container_num;
            TextView titleContainerNum = rootView.findViewById(R.id.title_container_num);
            if (titleContainerNum == null) {
                break missingId;
            }

            id = R.id.title_container_title;
            TextView titleContainerTitle = rootView.findViewById(R.id.title_container_title);
            if (titleContainerTitle == null) {
                break missingId;
            }

            id = R.id.title_container_title_pre;
            TextView titleContainerTitlePre = rootView.findViewById(R.id.title_container_title_pre);
            if (titleContainerTitlePre == null) {
                // Example: if only title_container_title_pre is missing, seven lookups succeed
                // first, and the exception names this last id.
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityPersonDigitalListBinding((LinearLayout) rootView, backBtn, container,
                    rightText, title, titleContainer, titleContainerNum, titleContainerTitle,
                    titleContainerTitlePre);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
