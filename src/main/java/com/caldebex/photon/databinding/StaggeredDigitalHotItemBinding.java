/*
 * Gives typed access to the fourteen child views of the staggered_digital_hot_item layout, under a
 * CardView root. Both inflate methods end in bind, which looks up each view by id in field order
 * and stops at the first one missing. Most ids come from the app's own R class, but three come
 * from other R classes, and the layout must carry exactly those ids. After construction, each
 * public field points at one fixed view inside getRoot's hierarchy.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.MusicView;
import com.caldebex.photon.widget.text.NameBagesTextView;

public final class StaggeredDigitalHotItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final TextView favoriteNumView;

  @NonNull
  public final ProgressBar favoriteProgressView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MusicView imageMusic;

  @NonNull
  public final ImageView itemClock;

  @NonNull
  public final LinearLayout normalState;

  @NonNull
  public final TextView photoCoinView;

  @NonNull
  public final TextView photoDesView;

  @NonNull
  public final TextView saleTimeer;

  @NonNull
  public final LinearLayout sellStateLayout;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final NameBagesTextView userNameView;

  /**
   * Private, so instances come only from bind, which passes fourteen views already checked for
   * null plus the cast root.
   */
  private StaggeredDigitalHotItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull ImageView favoriteImageView,
      @NonNull TextView favoriteNumView, @NonNull ProgressBar favoriteProgressView,
      @NonNull ImageView image, @NonNull MusicView imageMusic, @NonNull ImageView itemClock,
      @NonNull LinearLayout normalState, @NonNull TextView photoCoinView,
      @NonNull TextView photoDesView, @NonNull TextView saleTimeer,
      @NonNull LinearLayout sellStateLayout, @NonNull ImageView typeIcon,
      @NonNull NameBagesTextView userNameView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.favoriteImageView = favoriteImageView;
    this.favoriteNumView = favoriteNumView;
    this.favoriteProgressView = favoriteProgressView;
    this.image = image;
    this.imageMusic = imageMusic;
    this.itemClock = itemClock;
    this.normalState = normalState;
    this.photoCoinView = photoCoinView;
    this.photoDesView = photoDesView;
    this.saleTimeer = saleTimeer;
    this.sellStateLayout = sellStateLayout;
    this.typeIcon = typeIcon;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaggeredDigitalHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaggeredDigitalHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout params. Attaching happens in
    // the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.staggered_digital_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaggeredDigitalHotItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still naming that view, so each call
    // reports at most one missing view.
    missingId: {
      id = R.id.bottom_container;
      LinearLayoutCompat bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.favorite_image_view;
      ImageView favoriteImageView = rootView.findViewById(id);
      if (favoriteImageView == null) {
        break missingId;
      }

      id = R.id.favorite_num_view;
      TextView favoriteNumView = rootView.findViewById(id);
      if (favoriteNumView == null) {
        break missingId;
      }

      id = R.id.favorite_progress_view;
      ProgressBar favoriteProgressView = rootView.findViewById(id);
      if (favoriteProgressView == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is read from the com.jess.arms R class, so the image view
      // in the layout must use that library's id.
      id = com.jess.arms.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_music;
      // The lookup's result is cast to MusicView at this assignment, so a view of an unrelated
      // class under image_music throws ClassCastException rather than returning null.
      MusicView imageMusic = rootView.findViewById(id);
      if (imageMusic == null) {
        break missingId;
      }

      id = R.id.item_clock;
      ImageView itemClock = rootView.findViewById(id);
      if (itemClock == null) {
        break missingId;
      }

      id = R.id.normal_state;
      LinearLayout normalState = rootView.findViewById(id);
      if (normalState == null) {
        break missingId;
      }

      id = R.id.photo_coin_view;
      TextView photoCoinView = rootView.findViewById(id);
      if (photoCoinView == null) {
        break missingId;
      }

      id = R.id.photo_des_view;
      TextView photoDesView = rootView.findViewById(id);
      if (photoDesView == null) {
        break missingId;
      }

      // This and the next lookup use ids from the com.valvarel.pixbe R class. A view in the
      // layout tagged with the app's own id of the same name would not be found.
      id = com.valvarel.pixbe.R.id.sale_timeer;
      TextView saleTimeer = rootView.findViewById(id);
      if (saleTimeer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.sell_state_layout;
      LinearLayout sellStateLayout = rootView.findViewById(id);
      if (sellStateLayout == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      NameBagesTextView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root cast throws ClassCastException
      // if bind is given a view that is not a CardView.
      return new StaggeredDigitalHotItemBinding((CardView) rootView, bottomContainer,
          favoriteImageView, favoriteNumView, favoriteProgressView, image, imageMusic, itemClock,
          normalState, photoCoinView, photoDesView, saleTimeer, sellStateLayout, typeIcon,
          userNameView);
    }
    // Only the id of the failed lookup reaches this point. For example, if the first four views
    // exist but the image view does not, the message names com.jess.arms's image id rather than an
    // app id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
