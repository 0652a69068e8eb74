/*
 * Holds typed references to the views of the activity_setting_message layout so callers can reach
 * each switch, row and nested section without repeated lookups. Instances come only from bind,
 * either directly on an existing root or through inflate, which inflates the layout and then calls
 * bind; the private constructor just stores what bind found. bind walks a fixed list of IDs in
 * order and wraps the appbarLayout and network_error_layout views in their own binding classes. It
 * either returns a fully populated binding or throws a NullPointerException naming the first ID it
 * could not find. All fields are final, so the view references never change after binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivitySettingMessageBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the view handed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view: bind passes the view carrying the appbarLayout ID to
     * ToolbarLayoutBinding.bind and stores the result, so the toolbar's own children are reached
     * through this object.
     */
    @NonNull
    public final ToolbarLayoutBinding appbarLayout;

    /**
     * galleryDiv1, galleryDiv2 and groupDiv are typed as plain View, so bind only checks that a
     * view with each ID exists and accepts any view class for it.
     */
    @NonNull
    public final View galleryDiv1;

    @NonNull
    public final View galleryDiv2;

    @NonNull
    public final View groupDiv;

    @NonNull
    public final LinearLayout llAppNotice;

    /**
     * Typed as RelativeLayout despite its ll prefix; bind looks it up as RelativeLayout, so the
     * view under ll_app_notification must be one.
     */
    @NonNull
    public final RelativeLayout llAppNotification;

    /**
     * The view with the multiStateView ID must be a MultiStateView or a subclass; a view of
     * another class makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final MultiStateView multiStateView;

    /**
     * Nested binding built by ErrorNetWorkCommonBinding.bind from the view with the
     * network_error_layout ID, in the same way as appbarLayout.
     */
    @NonNull
    public final ErrorNetWorkCommonBinding networkErrorLayout;

    @NonNull
    public final RelativeLayout relaSettingPush;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final TextView status;

    /**
     * Each SwitchCompat field here is required; the result of findViewById is cast to SwitchCompat
     * on assignment, so a different widget class under one of these IDs fails with
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final SwitchCompat switchAppNotification;

    @NonNull
    public final SwitchCompat switchAtMessage;

    @NonNull
    public final SwitchCompat switchCollectionWorkMsg;

    @NonNull
    public final SwitchCompat switchFollow;

    @NonNull
    public final SwitchCompat switchGalleryPicturePortrait;

    @NonNull
    public final SwitchCompat switchGalleryPortrait;

    @NonNull
    public final SwitchCompat switchGalleryUpOrDown;

    @NonNull
    public final SwitchCompat switchGroupMarkRePost;

    @NonNull
    public final SwitchCompat switchJoinMyGroup;

    @NonNull
    public final SwitchCompat switchLikeComment;

    @NonNull
    public final SwitchCompat switchNewFans;

    @NonNull
    public final SwitchCompat switchNoDisturb;

    /**
     * Despite the switch prefix, this is the LinearLayout found under switch_no_disturb_ll,
     * separate from the switchNoDisturb SwitchCompat.
     */
    @NonNull
    public final LinearLayout switchNoDisturbLl;

    @NonNull
    public final SwitchCompat switchRecept;

    @NonNull
    public final TextView tvNoDisturb;

    /**
     * Called only from bind, once every lookup has returned a non-null view, so it stores the
     * arguments without checks.
     */
    private ActivitySettingMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarLayoutBinding appbarLayout, @NonNull View galleryDiv1,
            @NonNull View galleryDiv2, @NonNull View groupDiv, @NonNull LinearLayout llAppNotice,
            @NonNull RelativeLayout llAppNotification, @NonNull MultiStateView multiStateView,
            @NonNull ErrorNetWorkCommonBinding networkErrorLayout,
            @NonNull RelativeLayout relaSettingPush, @NonNull ImageView rightArrow,
            @NonNull TextView status, @NonNull SwitchCompat switchAppNotification,
            @NonNull SwitchCompat switchAtMessage, @NonNull SwitchCompat switchCollectionWorkMsg,
            @NonNull SwitchCompat switchFollow, @NonNull SwitchCompat switchGalleryPicturePortrait,
            @NonNull SwitchCompat switchGalleryPortrait,
            @NonNull SwitchCompat switchGalleryUpOrDown,
            @NonNull SwitchCompat switchGroupMarkRePost, @NonNull SwitchCompat switchJoinMyGroup,
            @NonNull SwitchCompat switchLikeComment, @NonNull SwitchCompat switchNewFans,
            @NonNull SwitchCompat switchNoDisturb, @NonNull LinearLayout switchNoDisturbLl,
            @NonNull SwitchCompat switchRecept, @NonNull TextView tvNoDisturb) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.galleryDiv1 = galleryDiv1;
        this.galleryDiv2 = galleryDiv2;
        this.groupDiv = groupDiv;
        this.llAppNotice = llAppNotice;
        this.llAppNotification = llAppNotification;
        this.multiStateView = multiStateView;
        this.networkErrorLayout = networkErrorLayout;
        this.relaSettingPush = relaSettingPush;
        this.rightArrow = rightArrow;
        this.status = status;
        this.switchAppNotification = switchAppNotification;
        this.switchAtMessage = switchAtMessage;
        this.switchCollectionWorkMsg = switchCollectionWorkMsg;
        this.switchFollow = switchFollow;
        this.switchGalleryPicturePortrait = switchGalleryPicturePortrait;
        this.switchGalleryPortrait = switchGalleryPortrait;
        this.switchGalleryUpOrDown = switchGalleryUpOrDown;
        this.switchGroupMarkRePost = switchGroupMarkRePost;
        this.switchJoinMyGroup = switchJoinMyGroup;
        this.switchLikeComment = switchLikeComment;
        this.switchNewFans = switchNewFans;
        this.switchNoDisturb = switchNoDisturb;
        this.switchNoDisturbLl = switchNoDisturbLl;
        this.switchRecept = switchRecept;
        this.tvNoDisturb = tvNoDisturb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_setting_message and binds it; a non-null parent supplies layout params for
     * the root even though the inflater never attaches it.
     */
    @NonNull
    public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here because with true LayoutInflater returns the parent, not the
        // layout root, and bind needs the layout root; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_setting_message, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Checks the required views under rootView in a fixed order, from appbarLayout to
     * tv_no_disturb, and returns a binding only when all are found; rootView is cast to
     * ConstraintLayout at the end, so it must be the layout's root of that type.
     */
    @NonNull
    public static ActivitySettingMessageBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on leaving the labeled block it holds the ID that was not
        // found and the exception can name it.
        int id;
        // A null result skips every deeper if and falls out of this block to the throw; the single
        // return is at the innermost level.
        missingId: {
            // This ID and the status ID come from the com.valvarel.pixbe R class, not the
            // com.caldebex.photon one, so the layout must contain views with those IDs.
            id = com.valvarel.pixbe.R.id.appbarLayout;
            View appbarLayout = rootView.findViewById(id);
            if (appbarLayout != null) {
                // The toolbar view is wrapped at once, before gallery_div1 is checked, so if
                // ToolbarLayoutBinding.bind throws, that happens ahead of any later missing-view
                // error.
                ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);
                id = R.id.gallery_div1;
                View galleryDiv1 = rootView.findViewById(id);
                if (galleryDiv1 != null) {
                    id = R.id.gallery_div2;
                    View galleryDiv2 = rootView.findViewById(id);
                    if (galleryDiv2 != null) {
                        id = R.id.group_div;
                        View groupDiv = rootView.findViewById(id);
                        if (groupDiv != null) {
                            id = R.id.ll_app_notice;
                            LinearLayout llAppNotice = rootView.findViewById(id);
                            if (llAppNotice != null) {
                                id = R.id.ll_app_notification;
                                RelativeLayout llAppNotification = rootView.findViewById(id);
                                if (llAppNotification != null) {
                                    id = R.id.multiStateView;
                                    MultiStateView multiStateView = rootView.findViewById(id);
                                    if (multiStateView != null) {
                                        id = R.id.network_error_layout;
                                        View networkErrorLayout = rootView.findViewById(id);
                                        if (networkErrorLayout != null) {
                                            // Wrapped in its own binding right after it is found,
                                            // before rela_setting_push is checked, just as
                                            // appbarLayout is.
                                            ErrorNetWorkCommonBinding binding_networkErrorLayout = ErrorNetWorkCommonBinding.bind(networkErrorLayout);
                                            id = R.id.rela_setting_push;
                                            RelativeLayout relaSettingPush = rootView.findViewById(id);
                                            if (relaSettingPush != null) {
                                                id = R.id.right_arrow;
                                                ImageView rightArrow = rootView.findViewById(id);
                                                if (rightArrow != null) {
                                                    // Looked up through com.valvarel.pixbe.R, like
                                                    // appbarLayout; the TextView cast fails if a view of
                                                    // another type carries this ID.
                                                    id = com.valvarel.pixbe.R.id.status;
                                                    TextView status = rootView.findViewById(id);
                                                    if (status != null) {
                                                        id = R.id.switch_app_notification;
                                                        // Example: with switch_app_notification absent,
                                                        // findViewById returns null, id still equals
                                                        // R.id.switch_app_notification, the ifs unwind, and
                                                        // the message is the fixed prefix followed by that
                                                        // resource's full name in package:type/entry form.
                                                        SwitchCompat switchAppNotification = rootView.findViewById(id);
                                                        if (switchAppNotification != null) {
                                                            id = R.id.switch_at_message;
                                                            SwitchCompat switchAtMessage = rootView.findViewById(id);
                                                            if (switchAtMessage != null) {
                                                                id = R.id.switch_collection_work_msg;
                                                                SwitchCompat switchCollectionWorkMsg = rootView.findViewById(id);
                                                                if (switchCollectionWorkMsg != null) {
                                                                    id = R.id.switch_follow;
                                                                    SwitchCompat switchFollow = rootView.findViewById(id);
                                                                    if (switchFollow != null) {
                                                                        id = R.id.switch_gallery_picture_portrait;
                                                                        SwitchCompat switchGalleryPicturePortrait = rootView.findViewById(id);
                                                                        if (switchGalleryPicturePortrait != null) {
                                                                            id = R.id.switch_gallery_portrait;
                                                                            SwitchCompat switchGalleryPortrait = rootView.findViewById(id);
                                                                            if (switchGalleryPortrait != null) {
                                                                                id = R.id.switch_gallery_up_or_down;
                                                                                SwitchCompat switchGalleryUpOrDown = rootView.findViewById(id);
                                                                                if (switchGalleryUpOrDown != null) {
                                                                                    id = R.id.switch_group_mark_re_post;
                                                                                    SwitchCompat switchGroupMarkRePost = rootView.findViewById(id);
                                                                                    if (switchGroupMarkRePost != null) {
                                                                                        id = R.id.switch_join_my_group;
                                                                                        SwitchCompat switchJoinMyGroup = rootView.findViewById(id);
                                                                                        if (switchJoinMyGroup != null) {
                                                                                            id = R.id.switch_like_comment;
                                                                                            SwitchCompat switchLikeComment = rootView.findViewById(id);
                                                                                            if (switchLikeComment != null) {
                                                                                                id = R.id.switch_new_fans;
                                                                                                SwitchCompat switchNewFans = rootView.findViewById(id);
                                                                                                if (switchNewFans != null) {
                                                                                                    id = R.id.switch_no_disturb;
                                                                                                    // switch_no_disturb is checked before
                                                                                                    // switch_no_disturb_ll, so if both are absent the
                                                                                                    // error names switch_no_disturb.
                                                                                                    SwitchCompat switchNoDisturb = rootView.findViewById(id);
                                                                                                    if (switchNoDisturb != null) {
                                                                                                        id = R.id.switch_no_disturb_ll;
                                                                                                        LinearLayout switchNoDisturbLl = rootView.findViewById(id);
                                                                                                        if (switchNoDisturbLl != null) {
                                                                                                            id = R.id.switch_recept;
                                                                                                            SwitchCompat switchRecept = rootView.findViewById(id);
                                                                                                            if (switchRecept != null) {
                                                                                                                id = R.id.tv_no_disturb;
                                                                                                                // tv_no_disturb is the last check; only when it too
                                                                                                                // is found does control reach the constructor.
                                                                                                                TextView tvNoDisturb = rootView.findViewById(id);
                                                                                                                if (tvNoDisturb != null) {
                                                                                                                    // The root cast comes only after all lookups, so a
                                                                                                                    // root that is not a ConstraintLayout passes every
                                                                                                                    // ID check and then fails here with
                                                                                                                    // ClassCastException.
                                                                                                                    return new ActivitySettingMessageBinding((ConstraintLayout) rootView, binding_appbarLayout, galleryDiv1, galleryDiv2, groupDiv, llAppNotice, llAppNotification, multiStateView, binding_networkErrorLayout, relaSettingPush, rightArrow, status, switchAppNotification, switchAtMessage, switchCollectionWorkMsg, switchFollow, switchGalleryPicturePortrait, switchGalleryPortrait, switchGalleryUpOrDown, switchGroupMarkRePost, switchJoinMyGroup, switchLikeComment, switchNewFans, switchNoDisturb, switchNoDisturbLl, switchRecept, tvNoDisturb);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name and throws Resources.NotFoundException itself if the id is unknown to
        // these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
