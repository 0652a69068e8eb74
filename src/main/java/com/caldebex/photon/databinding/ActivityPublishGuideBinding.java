/*
 * Wraps the publish-guide layout so callers reach its views through typed final fields instead of
 * looking each one up. The root is a ConstraintLayout holding a button, a LinkCheckBox, an image
 * view, three text views and a toolbar. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id in a fixed order and either returns a filled-in
 * binding or throws, naming the first id it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LinkCheckBox;

public final class ActivityPublishGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPublishFristWork;

  @NonNull
  public final LinkCheckBox cbProtocol;

  @NonNull
  public final AppCompatImageView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field is set exactly once here.
   */
  private ActivityPublishGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPublishFristWork, @NonNull LinkCheckBox cbProtocol,
      @NonNull AppCompatImageView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnPublishFristWork = btnPublishFristWork;
    this.cbProtocol = cbProtocol;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-supplied layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params to the new root;
    // attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_publish_guide, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishGuideBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the error path after the labeled block
    // can tell which view was missing.
    int id;
    // A null lookup breaks past the return to the error path; reaching the return means all seven
    // lookups succeeded.
    missingId: {
      id = R.id.btn_publish_frist_work;
      Button btnPublishFristWork = rootView.findViewById(id);
      if (btnPublishFristWork == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      LinkCheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.textView;
      // The view under this id must be an AppCompatImageView or a subclass, or this assignment
      // throws ClassCastException.
      AppCompatImageView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // This id comes from com.valvarel.pixbe.R rather than this package's R, but it is still
      // searched only inside rootView's tree.
      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after every lookup has succeeded.
      return new ActivityPublishGuideBinding((ConstraintLayout) rootView, btnPublishFristWork,
          cbProtocol, textView, textView2, textView3, textView4, toolbar);
    }
    // Example: the button is found, cb_protocol is absent, so id holds R.id.cb_protocol when the
    // break lands here, and the message ends with that id's name in package:type/entry form,
    // ending in id/cb_protocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
