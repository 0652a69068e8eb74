/*
 * Binds the pop_competition_detail layout, which nests a loading view. bind finds that view by id
 * and wraps it in its own RecyclevievLoadingViewBinding, then looks up the close image, the
 * content LinearLayout and the WebView. inflate produces the detached tree and calls bind, so both
 * paths give either a binding with every field non-null or an exception naming the first missing
 * id. The root must be a FrameLayout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class PopCompetitionDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding built from the view found by the blockchain_loading id, rather than
   * that view itself.
   */
  @NonNull
  public final RecyclevievLoadingViewBinding blockchainLoading;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contentview;

  @NonNull
  public final WebView webview;

  private PopCompetitionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclevievLoadingViewBinding blockchainLoading, @NonNull ImageView close,
      @NonNull LinearLayout contentview, @NonNull WebView webview) {
    this.rootView = rootView;
    this.blockchainLoading = blockchainLoading;
    this.close = close;
    this.contentview = contentview;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_competition_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCompetitionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.blockchain_loading;
      View blockchainLoading = rootView.findViewById(id);
      if (blockchainLoading == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything that call throws propagates
      // from here, before close, contentview or webview are checked.
      RecyclevievLoadingViewBinding binding_blockchainLoading = RecyclevievLoadingViewBinding.bind(blockchainLoading);

      id = com.valvarel.pixbe.R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentview;
      LinearLayout contentview = rootView.findViewById(id);
      if (contentview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new PopCompetitionDetailBinding((FrameLayout) rootView, binding_blockchainLoading,
          close, contentview, webview);
    }
    // If blockchain_loading itself is absent, id still holds its value and the nested bind is
    // never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
