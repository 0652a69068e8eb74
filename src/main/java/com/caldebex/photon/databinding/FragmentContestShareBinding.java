/*
 * Binds the fragment_contest_share layout, a FrameLayout root with eight required descendants, to
 * typed fields. inflate inflates the layout, optionally attaches it to a parent and delegates to
 * bind. bind resolves each child by ID in declaration order and throws a NullPointerException
 * naming the first ID that cannot be found. The error view is exposed as a nested
 * ErrorNetWorkBinding instead of a raw view, and the cover image is typed as the app's
 * AspectRatioImageView. The IDs come from more than one R class, and lookups compare only their
 * integer values.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.AspectRatioImageView;

public final class FragmentContestShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView competitionSponsor;

  @NonNull
  public final AspectRatioImageView coverimage;

  @NonNull
  public final ProgressBar imgCardProgress;

  /**
   * Holds the nested binding built from the img_card_share_error view rather than the view itself.
   */
  @NonNull
  public final ErrorNetWorkBinding imgCardShareError;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private FragmentContestShareBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull TextView competitionSponsor,
      @NonNull AspectRatioImageView coverimage, @NonNull ProgressBar imgCardProgress,
      @NonNull ErrorNetWorkBinding imgCardShareError, @NonNull ImageView qrcode,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.competitionSponsor = competitionSponsor;
    this.coverimage = coverimage;
    this.imgCardProgress = imgCardProgress;
    this.imgCardShareError = imgCardShareError;
    this.qrcode = qrcode;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contest_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestShareBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the exception, with id holding the ID whose lookup just
    // failed.
    missingId: {
      id = com.valvarel.pixbe.R.id.card_layout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.competition_sponsor;
      TextView competitionSponsor = rootView.findViewById(id);
      if (competitionSponsor == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.coverimage;
      // The assignment relies on the view with this ID being an AspectRatioImageView; a view of
      // another type fails the cast.
      AspectRatioImageView coverimage = rootView.findViewById(id);
      if (coverimage == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.img_card_progress;
      ProgressBar imgCardProgress = rootView.findViewById(id);
      if (imgCardProgress == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.img_card_share_error;
      View imgCardShareError = rootView.findViewById(id);
      if (imgCardShareError == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so ErrorNetWorkBinding.bind never
      // receives null.
      ErrorNetWorkBinding binding_imgCardShareError = ErrorNetWorkBinding.bind(imgCardShareError);

      id = com.valvarel.pixbe.R.id.qrcode;
      ImageView qrcode = rootView.findViewById(id);
      if (qrcode == null) {
        break missingId;
      }

      // The time and title IDs are taken from androidx.room.R; findViewById matches them by
      // integer value like any other ID.
      id = androidx.room.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout; the constructor only
      // stores what bind has already checked.
      return new FragmentContestShareBinding((FrameLayout) rootView, cardLayout,
          competitionSponsor, coverimage, imgCardProgress, binding_imgCardShareError, qrcode, time,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
