/*
 * Wraps the layout_medal_share layout, whose root is a ScrollView containing six required
 * children: three TextViews, two ImageViews and a RoundedImageView. inflate builds the tree, and
 * bind checks the six children in sequence before building the holder. The first child not found
 * stops binding with a NullPointerException that names its id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutMedalShareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final TextView medalName;

  /**
   * RoundedImageView comes from the makeramen library; the binding only holds the reference.
   */
  @NonNull
  public final RoundedImageView qrView;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView topTitleIcon;

  private LayoutMedalShareBinding(@NonNull ScrollView rootView, @NonNull TextView brief,
      @NonNull ImageView medalIcon, @NonNull TextView medalName, @NonNull RoundedImageView qrView,
      @NonNull TextView time, @NonNull ImageView topTitleIcon) {
    this.rootView = rootView;
    this.brief = brief;
    this.medalIcon = medalIcon;
    this.medalName = medalName;
    this.qrView = qrView;
    this.time = time;
    this.topTitleIcon = topTitleIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedalShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater gets parent only for layout params. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_medal_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedalShareBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // The brief id comes from the com.valvarel.pixbe R class, not this module's R.
      TextView brief = rootView.findViewById(com.valvarel.pixbe.R.id.brief);
      if (brief == null) {
        id = com.valvarel.pixbe.R.id.brief;
        break missingId;
      }
      ImageView medalIcon = rootView.findViewById(R.id.medal_icon);
      if (medalIcon == null) {
        id = R.id.medal_icon;
        break missingId;
      }
      TextView medalName = rootView.findViewById(R.id.medal_name);
      if (medalName == null) {
        id = R.id.medal_name;
        break missingId;
      }
      RoundedImageView qrView = rootView.findViewById(R.id.qr_view);
      if (qrView == null) {
        id = R.id.qr_view;
        break missingId;
      }
      // The time id constant is referenced through the androidx.room R class. The lookup works
      // only if that constant equals the id given to the view in this layout in the merged
      // resources.
      TextView time = rootView.findViewById(androidx.room.R.id.time);
      if (time == null) {
        id = androidx.room.R.id.time;
        break missingId;
      }
      ImageView topTitleIcon = rootView.findViewById(R.id.top_title_icon);
      if (topTitleIcon == null) {
        id = R.id.top_title_icon;
        break missingId;
      }
      // The root cast requires a ScrollView; a root of another type fails here even when all six
      // children were found.
      return new LayoutMedalShareBinding((ScrollView) rootView, brief, medalIcon, medalName, qrView,
          time, topTitleIcon);
    }
    // Example: if brief is missing, the message names the pixbe id, and none of the other five
    // children are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
