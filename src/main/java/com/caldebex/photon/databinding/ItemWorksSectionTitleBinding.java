/*
 * Binds a section-title item to typed final fields: a LinearLayout root with three TextViews and a
 * share ImageView. Both inflate overloads inflate the layout and end in bind, which finds the four
 * children by id in a fixed order and throws on the first one absent, so every field of a returned
 * binding is non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemWorksSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final TextView sectionDescView;

  @NonNull
  public final ImageView sectionShare;

  @NonNull
  public final TextView sectionView;

  private ItemWorksSectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthView, @NonNull TextView sectionDescView,
      @NonNull ImageView sectionShare, @NonNull TextView sectionView) {
    this.rootView = rootView;
    this.monthView = monthView;
    this.sectionDescView = sectionDescView;
    this.sectionShare = sectionShare;
    this.sectionView = sectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching is done below; a
    // true attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_works_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksSectionTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.month_view;
      TextView monthView = rootView.findViewById(id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.section_desc_view;
      TextView sectionDescView = rootView.findViewById(id);
      if (sectionDescView == null) {
        break missingId;
      }

      id = R.id.section_share;
      ImageView sectionShare = rootView.findViewById(id);
      if (sectionShare == null) {
        break missingId;
      }

      id = R.id.section_view;
      TextView sectionView = rootView.findViewById(id);
      if (sectionView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a wrong root type shows up as ClassCastException
      // only after all four lookups succeed.
      return new ItemWorksSectionTitleBinding((LinearLayout) rootView, monthView, sectionDescView,
          sectionShare, sectionView);
    }
    // getResourceName turns the failing numeric id into its resource name for the message; for
    // example, if section_share is missing the message names it, and section_view is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
