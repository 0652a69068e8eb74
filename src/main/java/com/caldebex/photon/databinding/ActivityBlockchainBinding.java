/*
 * Binds the activity_blockchain layout, with an app bar, several image buttons, a title, a
 * WebView, a MultiStateView and two included sub-layouts, to typed fields. bind resolves each
 * child by ID in order. For the two included layouts it finds the include's root view and passes
 * it to that layout's own binding class, so those nested bindings are built in the middle of this
 * one. The root LinearLayout appears twice, once as the private root and once as the public
 * rootview field. A missing direct child ends in a NullPointerException naming its ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.google.android.material.appbar.AppBarLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityBlockchainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView blockChainBlockFaq;

  @NonNull
  public final Button blockChainBtnShare;

  @NonNull
  public final TextView blockChainMoreView;

  /**
   * Holds a nested binding rather than a view; it is built by passing the view found under
   * blockchain_loading to RecyclevievLoadingViewBinding.bind.
   */
  @NonNull
  public final RecyclevievLoadingViewBinding blockchainLoading;

  @NonNull
  public final MultiStateView cardShareStateView;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final ImageView questionBtn;

  /**
   * The same object as the private rootView; the two names differ only in case, and reading either
   * gives the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ItemCommomTipsAdBinding tipsLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webView;

  private ActivityBlockchainBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backBtn,
      @NonNull TextView blockChainBlockFaq, @NonNull Button blockChainBtnShare,
      @NonNull TextView blockChainMoreView, @NonNull RecyclevievLoadingViewBinding blockchainLoading,
      @NonNull MultiStateView cardShareStateView, @NonNull ImageView moreBtn,
      @NonNull LinearLayout moreContainer, @NonNull ImageView questionBtn,
      @NonNull LinearLayout rootview, @NonNull ImageView shareBtn,
      @NonNull ItemCommomTipsAdBinding tipsLayout, @NonNull TextView toolbarTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.blockChainBlockFaq = blockChainBlockFaq;
    this.blockChainBtnShare = blockChainBtnShare;
    this.blockChainMoreView = blockChainMoreView;
    this.blockchainLoading = blockchainLoading;
    this.cardShareStateView = cardShareStateView;
    this.moreBtn = moreBtn;
    this.moreContainer = moreContainer;
    this.questionBtn = questionBtn;
    this.rootview = rootview;
    this.shareBtn = shareBtn;
    this.tipsLayout = tipsLayout;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockchainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockchainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attachment happens once, through the manual addView below;
    // that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blockchain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockchainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit, and id keeps the ID of the view
    // that was not found.
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.block_chain_block_faq;
      TextView blockChainBlockFaq = rootView.findViewById(id);
      if (blockChainBlockFaq == null) {
        break missingId;
      }

      id = R.id.block_chain_btn_share;
      Button blockChainBtnShare = rootView.findViewById(id);
      if (blockChainBtnShare == null) {
        break missingId;
      }

      id = R.id.block_chain_more_view;
      TextView blockChainMoreView = rootView.findViewById(id);
      if (blockChainMoreView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.blockchain_loading;
      // Looked up as a plain View because only the nested binding needs its concrete type; the
      // null check here covers the include itself, before the nested bind inspects anything inside
      // it.
      View blockchainLoading = rootView.findViewById(id);
      if (blockchainLoading == null) {
        break missingId;
      }
      // The nested binding is built at once, so its work runs between the blockchain_loading and
      // card_share_state_view lookups in the overall order.
      RecyclevievLoadingViewBinding binding_blockchainLoading = RecyclevievLoadingViewBinding.bind(blockchainLoading);

      id = R.id.card_share_state_view;
      MultiStateView cardShareStateView = rootView.findViewById(id);
      if (cardShareStateView == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.more_container;
      LinearLayout moreContainer = rootView.findViewById(id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.question_btn;
      ImageView questionBtn = rootView.findViewById(id);
      if (questionBtn == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so rootview cannot be missing; a root that is
      // not a LinearLayout fails here with ClassCastException, before share_btn is checked.
      LinearLayout rootview = (LinearLayout) rootView;

      id = com.valvarel.pixbe.R.id.share_btn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      View tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }
      // Same pattern as blockchain_loading: the include's root view is checked for null here and
      // then handed to ItemCommomTipsAdBinding.bind.
      ItemCommomTipsAdBinding binding_tipsLayout = ItemCommomTipsAdBinding.bind(tipsLayout);

      id = com.valvarel.pixbe.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The constructor receives the two nested binding objects, not their raw views, so the
      // public tipsLayout and blockchainLoading fields are typed bindings.
      return new ActivityBlockchainBinding((LinearLayout) rootView, appbarLayout, backBtn,
          blockChainBlockFaq, blockChainBtnShare, blockChainMoreView, binding_blockchainLoading,
          cardShareStateView, moreBtn, moreContainer, questionBtn, rootview, shareBtn,
          binding_tipsLayout, toolbarTitle, webView);
    }
    // Reached only from a break on one of the direct lookups above; id names the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
