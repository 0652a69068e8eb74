/*
 * Binds the views of a BlockchainActivity layout into the activity's fields and later clears them.
 * One constructor searches a given root view for each id, and the other uses the activity window's
 * decor view as that root. Lookups mix ids from the imported R and from com.caldebex.photon.R, so
 * each id must be declared in the package it is read from. No click listeners are attached, so
 * unbinding only has to null the fields.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.valvarel.pixbe.R;

public class BlockchainActivity_ViewBinding implements Unbinder {
  /**
   * Set while the binding is live and nulled by unbind, which is how a second unbind is detected.
   */
  private BlockchainActivity target;

  /**
   * Searches the whole window hierarchy, so the activity's content view must already be set or the
   * required lookups below fail.
   */
  public BlockchainActivity_ViewBinding(BlockchainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws, naming the field in its message, if the id is missing under
   * source. The AsType variants also check that the view is of the given class.
   */
  public BlockchainActivity_ViewBinding(BlockchainActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.blockchain_loading, "field 'loadingView'");
    // Ids from com.caldebex.photon.R sit next to ids from the imported R. Renaming or moving an id
    // means editing it in whichever package declares it.
    target.mMoreContainer = Utils.findRequiredView(source, com.caldebex.photon.R.id.more_container, "field 'mMoreContainer'");
    target.mBtnShare = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.block_chain_btn_share, "field 'mBtnShare'", Button.class);
    target.mTopShareBtn = Utils.findRequiredView(source, R.id.share_btn, "field 'mTopShareBtn'");
    target.mQuestionBtn = Utils.findRequiredView(source, com.caldebex.photon.R.id.question_btn, "field 'mQuestionBtn'");
    target.mBackBtn = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn'");
    target.multiStateView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.card_share_state_view, "field 'multiStateView'", MultiStateView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
    target.mMoreBtnView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.block_chain_more_view, "field 'mMoreBtnView'", TextView.class);
    target.mBlockFaq = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.block_chain_block_faq, "field 'mBlockFaq'", TextView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.more_btn, "field 'moreBtn'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootView'", LinearLayout.class);
    target.mTipsLayout = Utils.findRequiredView(source, com.caldebex.photon.R.id.tips_layout, "field 'mTipsLayout'");
    target.mTipsTitle = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.item_common_tips_title, "field 'mTipsTitle'", TextView.class);
    target.mTipsClose = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.item_common_tips_close, "field 'mTipsClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlockchainActivity target = this.target;
    // Throws on a repeat call rather than silently doing nothing, because the target reference is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the binding gave the activity, in the same field set the
    // constructor filled.
    target.toolbarTitle = null;
    target.loadingView = null;
    target.mMoreContainer = null;
    target.mBtnShare = null;
    target.mTopShareBtn = null;
    target.mQuestionBtn = null;
    target.mBackBtn = null;
    target.multiStateView = null;
    target.mRetryBtn = null;
    target.mMoreBtnView = null;
    target.mBlockFaq = null;
    target.moreBtn = null;
    target.mWebView = null;
    target.mRootView = null;
    target.mTipsLayout = null;
    target.mTipsTitle = null;
    target.mTipsClose = null;
  }
}
