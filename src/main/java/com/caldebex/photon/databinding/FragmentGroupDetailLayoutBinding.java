/*
 * Gives typed access to the twelve required views of the fragment_group_detail_layout, whose root
 * is a NestedScrollView. The inflate overloads create the layout and pass its root to bind. bind
 * finds each child by id in declaration order and, only if all are present, casts the root and
 * returns a binding holding every reference. The first absent id ends the search, and bind throws
 * a NullPointerException naming that id. A layout change that removes or renames one of these
 * views therefore fails when the binding is created, not later when the view is used.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RoundCornerImageView;
import com.kennyc.view.MultiStateView;

/**
 * Instances exist only through bind, since the constructor is private. All fields are final, so a
 * binding always refers to the views found when it was bound.
 */
public final class FragmentGroupDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView consumePixtNumber;

  @NonNull
  public final TextView createGroupTime;

  @NonNull
  public final MultiStateView detailStateView;

  @NonNull
  public final LinearLayout groupCauseLayout;

  @NonNull
  public final RoundCornerImageView groupCoverView;

  @NonNull
  public final TextView groupErrorCause;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupStatus;

  @NonNull
  public final TextView groupType;

  @NonNull
  public final TextView similarGroup;

  @NonNull
  public final LinearLayout similarGroupLayout;

  @NonNull
  public final Button tbnResubmit;

  private FragmentGroupDetailLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView consumePixtNumber, @NonNull TextView createGroupTime,
      @NonNull MultiStateView detailStateView, @NonNull LinearLayout groupCauseLayout,
      @NonNull RoundCornerImageView groupCoverView, @NonNull TextView groupErrorCause,
      @NonNull TextView groupName, @NonNull TextView groupStatus, @NonNull TextView groupType,
      @NonNull TextView similarGroup, @NonNull LinearLayout similarGroupLayout,
      @NonNull Button tbnResubmit) {
    this.rootView = rootView;
    this.consumePixtNumber = consumePixtNumber;
    this.createGroupTime = createGroupTime;
    this.detailStateView = detailStateView;
    this.groupCauseLayout = groupCauseLayout;
    this.groupCoverView = groupCoverView;
    this.groupErrorCause = groupErrorCause;
    this.groupName = groupName;
    this.groupStatus = groupStatus;
    this.groupType = groupType;
    this.similarGroup = similarGroup;
    this.similarGroupLayout = similarGroupLayout;
    this.tbnResubmit = tbnResubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root is added by addView, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_group_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupDetailLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // All twelve lookups share one exit, and id is set before each findViewById, so a break leaves
    // it on the failing view. For example, if group_status is missing, the seven views before it
    // were found, group_type and the three after it are never searched, and the message names
    // group_status.
    missingId: {
      id = R.id.consume_pixt_number;
      TextView consumePixtNumber = rootView.findViewById(id);
      if (consumePixtNumber == null) {
        break missingId;
      }

      id = R.id.create_group_time;
      TextView createGroupTime = rootView.findViewById(id);
      if (createGroupTime == null) {
        break missingId;
      }

      id = R.id.detail_state_view;
      MultiStateView detailStateView = rootView.findViewById(id);
      if (detailStateView == null) {
        break missingId;
      }

      id = R.id.group_cause_layout;
      LinearLayout groupCauseLayout = rootView.findViewById(id);
      if (groupCauseLayout == null) {
        break missingId;
      }

      id = R.id.group_cover_view;
      RoundCornerImageView groupCoverView = rootView.findViewById(id);
      if (groupCoverView == null) {
        break missingId;
      }

      id = R.id.group_error_cause;
      TextView groupErrorCause = rootView.findViewById(id);
      if (groupErrorCause == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_status;
      TextView groupStatus = rootView.findViewById(id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.group_type;
      TextView groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.similar_group;
      TextView similarGroup = rootView.findViewById(id);
      if (similarGroup == null) {
        break missingId;
      }

      id = R.id.similar_group_layout;
      LinearLayout similarGroupLayout = rootView.findViewById(id);
      if (similarGroupLayout == null) {
        break missingId;
      }

      id = R.id.tbn_resubmit;
      Button tbnResubmit = rootView.findViewById(id);
      if (tbnResubmit == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The cast requires a NestedScrollView root
      // and throws ClassCastException otherwise.
      return new FragmentGroupDetailLayoutBinding((NestedScrollView) rootView, consumePixtNumber,
          createGroupTime, detailStateView, groupCauseLayout, groupCoverView, groupErrorCause,
          groupName, groupStatus, groupType, similarGroup, similarGroupLayout, tbnResubmit);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
