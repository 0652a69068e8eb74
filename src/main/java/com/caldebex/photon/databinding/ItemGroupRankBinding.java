/*
 * Binds the item_group_rank layout: a FrameLayout root plus thirteen public fields for avatars,
 * texts, two join buttons and a divider line, one of which is the root itself. inflate builds the
 * tree and passes it to bind. bind looks the twelve children up one by one in a fixed order and
 * builds the binding only if every lookup succeeds; the first one that fails is reported by name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LoadingButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 兴趣小组排行榜 项
 */

public final class ItemGroupRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ImageView createAvatar;

  @NonNull
  public final TextView createName;

  /**
   * This is the same object as rootView: bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoundedImageView interestGroupsExcellent;

  @NonNull
  public final Button interestGroupsJoin;

  /**
   * interestGroupsJoin and this LoadingButton carry separate ids, and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final LoadingButton interestGroupsJoinLb;

  /**
   * Typed as a plain View, so any view class carrying the line id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView works;

  private ItemGroupRankBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView brief, @NonNull ImageView createAvatar, @NonNull TextView createName,
      @NonNull FrameLayout frameLayout, @NonNull RoundedImageView interestGroupsExcellent,
      @NonNull Button interestGroupsJoin, @NonNull LoadingButton interestGroupsJoinLb,
      @NonNull View line, @NonNull TextView member, @NonNull TextView name, @NonNull TextView rank,
      @NonNull TextView works) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.brief = brief;
    this.createAvatar = createAvatar;
    this.createName = createName;
    this.frameLayout = frameLayout;
    this.interestGroupsExcellent = interestGroupsExcellent;
    this.interestGroupsJoin = interestGroupsJoin;
    this.interestGroupsJoinLb = interestGroupsJoinLb;
    this.line = line;
    this.member = member;
    this.name = name;
    this.rank = rank;
    this.works = works;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached. attachToParent true with a null parent fails at the
    // addView below.
    View root = inflater.inflate(R.layout.item_group_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupRankBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // avatar, brief and create_name are read from com.valvarel.pixbe.R while the other ids come
      // from this package's R, so those three views must carry ids from that resource class.
      id = com.valvarel.pixbe.R.id.avatar;
      // The generic findViewById result is cast to RoundedImageView. A view with this id but of
      // another type throws ClassCastException rather than breaking out.
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.brief;
      TextView brief = rootView.findViewById(id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.create_avatar;
      ImageView createAvatar = rootView.findViewById(id);
      if (createAvatar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.create_name;
      TextView createName = rootView.findViewById(id);
      if (createName == null) {
        break missingId;
      }

      // Taken from the root without a lookup. The cast happens before the remaining eight children
      // are searched, so a root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.interest_groups_excellent;
      RoundedImageView interestGroupsExcellent = rootView.findViewById(id);
      if (interestGroupsExcellent == null) {
        break missingId;
      }

      id = R.id.interest_groups_join;
      Button interestGroupsJoin = rootView.findViewById(id);
      if (interestGroupsJoin == null) {
        break missingId;
      }

      id = R.id.interest_groups_join_lb;
      LoadingButton interestGroupsJoinLb = rootView.findViewById(id);
      if (interestGroupsJoinLb == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = rootView.findViewById(id);
      if (member == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.works;
      TextView works = rootView.findViewById(id);
      if (works == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned non-null views.
      return new ItemGroupRankBinding((FrameLayout) rootView, avatar, brief, createAvatar,
          createName, frameLayout, interestGroupsExcellent, interestGroupsJoin, interestGroupsJoinLb,
          line, member, name, rank, works);
    }
    // Whichever R class the failing id came from, getResourceName resolves it through the root's
    // Resources. For example, a missing brief view is reported by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
