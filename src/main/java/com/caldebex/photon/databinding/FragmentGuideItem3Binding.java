/*
 * Binds the fragment_guide_item3 layout. inflate produces the view tree, and bind collects
 * aspectRatioImageView2, guide_item_description and textView7 into final fields with the
 * ConstraintLayout root. The two text view ids are shared with the other guide item layouts, and
 * each lookup is confined to this root's subtree. If a lookup returns null, bind throws a
 * NullPointerException naming that id and builds no binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentGuideItem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aspectRatioImageView2;

  @NonNull
  public final TextView guideItemDescription;

  @NonNull
  public final TextView textView7;

  private FragmentGuideItem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aspectRatioImageView2, @NonNull TextView guideItemDescription,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.aspectRatioImageView2 = aspectRatioImageView2;
    this.guideItemDescription = guideItemDescription;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root the inflated
    // view itself rather than the parent; attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_guide_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideItem3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // On the first null the block is left early, so id names exactly the view that was not found.
    missingId: {
      id = R.id.aspectRatioImageView2;
      ImageView aspectRatioImageView2 = rootView.findViewById(id);
      if (aspectRatioImageView2 == null) {
        break missingId;
      }

      id = R.id.guide_item_description;
      TextView guideItemDescription = rootView.findViewById(id);
      if (guideItemDescription == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentGuideItem3Binding((ConstraintLayout) rootView, aspectRatioImageView2,
          guideItemDescription, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
