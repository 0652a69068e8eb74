/*
 * Binds the new video-cut layout, a LinearLayout root holding a text view and a VideoCutLayout.
 * Both inflate overloads end in bind. bind finds the two children by id in order and throws with
 * the name of the first one it cannot find.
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
import com.caldebex.photon.ui.media.video.editor.VideoCutLayout;

public final class FragmentNewVideoCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoCutTxt;

  @NonNull
  public final VideoCutLayout videoCutVcl;

  private FragmentNewVideoCutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoCutTxt, @NonNull VideoCutLayout videoCutVcl) {
    this.rootView = rootView;
    this.videoCutTxt = videoCutTxt;
    this.videoCutVcl = videoCutVcl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_new_video_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVideoCutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.video_cut_txt;
      TextView videoCutTxt = rootView.findViewById(id);
      if (videoCutTxt == null) {
        break missingId;
      }

      id = R.id.video_cut_vcl;
      VideoCutLayout videoCutVcl = rootView.findViewById(id);
      if (videoCutVcl == null) {
        break missingId;
      }

      // Both lookups succeeded; casting the root throws ClassCastException if it is not a
      // LinearLayout.
      return new FragmentNewVideoCutBinding((LinearLayout) rootView, videoCutTxt, videoCutVcl);
    }
    // id is video_cut_txt if the text view was missing, otherwise video_cut_vcl, since a failure
    // stops the search at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
