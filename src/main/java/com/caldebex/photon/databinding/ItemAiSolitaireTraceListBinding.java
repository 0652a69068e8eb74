/*
 * Wraps one inflated trace-list row in an object that holds typed references to its FrameLayout
 * root and nine child views. A caller can call inflate, which creates the row without attaching
 * it, adds it to a parent if asked, and then passes the root to bind. A caller can also call bind
 * directly on a row view it already has. bind looks up each child by ID in a fixed order and stops
 * at the first one that is missing, so a binding that is returned always has every reference
 * non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemAiSolitaireTraceListBinding implements ViewBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivMark;
    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final View line;
    @NonNull
    public final FrameLayout llError;
    @NonNull
    public final Space marginSpacer;
    @NonNull
    public final FrameLayout pictureContainer;
    /**
     * Kept private and reached only through getRoot, which returns it as a FrameLayout, so callers
     * need no cast.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind, and bind passes only views it has already found.
     */
    private ItemAiSolitaireTraceListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivMark, @NonNull ImageView ivPicture, @NonNull View line, @NonNull FrameLayout llError, @NonNull Space marginSpacer, @NonNull FrameLayout pictureContainer, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivMark = ivMark;
        this.ivPicture = ivPicture;
        this.line = line;
        this.llError = llError;
        this.marginSpacer = marginSpacer;
        this.pictureContainer = pictureContainer;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAiSolitaireTraceListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with false leaves the row detached and without parent layout params until
        // the caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAiSolitaireTraceListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the row itself rather than the
        // parent. The parent still supplies layout params, and attaching is done separately below.
        View root = layoutInflater.inflate(R.layout.item_ai_solitaire_trace_list, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiSolitaireTraceListBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so when the chain falls through it
        // names the failing view. For example, if iv_avatar is found but iv_mark is not, i is
        // R.id.iv_mark at the throw.
        int i = R.id.iv_avatar;
        ImageView ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        if (ivAvatar != null) {
            i = R.id.iv_mark;
            ImageView ivMark = (ImageView) view.findViewById(R.id.iv_mark);
            if (ivMark != null) {
                i = R.id.iv_picture;
                ImageView ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
                if (ivPicture != null) {
                    i = R.id.line;
                    View line = view.findViewById(R.id.line);
                    if (line != null) {
                        i = R.id.ll_error;
                        FrameLayout llError = (FrameLayout) view.findViewById(R.id.ll_error);
                        if (llError != null) {
                            i = R.id.margin_spacer;
                            Space marginSpacer = (Space) view.findViewById(R.id.margin_spacer);
                            if (marginSpacer != null) {
                                i = R.id.picture_container;
                                FrameLayout pictureContainer = (FrameLayout) view.findViewById(R.id.picture_container);
                                if (pictureContainer != null) {
                                    // tv_time and tv_title are resolved with IDs from another
                                    // package's R class rather than this module's.
                                    i = com.valvarel.pixbe.R.id.tv_time;
                                    TextView tvTime = (TextView) view.findViewById(com.valvarel.pixbe.R.id.tv_time);
                                    if (tvTime != null) {
                                        i = com.valvarel.pixbe.R.id.tv_title;
                                        TextView tvTitle = (TextView) view.findViewById(com.valvarel.pixbe.R.id.tv_title);
                                        if (tvTitle != null) {
                                            // Reached only when all nine lookups succeeded. The
                                            // cast requires the layout's top element to be a
                                            // FrameLayout.
                                            return new ItemAiSolitaireTraceListBinding((FrameLayout) view, ivAvatar, ivMark, ivPicture, line, llError, marginSpacer, pictureContainer, tvTime, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the numeric ID left in i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
