/*
 * Binds the fragment_share_works layout: a ConstraintLayout root holding a ViewPager, a
 * PixbeProgressBar and an included error layout. The included layout is exposed as its own nested
 * ErrorNetWorkBlackBinding, not as a raw view. inflate inflates detached, attaches on request and
 * hands the root to bind. bind checks each id in turn and throws a NullPointerException naming the
 * first one absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixbeProgressBar;

public final class FragmentShareWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorNetWorkBlackBinding llNetError;

  @NonNull
  public final PixbeProgressBar pbLoading;

  @NonNull
  public final ViewPager vpShare;

  private FragmentShareWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorNetWorkBlackBinding llNetError, @NonNull PixbeProgressBar pbLoading,
      @NonNull ViewPager vpShare) {
    this.rootView = rootView;
    this.llNetError = llNetError;
    this.pbLoading = pbLoading;
    this.vpShare = vpShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that bind receives the layout root. The parent is
    // only added to afterwards, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareWorksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // A break from any failed lookup jumps past the return to the error path below, with id naming
    // that lookup.
    missingId: {
      id = R.id.ll_net_error;
      // The included layout is found as a plain View, then wrapped by
      // ErrorNetWorkBlackBinding.bind. Its inner views are then reached through llNetError's own
      // fields rather than through this class.
      View llNetError = rootView.findViewById(id);
      if (llNetError == null) {
        break missingId;
      }
      ErrorNetWorkBlackBinding binding_llNetError = ErrorNetWorkBlackBinding.bind(llNetError);

      // Resolved from com.valvarel.pixbe.R; it has to match the id used in fragment_share_works.
      id = com.valvarel.pixbe.R.id.pb_loading;
      PixbeProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.vp_share;
      ViewPager vpShare = rootView.findViewById(id);
      if (vpShare == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A non-ConstraintLayout root gives a
      // ClassCastException, not the missing-view message.
      return new FragmentShareWorksBinding((ConstraintLayout) rootView, binding_llNetError, pbLoading,
          vpShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
