/*
 * Binds the fragment_digital_person_share layout, a poster with ten image slots, a QR code and its
 * caption, to typed fields. The inflate overloads build the tree, and bind resolves twenty
 * children by id before handing them to the private constructor. Lookups stop at the first one
 * that returns null, which leads to a NullPointerException naming that id, so any binding that
 * exists holds every view. The root is cast to FrameLayout, and the img_card_share_error view is
 * kept as a nested ErrorNetWorkBinding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RoundCornerImageView;

/**
 * Created only through bind, since the constructor is private. The fields are final and set once,
 * so they point at the same views for the binding's whole life.
 */
public final class FragmentDigitalPersonShareBinding implements ViewBinding {
    /**
     * The root view of the layout. It is exposed only through getRoot, as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ConstraintLayout coverContainer;

    /**
     * The ten image fields are declared in text order, 1, 10, 2 … 9, not numeric order. The
     * constructor parameters and the argument list in bind follow that same order.
     */
    @NonNull
    public final RoundCornerImageView imageView1;

    /**
     * imageView10 sits second in every list. Because all ten fields have the same type, putting it
     * anywhere else in the bind call would compile and silently swap images.
     */
    @NonNull
    public final RoundCornerImageView imageView10;

    @NonNull
    public final RoundCornerImageView imageView2;

    @NonNull
    public final RoundCornerImageView imageView3;

    @NonNull
    public final RoundCornerImageView imageView4;

    @NonNull
    public final RoundCornerImageView imageView5;

    @NonNull
    public final RoundCornerImageView imageView6;

    @NonNull
    public final RoundCornerImageView imageView7;

    @NonNull
    public final RoundCornerImageView imageView8;

    @NonNull
    public final RoundCornerImageView imageView9;

    /**
     * Holds a binding rather than a view. bind wraps the view with id img_card_share_error using
     * ErrorNetWorkBinding.bind.
     */
    @NonNull
    public final ErrorNetWorkBinding imgCardShareError;

    @NonNull
    public final ProgressBar imgCardShareProgress;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final LinearLayout layoutPoster;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final TextView qrDesc;

    @NonNull
    public final ImageView typeTag;

    private FragmentDigitalPersonShareBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardView, @NonNull LinearLayout container,
            @NonNull ConstraintLayout coverContainer, @NonNull RoundCornerImageView imageView1,
            @NonNull RoundCornerImageView imageView10, @NonNull RoundCornerImageView imageView2,
            @NonNull RoundCornerImageView imageView3, @NonNull RoundCornerImageView imageView4,
            @NonNull RoundCornerImageView imageView5, @NonNull RoundCornerImageView imageView6,
            @NonNull RoundCornerImageView imageView7, @NonNull RoundCornerImageView imageView8,
            @NonNull RoundCornerImageView imageView9, @NonNull ErrorNetWorkBinding imgCardShareError,
            @NonNull ProgressBar imgCardShareProgress, @NonNull TextView itemName,
            @NonNull LinearLayout layoutPoster, @NonNull ImageView qrCode,
            @NonNull TextView qrDesc, @NonNull ImageView typeTag) {
        // Only assigns fields. bind has already checked every argument for null before calling
        // here.
        this.rootView = rootView;
        this.cardView = cardView;
        this.container = container;
        this.coverContainer = coverContainer;
        this.imageView1 = imageView1;
        this.imageView10 = imageView10;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imgCardShareError = imgCardShareError;
        this.imgCardShareProgress = imgCardShareProgress;
        this.itemName = itemName;
        this.layoutPoster = layoutPoster;
        this.qrCode = qrCode;
        this.qrDesc = qrDesc;
        this.typeTag = typeTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDigitalPersonShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach. The root's layout_ attributes are then not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDigitalPersonShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so LayoutParams can be created for it, but attach stays false. That
        // way inflate returns the layout root, which is what bind needs to search from.
        View root = inflater.inflate(R.layout.fragment_digital_person_share, parent, false);
        // A true attachToParent requires a non-null parent. The root is then added to it as the
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDigitalPersonShareBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id set.
        int id;
        // A failed lookup leaves id set to the id just tried and breaks out of this labeled block,
        // skipping the return. The ids are checked in the order below, so when several views are
        // missing, the earliest one in this sequence is the one reported.
        missingId: {
            id = com.valvarel.pixbe.R.id.card_view;
            CardView cardView = rootView.findViewById(com.valvarel.pixbe.R.id.card_view);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.cover_container;
            ConstraintLayout coverContainer = rootView.findViewById(com.valvarel.pixbe.R.id.cover_container);
            if (coverContainer == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.imageView1;
            RoundCornerImageView imageView1 = rootView.findViewById(com.valvarel.pixbe.R.id.imageView1);
            if (imageView1 == null) {
                break missingId;
            }

            // imageView10 is looked up second among the images, matching the declared field order.
            // If both imageView10 and imageView2 are missing, imageView10 is reported.
            id = com.valvarel.pixbe.R.id.imageView10;
            RoundCornerImageView imageView10 = rootView.findViewById(com.valvarel.pixbe.R.id.imageView10);
            if (imageView10 == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.imageView2;
            RoundCornerImageView imageView2 = rootView.findViewById(com.valvarel.pixbe.R.id.imageView2);
            if (imageView2 == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.imageView3;
            RoundCornerImageView imageView3 = rootView.findViewById(com.valvarel.pixbe.R.id.imageView3);
            if (imageView3 == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.imageView4;
            RoundCornerImageView imageView4 = rootView.findViewById(com.valvarel.pixbe.R.id.imageView4);
            if (imageView4 == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.imageView5;
            RoundCornerImageView imageView5 = rootView.findViewById(com.valvarel.pixbe.R.id.imageView5);
            if (imageView5 == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.imageView6;
            RoundCornerImageView imageView6 = rootView.findViewById(com.valvarel.pixbe.R.id.imageView6);
            if (imageView6 == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.imageView7;
            RoundCornerImageView imageView7 = rootView.findViewById(com.valvarel.pixbe.R.id.imageView7);
            if (imageView7 == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.imageView8;
            RoundCornerImageView imageView8 = rootView.findViewById(com.valvarel.pixbe.R.id.imageView8);
            if (imageView8 == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.imageView9;
            RoundCornerImageView imageView9 = rootView.findViewById(com.valvarel.pixbe.R.id.imageView9);
            if (imageView9 == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.img_card_share_error;
            View imgCardShareError = rootView.findViewById(com.valvarel.pixbe.R.id.img_card_share_error);
            if (imgCardShareError == null) {
                break missingId;
            }
            // Done right after the null check so that ErrorNetWorkBinding.bind never receives
            // null.
            ErrorNetWorkBinding binding_imgCardShareError = ErrorNetWorkBinding.bind(imgCardShareError);

            id = com.valvarel.pixbe.R.id.img_card_share_progress;
            ProgressBar imgCardShareProgress = rootView.findViewById(com.valvarel.pixbe.R.id.img_card_share_progress);
            if (imgCardShareProgress == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.item_name;
            TextView itemName = rootView.findViewById(com.valvarel.pixbe.R.id.item_name);
            if (itemName == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.layout_poster;
            LinearLayout layoutPoster = rootView.findViewById(com.valvarel.pixbe.R.id.layout_poster);
            if (layoutPoster == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.qr_code;
            ImageView qrCode = rootView.findViewById(com.valvarel.pixbe.R.id.qr_code);
            if (qrCode == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.qr_desc;
            TextView qrDesc = rootView.findViewById(com.valvarel.pixbe.R.id.qr_desc);
            if (qrDesc == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.type_tag;
            ImageView typeTag = rootView.findViewById(com.valvarel.pixbe.R.id.type_tag);
            if (typeTag == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout. The argument
            // order must match the constructor parameters one for one.
            return new FragmentDigitalPersonShareBinding((FrameLayout) rootView, cardView, container,
                    coverContainer, imageView1, imageView10, imageView2, imageView3, imageView4,
                    imageView5, imageView6, imageView7, imageView8, imageView9,
                    binding_imgCardShareError, imgCardShareProgress, itemName, layoutPoster, qrCode,
                    qrDesc, typeTag);
        }
        // Converts the failing integer id into its package:type/entry resource name, so the
        // exception message names the view, for example ending in id/qr_code.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name. It is raised as a
        // NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
