/*
 * Wraps item_recommend_user_detail, whose ConstraintLayout root holds a Button, a LoadingButton, a
 * MultiImageView icon, three text views (one of them a NameBagesTextView) and two LinearLayout
 * containers. inflate builds the view tree and delegates to bind. bind checks eight ids in field
 * order and gives up at the first one it cannot find. On success it casts the root and passes
 * every view to the private constructor, so each field of a returned binding refers to a live view
 * in that tree.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.text.NameBagesTextView;

public final class ItemRecommendUserDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final MultiImageView ivUserIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llUserRecommendContainer;

  @NonNull
  public final LoadingButton recommendUserFollowLb;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final NameBagesTextView tvUserName;

  @NonNull
  public final TextView tvWorks;

  private ItemRecommendUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFollow, @NonNull MultiImageView ivUserIcon, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llUserRecommendContainer, @NonNull LoadingButton recommendUserFollowLb,
      @NonNull TextView tvFans, @NonNull NameBagesTextView tvUserName, @NonNull TextView tvWorks) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivUserIcon = ivUserIcon;
    this.llContent = llContent;
    this.llUserRecommendContainer = llUserRecommendContainer;
    this.recommendUserFollowLb = recommendUserFollowLb;
    this.tvFans = tvFans;
    this.tvUserName = tvUserName;
    this.tvWorks = tvWorks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is detached and its root layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned root is always the
    // inflated item itself, and that root is what bind receives.
    View root = inflater.inflate(R.layout.item_recommend_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent by the line above stays attached.
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserDetailBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_follow;
      // Java casts findViewById's generic result to Button here, so a view with this id of another
      // type throws ClassCastException, not the missing-view error.
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      MultiImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      // This id comes from com.valvarel.pixbe.R, not the app's R. The layout must carry the view
      // under that same id, or bind() throws here.
      id = com.valvarel.pixbe.R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_user_recommend_container;
      LinearLayout llUserRecommendContainer = rootView.findViewById(id);
      if (llUserRecommendContainer == null) {
        break missingId;
      }

      id = R.id.recommend_user_follow_lb;
      LoadingButton recommendUserFollowLb = rootView.findViewById(id);
      if (recommendUserFollowLb == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      // Needs the custom NameBagesTextView type; a plain TextView under tv_user_name fails this
      // cast.
      NameBagesTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // This id also comes from com.valvarel.pixbe.R, so renaming it in only one R class breaks
      // the lookup.
      id = com.valvarel.pixbe.R.id.tv_works;
      TextView tvWorks = rootView.findViewById(id);
      if (tvWorks == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemRecommendUserDetailBinding((ConstraintLayout) rootView, btnFollow, ivUserIcon,
          llContent, llUserRecommendContainer, recommendUserFollowLb, tvFans, tvUserName, tvWorks);
    }
    // id is whatever the failing lookup set, whichever R class it came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
