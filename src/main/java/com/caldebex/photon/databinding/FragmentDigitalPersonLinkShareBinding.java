/*
 * Binds the fragment_digital_person_link_share layout to typed fields. The inflate methods build
 * the view tree and hand its root to bind. bind looks up fifteen children by id in a fixed order
 * and passes them to the private constructor. The first lookup that returns null stops the search
 * and throws a NullPointerException naming that id, so a binding is only built when every view is
 * present. The root must be a FrameLayout, and the img_card_share_error view is wrapped in its own
 * ErrorNetWorkBinding instead of being kept as a plain view.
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
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps the same views for as long as it lives.
 */
public final class FragmentDigitalPersonLinkShareBinding implements ViewBinding {
    /**
     * The root of the inflated tree. It is private, so callers reach it through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView digitalName;

    /**
     * The six RoundCornerImageView fields share one type, so the compiler cannot catch two of them
     * being swapped in the constructor call. bind must pass them in parameter order.
     */
    @NonNull
    public final RoundCornerImageView imageView1;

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

    /**
     * This is a nested binding, not a view. bind finds the view with id img_card_share_error and
     * wraps it with ErrorNetWorkBinding.bind.
     */
    @NonNull
    public final ErrorNetWorkBinding imgCardShareError;

    @NonNull
    public final ProgressBar imgCardShareProgress;

    @NonNull
    public final ConstraintLayout layoutCard;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvShareTitle;

    @NonNull
    public final ImageView typeTag;

    private FragmentDigitalPersonLinkShareBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView digitalName, @NonNull RoundCornerImageView imageView1,
            @NonNull RoundCornerImageView imageView2, @NonNull RoundCornerImageView imageView3,
            @NonNull RoundCornerImageView imageView4, @NonNull RoundCornerImageView imageView5,
            @NonNull RoundCornerImageView imageView6, @NonNull ErrorNetWorkBinding imgCardShareError,
            @NonNull ProgressBar imgCardShareProgress, @NonNull ConstraintLayout layoutCard,
            @NonNull LinearLayout llTitle, @NonNull TextView tvShareTitle,
            @NonNull ImageView typeTag) {
        // Plain field copies with no checks. The non-null guarantee comes from bind, which calls
        // here only after every lookup has succeeded.
        this.rootView = rootView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.digitalName = digitalName;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imgCardShareError = imgCardShareError;
        this.imgCardShareProgress = imgCardShareProgress;
        this.layoutCard = layoutCard;
        this.llTitle = llTitle;
        this.tvShareTitle = tvShareTitle;
        this.typeTag = typeTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDigitalPersonLinkShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes have no
        // parent to resolve against. Use the three-argument form when the target container is
        // known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDigitalPersonLinkShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching LayoutParams, but attach is
        // always false. With true, inflate would return the parent instead of the layout root, and
        // bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.fragment_digital_person_link_share, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDigitalPersonLinkShareBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id set.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id it
        // searched for. That skips the return and falls through to the throw below. Order matters:
        // if card_view and type_tag are both missing, only card_view is reported.
        missingId: {
            id = com.valvarel.pixbe.R.id.card_view;
            CardView cardView = rootView.findViewById(com.valvarel.pixbe.R.id.card_view);
            if (cardView == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(com.valvarel.pixbe.R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.digital_name;
            TextView digitalName = rootView.findViewById(com.valvarel.pixbe.R.id.digital_name);
            if (digitalName == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.imageView1;
            RoundCornerImageView imageView1 = rootView.findViewById(com.valvarel.pixbe.R.id.imageView1);
            if (imageView1 == null) {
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

            id = com.valvarel.pixbe.R.id.img_card_share_error;
            View imgCardShareError = rootView.findViewById(com.valvarel.pixbe.R.id.img_card_share_error);
            if (imgCardShareError == null) {
                break missingId;
            }
            // Wrapped only after the null check, so ErrorNetWorkBinding.bind is never given null.
            ErrorNetWorkBinding binding_imgCardShareError = ErrorNetWorkBinding.bind(imgCardShareError);

            id = com.valvarel.pixbe.R.id.img_card_share_progress;
            ProgressBar imgCardShareProgress = rootView.findViewById(com.valvarel.pixbe.R.id.img_card_share_progress);
            if (imgCardShareProgress == null) {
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

            // The cast throws ClassCastException if the layout root is not a FrameLayout. The
            // arguments must follow the constructor's parameter order exactly.
            return new FragmentDigitalPersonLinkShareBinding((FrameLayout) rootView, cardView,
                    contentLayout, digitalName, imageView1, imageView2, imageView3, imageView4,
                    imageView5, imageView6, binding_imgCardShareError, imgCardShareProgress,
                    layoutCard, llTitle, tvShareTitle, typeTag);
        }
        // getResourceName returns the full package:type/entry name. For example, a missing
        // card_view shows up as ending in id/card_view, which is easier to read in a crash log
        // than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
