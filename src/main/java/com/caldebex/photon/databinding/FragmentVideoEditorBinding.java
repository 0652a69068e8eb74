/*
 * Holds typed references to the views of the fragment_video_editor layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds the one required child, casts the root
 * to RelativeLayout and returns the holder, or throws an exception that names the missing ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.SquareGLSurfaceView;

public final class FragmentVideoEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareGLSurfaceView vvVideoEditor;

  private FragmentVideoEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareGLSurfaceView vvVideoEditor) {
    this.rootView = rootView;
    this.vvVideoEditor = vvVideoEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, while
    // a non-null parent still supplies the root's layout params; attaching is done by hand
    // afterwards, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_video_editor, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEditorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.vv_video_editor;
      SquareGLSurfaceView vvVideoEditor = rootView.findViewById(id);
      if (vvVideoEditor == null) {
        break missingId;
      }

      return new FragmentVideoEditorBinding((RelativeLayout) rootView, vvVideoEditor);
    }
    // id still holds the lookup that failed, which getResourceName turns into its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
