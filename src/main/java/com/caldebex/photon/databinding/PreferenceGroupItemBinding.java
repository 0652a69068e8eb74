/*
 * Turns the preference_group_item layout into typed references. The root is a LinearLayout, and
 * the children are a Button, a RoundCornerImageView, three TextViews and a RatioFrameLayout.
 * inflate builds the tree, optionally adds it to a parent, and always passes the root through
 * bind. bind resolves the six ids in a fixed order and builds the instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id. Both
 * RoundCornerImageView and RatioFrameLayout come from the photon widget package, so the layout
 * must declare those exact classes, or subclasses, for the casts to succeed.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioFrameLayout;
import com.caldebex.photon.widget.RoundCornerImageView;

public final class PreferenceGroupItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is assigned from a cast of the bound view, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rmdGroupEnterButton;

  @NonNull
  public final RoundCornerImageView rmdGroupImage;

  @NonNull
  public final TextView rmdGroupInstruction;

  @NonNull
  public final TextView rmdGroupMember;

  @NonNull
  public final TextView rmdGroupTitle;

  @NonNull
  public final RatioFrameLayout rmdGroupTop;

  private PreferenceGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button rmdGroupEnterButton, @NonNull RoundCornerImageView rmdGroupImage,
      @NonNull TextView rmdGroupInstruction, @NonNull TextView rmdGroupMember,
      @NonNull TextView rmdGroupTitle, @NonNull RatioFrameLayout rmdGroupTop) {
    this.rootView = rootView;
    this.rmdGroupEnterButton = rmdGroupEnterButton;
    this.rmdGroupImage = rmdGroupImage;
    this.rmdGroupInstruction = rmdGroupInstruction;
    this.rmdGroupMember = rmdGroupMember;
    this.rmdGroupTitle = rmdGroupTitle;
    this.rmdGroupTop = rmdGroupTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, so it is not attached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. The explicit addView that
    // follows throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.preference_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceGroupItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    // For example, if enter button, image and instruction resolve but rmd_group_member does not,
    // the break leaves id at R.id.rmd_group_member and later ids are never tried.
    missingId: {
      id = R.id.rmd_group_enter_button;
      // The found view is cast on assignment. A view with this id but of another class throws
      // ClassCastException instead of reaching the break.
      Button rmdGroupEnterButton = rootView.findViewById(id);
      if (rmdGroupEnterButton == null) {
        break missingId;
      }

      id = R.id.rmd_group_image;
      RoundCornerImageView rmdGroupImage = rootView.findViewById(id);
      if (rmdGroupImage == null) {
        break missingId;
      }

      id = R.id.rmd_group_instruction;
      TextView rmdGroupInstruction = rootView.findViewById(id);
      if (rmdGroupInstruction == null) {
        break missingId;
      }

      id = R.id.rmd_group_member;
      TextView rmdGroupMember = rootView.findViewById(id);
      if (rmdGroupMember == null) {
        break missingId;
      }

      id = R.id.rmd_group_title;
      TextView rmdGroupTitle = rootView.findViewById(id);
      if (rmdGroupTitle == null) {
        break missingId;
      }

      id = R.id.rmd_group_top;
      // Last lookup, so rmd_group_top is reported only when all five earlier views were present.
      RatioFrameLayout rmdGroupTop = rootView.findViewById(id);
      if (rmdGroupTop == null) {
        break missingId;
      }

      // Reached only when all six children are non-null, so the public fields never hold null.
      return new PreferenceGroupItemBinding((LinearLayout) rootView, rmdGroupEnterButton,
          rmdGroupImage, rmdGroupInstruction, rmdGroupMember, rmdGroupTitle, rmdGroupTop);
    }
    // Converts the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
