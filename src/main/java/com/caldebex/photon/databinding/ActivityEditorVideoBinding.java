/*
 * Binds the video editor screen layout to typed fields: inflate() builds the view tree from the
 * layout resource and hands its root to bind(), which looks up five child views by id and stops at
 * the first one absent with a NullPointerException naming it. The resulting object holds the root
 * plus the back image, the bottom tab bar, the next-step button, the square GL surface and the
 * media pager, so callers reach them without repeated findViewById calls.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.SquareGLSurfaceView;
import com.caldebex.photon.widget.MediaOperateViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEditorVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TabLayout bottomVideoEditor;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final SquareGLSurfaceView svVideoEditor;

  @NonNull
  public final MediaOperateViewPager vpVideoEditor;

  private ActivityEditorVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull TabLayout bottomVideoEditor, @NonNull Button btnNextStep,
      @NonNull SquareGLSurfaceView svVideoEditor, @NonNull MediaOperateViewPager vpVideoEditor) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomVideoEditor = bottomVideoEditor;
    this.btnNextStep = btnNextStep;
    this.svVideoEditor = svVideoEditor;
    this.vpVideoEditor = vpVideoEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, and attaching
    // is done separately below, so a caller passing attachToParent true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_editor_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorVideoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Every successful path returns inside this block, so leaving it by break means one lookup
    // failed and id still holds that view's id.
    missingId: {
      // Some ids come from the com.valvarel.pixbe R class instead of this package's R; the layout
      // must use matching ids.
      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_video_editor;
      TabLayout bottomVideoEditor = rootView.findViewById(id);
      if (bottomVideoEditor == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.btn_next_step;
      Button btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.sv_video_editor;
      SquareGLSurfaceView svVideoEditor = rootView.findViewById(id);
      if (svVideoEditor == null) {
        break missingId;
      }

      id = R.id.vp_video_editor;
      MediaOperateViewPager vpVideoEditor = rootView.findViewById(id);
      if (vpVideoEditor == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityEditorVideoBinding((ConstraintLayout) rootView, backBtn, bottomVideoEditor,
          btnNextStep, svVideoEditor, vpVideoEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
