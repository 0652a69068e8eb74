/*
 * Wraps one inflated item_ai_sample_history layout, a LinearLayout root holding a single TextView
 * kept as sampleTitleView. inflate creates the tree and passes its root to bind, which resolves
 * that view by id and builds the instance through the private constructor.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemAiSampleHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sampleTitleView;

  private ItemAiSampleHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sampleTitleView) {
    this.rootView = rootView;
    this.sampleTitleView = sampleTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSampleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSampleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater while passing false lets it build layout params for that
    // parent without attaching; the addView below then attaches only when asked to.
    View root = inflater.inflate(R.layout.item_ai_sample_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSampleHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.sample_title_view;
      TextView sampleTitleView = rootView.findViewById(id);
      if (sampleTitleView == null) {
        break missingId;
      }

      return new ItemAiSampleHistoryBinding((LinearLayout) rootView, sampleTitleView);
    }
    // Only sample_title_view is checked, so its resource name is the one reported; on the success
    // path, the cast to LinearLayout throws ClassCastException for any other root type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
