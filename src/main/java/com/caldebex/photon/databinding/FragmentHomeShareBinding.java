/*
 * Binds the fragment_home_share layout: a LinearLayout root holding a ViewPager, a progress bar,
 * share text actions, a close button, a divider and an included network error section. The
 * included section is not kept as a raw view. bind finds it by id, passes it to
 * ErrorNetWorkBlackBinding.bind, and stores that nested binding in llNetError. Every other child
 * is found and cast in order, and the first missing id ends the search with a NullPointerException
 * naming it.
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
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixbeProgressBar;

public final class FragmentHomeShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with id ll_net_error, rather than that view itself.
   */
  @NonNull
  public final ErrorNetWorkBlackBinding llNetError;

  @NonNull
  public final PixbeProgressBar pbLoading;

  @NonNull
  public final ImageView shareClose;

  @NonNull
  public final TextView shareFriend;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Kept as an uncast View, so a view of any class with id share_line is accepted.
   */
  @NonNull
  public final View shareLine;

  @NonNull
  public final TextView shareMore;

  @NonNull
  public final TextView shareTimeline;

  @NonNull
  public final ViewPager vpShare;

  private FragmentHomeShareBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNetWorkBlackBinding llNetError, @NonNull PixbeProgressBar pbLoading,
      @NonNull ImageView shareClose, @NonNull TextView shareFriend,
      @NonNull LinearLayout shareLayout, @NonNull View shareLine, @NonNull TextView shareMore,
      @NonNull TextView shareTimeline, @NonNull ViewPager vpShare) {
    this.rootView = rootView;
    this.llNetError = llNetError;
    this.pbLoading = pbLoading;
    this.shareClose = shareClose;
    this.shareFriend = shareFriend;
    this.shareLayout = shareLayout;
    this.shareLine = shareLine;
    this.shareMore = shareMore;
    this.shareTimeline = shareTimeline;
    this.vpShare = vpShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the layout root is returned and bound. With attachToParent true the
    // root is added manually, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_net_error;
      View llNetError = rootView.findViewById(id);
      if (llNetError == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent ll_net_error is reported by this method with
      // its own id. Nothing here catches an exception thrown by the nested bind.
      ErrorNetWorkBlackBinding binding_llNetError = ErrorNetWorkBlackBinding.bind(llNetError);

      // From here on, lookups alternate between ids in com.valvarel.pixbe.R and ids in this
      // package's R. All search the same tree and share the same error path.
      id = com.valvarel.pixbe.R.id.pb_loading;
      PixbeProgressBar pbLoading = (PixbeProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.share_close;
      ImageView shareClose = (ImageView) rootView.findViewById(id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.share_friend;
      TextView shareFriend = (TextView) rootView.findViewById(id);
      if (shareFriend == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = (LinearLayout) rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_line;
      View shareLine = rootView.findViewById(id);
      if (shareLine == null) {
        break missingId;
      }

      id = R.id.share_more;
      TextView shareMore = (TextView) rootView.findViewById(id);
      if (shareMore == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.share_timeline;
      TextView shareTimeline = (TextView) rootView.findViewById(id);
      if (shareTimeline == null) {
        break missingId;
      }

      id = R.id.vp_share;
      ViewPager vpShare = (ViewPager) rootView.findViewById(id);
      if (vpShare == null) {
        break missingId;
      }

      return new FragmentHomeShareBinding((LinearLayout) rootView, binding_llNetError, pbLoading,
          shareClose, shareFriend, shareLayout, shareLine, shareMore, shareTimeline, vpShare);
    }
    // id is the last one assigned before the break. If pb_loading and vp_share were both missing,
    // only pb_loading would be named, because the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
