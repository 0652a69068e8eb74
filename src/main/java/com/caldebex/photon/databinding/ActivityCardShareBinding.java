/*
 * Gives typed access to the views of the activity_card_share layout, rooted at a RelativeLayout: a
 * MultiStateView, two buttons, a back image, a FrameLayout container, a WebView and an included
 * loading layout exposed through its own binding. The inflate overloads create the tree and hand
 * it to bind. bind checks each required view in declaration order and builds the holder once all
 * exist; the first missing one aborts binding with an exception that names it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityCardShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiStateView cardShareStateView;

  /**
   * Holds a nested binding rather than a view, created in bind from the view found under
   * group_share_loading.
   */
  @NonNull
  public final RecyclevievLoadingViewBinding groupShareLoading;

  @NonNull
  public final Button groupShareSaveButton;

  @NonNull
  public final Button groupShareShareButton;

  @NonNull
  public final ImageView shareBackButton;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final WebView webView;

  private ActivityCardShareBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiStateView cardShareStateView,
      @NonNull RecyclevievLoadingViewBinding groupShareLoading,
      @NonNull Button groupShareSaveButton, @NonNull Button groupShareShareButton,
      @NonNull ImageView shareBackButton, @NonNull FrameLayout shareContainer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardShareStateView = cardShareStateView;
    this.groupShareLoading = groupShareLoading;
    this.groupShareSaveButton = groupShareSaveButton;
    this.groupShareShareButton = groupShareShareButton;
    this.shareBackButton = shareBackButton;
    this.shareContainer = shareContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens afterwards through
    // addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed, so the code after this block can report
    // it; falling through to the return needs all seven lookups to succeed.
    missingId: {
      id = R.id.card_share_state_view;
      MultiStateView cardShareStateView = rootView.findViewById(id);
      if (cardShareStateView == null) {
        break missingId;
      }

      id = R.id.group_share_loading;
      // Found as a plain View because only its presence is tested here; the typed nested binding
      // is made from it next.
      View groupShareLoading = rootView.findViewById(id);
      if (groupShareLoading == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding always receives an existing
      // view.
      RecyclevievLoadingViewBinding binding_groupShareLoading = RecyclevievLoadingViewBinding.bind(groupShareLoading);

      id = R.id.group_share_save_button;
      Button groupShareSaveButton = rootView.findViewById(id);
      if (groupShareSaveButton == null) {
        break missingId;
      }

      id = R.id.group_share_share_button;
      Button groupShareShareButton = rootView.findViewById(id);
      if (groupShareShareButton == null) {
        break missingId;
      }

      id = R.id.share_back_button;
      ImageView shareBackButton = rootView.findViewById(id);
      if (shareBackButton == null) {
        break missingId;
      }

      id = R.id.share_container;
      FrameLayout shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ActivityCardShareBinding((RelativeLayout) rootView, cardShareStateView,
          binding_groupShareLoading, groupShareSaveButton, groupShareShareButton, shareBackButton,
          shareContainer, webView);
    }
    // If, say, share_container alone is missing, the earlier lookups pass, id holds
    // share_container's id, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
