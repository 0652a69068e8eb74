/*
 * Holds typed references to the thirteen child views of the item_recommend_digital_in_follow_posts
 * layout, whose root is a CardView. The inflate overloads build the layout and always hand its
 * root to bind. bind searches for each child by id in the order the fields are declared. It
 * returns a binding only when every search succeeds, and otherwise throws a NullPointerException
 * carrying the resource name of the first id not found. Callers then use the fields directly;
 * getRoot gives the card to place in a list or container.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.DigitalRecordView;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecommendDigitalInFollowPostsBinding implements ViewBinding {
  /**
   * The card at the top of the layout, returned by getRoot and never exposed as a public field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout followFavoriteLayout;

  @NonNull
  public final ProgressBar followFavoriting;

  @NonNull
  public final DigitalRecordView imageMusic;

  @NonNull
  public final MultiImageView ivAvatar;

  @NonNull
  public final ImageView ivDigitalComment;

  @NonNull
  public final ImageView ivDigitalFavorite;

  @NonNull
  public final ImageView ivDigitalTransmit;

  @NonNull
  public final RoundedImageView ivPreView;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LottieAnimationView lottieview;

  @NonNull
  public final TextView tvDigitalName;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each of
   * the fourteen arguments for null.
   */
  private ItemRecommendDigitalInFollowPostsBinding(@NonNull CardView rootView,
      @NonNull FrameLayout followFavoriteLayout, @NonNull ProgressBar followFavoriting,
      @NonNull DigitalRecordView imageMusic, @NonNull MultiImageView ivAvatar,
      @NonNull ImageView ivDigitalComment, @NonNull ImageView ivDigitalFavorite,
      @NonNull ImageView ivDigitalTransmit, @NonNull RoundedImageView ivPreView,
      @NonNull LinearLayout llFavorite, @NonNull LottieAnimationView lottieview,
      @NonNull TextView tvDigitalName, @NonNull TextView tvFavoriteCount,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.followFavoriteLayout = followFavoriteLayout;
    this.followFavoriting = followFavoriting;
    this.imageMusic = imageMusic;
    this.ivAvatar = ivAvatar;
    this.ivDigitalComment = ivDigitalComment;
    this.ivDigitalFavorite = ivDigitalFavorite;
    this.ivDigitalTransmit = ivDigitalTransmit;
    this.ivPreView = ivPreView;
    this.llFavorite = llFavorite;
    this.lottieview = lottieview;
    this.tvDigitalName = tvDigitalName;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendDigitalInFollowPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so it receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendDigitalInFollowPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater can create matching layout params, but because attach is
    // false it returns the card itself rather than the parent. If attachToParent is true, parent
    // must not be null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_recommend_digital_in_follow_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendDigitalInFollowPostsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // The search order decides which id the error reports: if both image_music and tvUserName are
    // absent, only image_music is named, because the block exits at the first failure.
    missingId: {
      id = R.id.follow_favorite_layout;
      FrameLayout followFavoriteLayout = rootView.findViewById(id);
      if (followFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.follow_favoriting;
      ProgressBar followFavoriting = rootView.findViewById(id);
      if (followFavoriting == null) {
        break missingId;
      }

      id = R.id.image_music;
      DigitalRecordView imageMusic = rootView.findViewById(id);
      if (imageMusic == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      MultiImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDigitalComment;
      ImageView ivDigitalComment = rootView.findViewById(id);
      if (ivDigitalComment == null) {
        break missingId;
      }

      id = R.id.ivDigitalFavorite;
      ImageView ivDigitalFavorite = rootView.findViewById(id);
      if (ivDigitalFavorite == null) {
        break missingId;
      }

      id = R.id.ivDigitalTransmit;
      ImageView ivDigitalTransmit = rootView.findViewById(id);
      if (ivDigitalTransmit == null) {
        break missingId;
      }

      id = R.id.ivPreView;
      RoundedImageView ivPreView = rootView.findViewById(id);
      if (ivPreView == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      LinearLayout llFavorite = rootView.findViewById(id);
      if (llFavorite == null) {
        break missingId;
      }

      // This id constant comes from com.valvarel.pixbe.R rather than this package's R, so the
      // layout must use that id for the animation view.
      id = com.valvarel.pixbe.R.id.lottieview;
      LottieAnimationView lottieview = rootView.findViewById(id);
      if (lottieview == null) {
        break missingId;
      }

      id = R.id.tvDigitalName;
      TextView tvDigitalName = rootView.findViewById(id);
      if (tvDigitalName == null) {
        break missingId;
      }

      id = R.id.tvFavoriteCount;
      TextView tvFavoriteCount = rootView.findViewById(id);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a CardView; any other root throws
      // ClassCastException before the binding is built.
      return new ItemRecommendDigitalInFollowPostsBinding((CardView) rootView, followFavoriteLayout,
          followFavoriting, imageMusic, ivAvatar, ivDigitalComment, ivDigitalFavorite,
          ivDigitalTransmit, ivPreView, llFavorite, lottieview, tvDigitalName, tvFavoriteCount,
          tvUserName);
    }
    // getResourceName turns the failed numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
