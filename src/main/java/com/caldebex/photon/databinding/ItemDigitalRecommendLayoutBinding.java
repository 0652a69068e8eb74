/*
 * Wraps the item_digital_recommend_layout card and its nine required children in final fields: a
 * MultiImageView, a DigitalRecordView, and several ImageView and TextView children. inflate
 * creates the tree and passes its root to bind. bind looks up each id in order and either returns
 * a fully populated binding or throws, naming the first id it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.DigitalRecordView;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemDigitalRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as MultiImageView, so the avatar view in this layout must be that class or a subclass;
   * its id is resolved through another module's R class.
   */
  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView createName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final DigitalRecordView imageMusic;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView transmitIcon;

  /**
   * Private, so a binding exists only after bind has found all nine child views.
   */
  private ItemDigitalRecommendLayoutBinding(@NonNull CardView rootView,
      @NonNull MultiImageView avatar, @NonNull ImageView commentIcon,
      @NonNull TextView createName, @NonNull ImageView image, @NonNull DigitalRecordView imageMusic,
      @NonNull ImageView likeIcon, @NonNull TextView likeNum, @NonNull TextView nickName,
      @NonNull ImageView transmitIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentIcon = commentIcon;
    this.createName = createName;
    this.image = image;
    this.imageMusic = imageMusic;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
    this.nickName = nickName;
    this.transmitIcon = transmitIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated card as the returned view while still letting a non-null parent
    // provide layout params, so bind receives the card and not its container.
    View root = inflater.inflate(R.layout.item_digital_recommend_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalRecommendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id naming the view just missing.
    // With both like_icon and nick_name absent, only like_icon is reported, since it is looked up
    // first.
    missingId: {
      id = com.valvarel.pixbe.R.id.avatar;
      MultiImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_icon;
      ImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.create_name;
      TextView createName = rootView.findViewById(id);
      if (createName == null) {
        break missingId;
      }

      // image is resolved through com.jess.arms.R and avatar through com.valvarel.pixbe.R. A
      // mismatch with the layout shows up as a missing-view exception, not a compile error.
      id = com.jess.arms.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_music;
      DigitalRecordView imageMusic = rootView.findViewById(id);
      if (imageMusic == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.transmit_icon;
      ImageView transmitIcon = rootView.findViewById(id);
      if (transmitIcon == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a layout with a different root type fails with a
      // ClassCastException after all lookups have passed.
      return new ItemDigitalRecommendLayoutBinding((CardView) rootView, avatar, commentIcon,
          createName, image, imageMusic, likeIcon, likeNum, nickName, transmitIcon);
    }
    // Converts the recorded id to a package:id/entry name for the message, or throws
    // Resources.NotFoundException if these resources do not define that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
