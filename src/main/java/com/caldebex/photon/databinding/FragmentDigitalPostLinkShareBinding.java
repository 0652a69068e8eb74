/*
 * Binds the fragment_digital_post_link_share layout to typed fields, including a MusicView and
 * text fields for the collection, issuer and sale time. inflate builds the tree and passes its
 * root to bind. bind looks up fourteen children by id, in a fixed order, and gives them to the
 * private constructor. The first missing child ends the search with a NullPointerException that
 * names its id, so no binding exists with a null field. The root must be a FrameLayout, and
 * img_card_share_error is held as a nested ErrorNetWorkBinding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.MusicView;

/**
 * Only bind can create an instance, because the constructor is private. All fields are final, so
 * each binding is tied to one view tree.
 */
public final class FragmentDigitalPostLinkShareBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Five fields are TextViews: collectionName, digitalName, issuerName, saleTimeer and
     * tvShareTitle. A swap between them in the bind call would compile without error, so keep the
     * argument order matching the parameters.
     */
    @NonNull
    public final TextView collectionName;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView digitalName;

    /**
     * A nested binding over the view with id img_card_share_error, built by
     * ErrorNetWorkBinding.bind rather than being a view itself.
     */
    @NonNull
    public final ErrorNetWorkBinding imgCardShareError;

    @NonNull
    public final ProgressBar imgCardShareProgress;

    @NonNull
    public final TextView issuerName;

    @NonNull
    public final ConstraintLayout layoutCard;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final MusicView musicView;

    @NonNull
    public final TextView saleTimeer;

    @NonNull
    public final LinearLayout sellStateLayout;

    @NonNull
    public final TextView tvShareTitle;

    @NonNull
    public final ImageView typeTag;

    private FragmentDigitalPostLinkShareBinding(@NonNull FrameLayout rootView,
            @NonNull TextView collectionName, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView cover, @NonNull TextView digitalName,
            @NonNull ErrorNetWorkBinding imgCardShareError,
            @NonNull ProgressBar imgCardShareProgress, @NonNull TextView issuerName,
            @NonNull ConstraintLayout layoutCard, @NonNull LinearLayout llTitle,
            @NonNull MusicView musicView, @NonNull TextView saleTimeer,
            @NonNull LinearLayout sellStateLayout, @NonNull TextView tvShareTitle,
            @NonNull ImageView typeTag) {
        // Copies the arguments without checking them. Non-null values are ensured by bind before
        // it calls here.
        this.rootView = rootView;
        this.collectionName = collectionName;
        this.contentLayout = contentLayout;
        this.cover = cover;
        this.digitalName = digitalName;
        this.imgCardShareError = imgCardShareError;
        this.imgCardShareProgress = imgCardShareProgress;
        this.issuerName = issuerName;
        this.layoutCard = layoutCard;
        this.llTitle = llTitle;
        this.musicView = musicView;
        this.saleTimeer = saleTimeer;
        this.sellStateLayout = sellStateLayout;
        this.tvShareTitle = tvShareTitle;
        this.typeTag = typeTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDigitalPostLinkShareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout_ attributes are not applied against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDigitalPostLinkShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied only for LayoutParams, with attach false, so the returned view is
        // the layout root that bind expects.
        View root = inflater.inflate(R.layout.fragment_digital_post_link_share, parent, false);
        // parent must be non-null here, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDigitalPostLinkShareBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id set.
        int id;
        // Each null lookup breaks out of this labeled block with id set to the id just searched.
        // Control then skips the return and reaches the throw. If cover and music_view are both
        // missing, cover is reported because it is checked first.
        missingId: {
            id = com.valvarel.pixbe.R.id.collection_name;
            TextView collectionName = rootView.findViewById(com.valvarel.pixbe.R.id.collection_name);
            if (collectionName == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(com.valvarel.pixbe.R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.cover;
            ImageView cover = rootView.findViewById(com.valvarel.pixbe.R.id.cover);
            if (cover == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.digital_name;
            TextView digitalName = rootView.findViewById(com.valvarel.pixbe.R.id.digital_name);
            if (digitalName == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.img_card_share_error;
            View imgCardShareError = rootView.findViewById(com.valvarel.pixbe.R.id.img_card_share_error);
            if (imgCardShareError == null) {
                break missingId;
            }
            // Called only after the null check, so ErrorNetWorkBinding.bind always gets a real
            // view.
            ErrorNetWorkBinding binding_imgCardShareError = ErrorNetWorkBinding.bind(imgCardShareError);

            id = com.valvarel.pixbe.R.id.img_card_share_progress;
            ProgressBar imgCardShareProgress = rootView.findViewById(com.valvarel.pixbe.R.id.img_card_share_progress);
            if (imgCardShareProgress == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.issuer_name;
            TextView issuerName = rootView.findViewById(com.valvarel.pixbe.R.id.issuer_name);
            if (issuerName == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.layout_card;
            ConstraintLayout layoutCard = rootView.findViewById(com.valvarel.pixbe.R.id.layout_card);
            if (layoutCard == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
            if (llTitle == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.music_view;
            MusicView musicView = rootView.findViewById(com.valvarel.pixbe.R.id.music_view);
            if (musicView == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.sale_timeer;
            TextView saleTimeer = rootView.findViewById(com.valvarel.pixbe.R.id.sale_timeer);
            if (saleTimeer == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.sell_state_layout;
            LinearLayout sellStateLayout = rootView.findViewById(com.valvarel.pixbe.R.id.sell_state_layout);
            if (sellStateLayout == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.tv_share_title;
            TextView tvShareTitle = rootView.findViewById(com.valvarel.pixbe.R.id.tv_share_title);
            if (tvShareTitle == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.type_tag;
            ImageView typeTag = rootView.findViewById(com.valvarel.pixbe.R.id.type_tag);
            if (typeTag == null) {
                break missingId;
            }

            // The FrameLayout cast fails with ClassCastException for any other root type. The
            // arguments follow the constructor's parameter order.
            return new FragmentDigitalPostLinkShareBinding((FrameLayout) rootView, collectionName,
                    contentLayout, cover, digitalName, binding_imgCardShareError, imgCardShareProgress,
                    issuerName, layoutCard, llTitle, musicView, saleTimeer, sellStateLayout,
                    tvShareTitle, typeTag);
        }
        // Turns the integer id into a readable package:type/entry name, for example one ending in
        // id/sale_timeer, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
