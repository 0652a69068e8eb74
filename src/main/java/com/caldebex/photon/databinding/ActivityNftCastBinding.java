/*
 * Wraps the view tree of the activity_nft_cast layout, whose root must be a FrameLayout, in an
 * object with twelve public final view fields, so callers reach the views without repeated
 * findViewById calls. An instance comes either from inflate, which inflates the layout and passes
 * its root to bind, or from bind called directly on a root that is already inflated. The private
 * constructor is reached only through bind. bind looks up every required id in a fixed order and
 * throws on the first one that is absent, so a returned binding never holds a null field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityNftCastBinding implements ViewBinding {
  /**
   * getRoot returns this. bind stores the same object here and in the public rootview field, so
   * the two always refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blockChainBrief;

  @NonNull
  public final TextView blockChainCancel;

  @NonNull
  public final TextView blockchainButton;

  @NonNull
  public final EditText etPrivateKey;

  @NonNull
  public final TextView inputPrivatekeyCancel;

  @NonNull
  public final TextView keyContent;

  @NonNull
  public final TextView keyTitle;

  @NonNull
  public final LinearLayout llBlockChain;

  @NonNull
  public final LinearLayout llInputKey;

  @NonNull
  public final RecyclerView recyclerNftChain;

  /**
   * This is not found by id: bind fills it with its own argument cast to FrameLayout, so it is the
   * same instance that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootview;

  @NonNull
  public final TextView submitKey;

  private ActivityNftCastBinding(@NonNull FrameLayout rootView, @NonNull TextView blockChainBrief,
      @NonNull TextView blockChainCancel, @NonNull TextView blockchainButton,
      @NonNull EditText etPrivateKey, @NonNull TextView inputPrivatekeyCancel,
      @NonNull TextView keyContent, @NonNull TextView keyTitle, @NonNull LinearLayout llBlockChain,
      @NonNull LinearLayout llInputKey, @NonNull RecyclerView recyclerNftChain,
      @NonNull FrameLayout rootview, @NonNull TextView submitKey) {
    this.rootView = rootView;
    this.blockChainBrief = blockChainBrief;
    this.blockChainCancel = blockChainCancel;
    this.blockchainButton = blockchainButton;
    this.etPrivateKey = etPrivateKey;
    this.inputPrivatekeyCancel = inputPrivatekeyCancel;
    this.keyContent = keyContent;
    this.keyTitle = keyTitle;
    this.llBlockChain = llBlockChain;
    this.llInputKey = llInputKey;
    this.recyclerNftChain = recyclerNftChain;
    this.rootview = rootview;
    this.submitKey = submitKey;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftCastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, and the root is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that root is the layout's own root rather than
    // parent. A non-null parent still lets the inflater build matching LayoutParams, and attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.activity_nft_cast, parent, false);
    // A caller passing true with a null parent gets a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftCastBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. After a failed lookup breaks out of the block, id therefore
    // names the view that was missing.
    int id;
    // Each break jumps past the return to the throw below. Reaching the constructor call means
    // every lookup succeeded.
    missingId: {
      id = R.id.block_chain_brief;
      // If a view exists under this id but has another type, the cast throws ClassCastException
      // before the null check runs. The same holds for every cast lookup below.
      TextView blockChainBrief = (TextView) rootView.findViewById(id);
      if (blockChainBrief == null) {
        break missingId;
      }

      id = R.id.block_chain_cancel;
      TextView blockChainCancel = (TextView) rootView.findViewById(id);
      if (blockChainCancel == null) {
        break missingId;
      }

      id = R.id.blockchain_button;
      TextView blockchainButton = (TextView) rootView.findViewById(id);
      if (blockchainButton == null) {
        break missingId;
      }

      id = R.id.et_private_key;
      EditText etPrivateKey = (EditText) rootView.findViewById(id);
      if (etPrivateKey == null) {
        break missingId;
      }

      id = R.id.input_privatekey_cancel;
      TextView inputPrivatekeyCancel = (TextView) rootView.findViewById(id);
      if (inputPrivatekeyCancel == null) {
        break missingId;
      }

      id = R.id.key_content;
      TextView keyContent = (TextView) rootView.findViewById(id);
      if (keyContent == null) {
        break missingId;
      }

      id = R.id.key_title;
      TextView keyTitle = (TextView) rootView.findViewById(id);
      if (keyTitle == null) {
        break missingId;
      }

      id = R.id.ll_block_chain;
      LinearLayout llBlockChain = (LinearLayout) rootView.findViewById(id);
      if (llBlockChain == null) {
        break missingId;
      }

      id = R.id.ll_input_key;
      LinearLayout llInputKey = (LinearLayout) rootView.findViewById(id);
      if (llInputKey == null) {
        break missingId;
      }

      id = R.id.recycler_nft_chain;
      RecyclerView recyclerNftChain = (RecyclerView) rootView.findViewById(id);
      if (recyclerNftChain == null) {
        break missingId;
      }

      // The root itself fills rootview with no lookup. This cast throws ClassCastException when
      // the bound view is not a FrameLayout, which happens before submit_key is even checked.
      FrameLayout rootview = (FrameLayout) rootView;

      id = R.id.submit_key;
      TextView submitKey = (TextView) rootView.findViewById(id);
      if (submitKey == null) {
        break missingId;
      }

      return new ActivityNftCastBinding((FrameLayout) rootView, blockChainBrief, blockChainCancel,
          blockchainButton, etPrivateKey, inputPrivatekeyCancel, keyContent, keyTitle, llBlockChain,
          llInputKey, recyclerNftChain, rootview, submitKey);
    }
    // getResourceName returns the package:type/entry form. For example, if submit_key is absent,
    // the message ends with the package-qualified id/submit_key name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
