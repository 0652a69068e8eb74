/*
 * Binds the views of the fragment_donot_screen_capture layout to typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads build the layout and pass its root
 * to bind. bind finds each required child by id, casts the root to ConstraintLayout and returns an
 * instance, or throws if a child is missing. An instance holds nothing but these view references.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentDonotScreenCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeTaskContent;

  @NonNull
  public final Button homeTaskGoto;

  @NonNull
  public final TextView homeTaskTitle;

  @NonNull
  public final ImageView imageView;

  private FragmentDonotScreenCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeTaskContent, @NonNull Button homeTaskGoto,
      @NonNull TextView homeTaskTitle, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.homeTaskContent = homeTaskContent;
    this.homeTaskGoto = homeTaskGoto;
    this.homeTaskTitle = homeTaskTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonotScreenCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonotScreenCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attaching happens only through the addView below.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_donot_screen_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonotScreenCaptureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null one breaks out with id still set. For
    // example, if home_task_goto is absent, the message names that id, and home_task_title and
    // imageView are never looked up.
    missingId: {
      id = R.id.home_task_content;
      TextView homeTaskContent = rootView.findViewById(id);
      if (homeTaskContent == null) {
        break missingId;
      }

      id = R.id.home_task_goto;
      Button homeTaskGoto = rootView.findViewById(id);
      if (homeTaskGoto == null) {
        break missingId;
      }

      id = R.id.home_task_title;
      TextView homeTaskTitle = rootView.findViewById(id);
      if (homeTaskTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast works only if the layout's root is a ConstraintLayout. Otherwise a
      // ClassCastException escapes instead of the missing-view exception.
      return new FragmentDonotScreenCaptureBinding((ConstraintLayout) rootView, homeTaskContent,
          homeTaskGoto, homeTaskTitle, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
