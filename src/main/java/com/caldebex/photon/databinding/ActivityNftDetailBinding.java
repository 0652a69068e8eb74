/*
 * Collects the thirty-three child views of the NFT detail layout into one object, each typed as
 * the widget the layout uses, including Barrier, NestedScrollView, Toolbar, DynamicHeightImageView
 * and QMUISpanTouchFixTextView. inflate builds the tree and delegates to bind. bind resolves each
 * view in a fixed order and calls the private constructor only when all of them are present.
 * Callers read the public final fields, while the root stays private behind getRoot. Every field
 * is assigned once, so a binding always reflects the tree passed to bind and never a later one.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;

public final class ActivityNftDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockChainNameLabel;

  @NonNull
  public final TextView blockChainNameText;

  @NonNull
  public final TextView briefText;

  @NonNull
  public final TextView contractLabel;

  /**
   * Contract, hash, name, owner and token values, plus tokenLabel, are typed as
   * QMUISpanTouchFixTextView. The other label and text views are plain TextView, so code that
   * needs the QMUISpanTouchFixTextView type must use these fields.
   */
  @NonNull
  public final QMUISpanTouchFixTextView contractText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateText;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn widget, yet bind still requires it
   * to be found like any other view.
   */
  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final TextView hashLabel;

  @NonNull
  public final QMUISpanTouchFixTextView hashText;

  /**
   * Typed as DynamicHeightImageView rather than ImageView, so callers can use that class's own
   * methods without casting.
   */
  @NonNull
  public final DynamicHeightImageView imageView;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final QMUISpanTouchFixTextView nameText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nftNameText;

  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final TextView ownerLabel;

  @NonNull
  public final QMUISpanTouchFixTextView ownerText;

  @NonNull
  public final TextView platformLabel;

  @NonNull
  public final TextView platformText;

  @NonNull
  public final ImageView postTypeVideo;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button shareBottomButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final QMUISpanTouchFixTextView tokenLabel;

  @NonNull
  public final QMUISpanTouchFixTextView tokenText;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, and the element with this
   * ID in the layout must be of the matching class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView typeGroupImage;

  /**
   * Arguments follow field order and are stored without checks, relying on bind having rejected
   * nulls. With thirty-four parameters of overlapping types, swapping two TextView arguments would
   * still compile, so keep this order aligned with the call in bind.
   */
  private ActivityNftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockChainNameLabel, @NonNull TextView blockChainNameText,
      @NonNull TextView briefText, @NonNull TextView contractLabel,
      @NonNull QMUISpanTouchFixTextView contractText, @NonNull TextView dateLabel,
      @NonNull TextView dateText, @NonNull Barrier dividerBarrier, @NonNull TextView hashLabel,
      @NonNull QMUISpanTouchFixTextView hashText, @NonNull DynamicHeightImageView imageView,
      @NonNull View line, @NonNull ProgressBar loadingProgress, @NonNull TextView messageLabel,
      @NonNull TextView nameLabel, @NonNull QMUISpanTouchFixTextView nameText,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView nftNameText,
      @NonNull ImageView noDataImageView, @NonNull TextView ownerLabel,
      @NonNull QMUISpanTouchFixTextView ownerText, @NonNull TextView platformLabel,
      @NonNull TextView platformText, @NonNull ImageView postTypeVideo, @NonNull Button retryButton,
      @NonNull Button shareBottomButton, @NonNull ImageView shareButton, @NonNull TextView tagsText,
      @NonNull QMUISpanTouchFixTextView tokenLabel, @NonNull QMUISpanTouchFixTextView tokenText,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ImageView typeGroupImage) {
    this.rootView = rootView;
    this.blockChainNameLabel = blockChainNameLabel;
    this.blockChainNameText = blockChainNameText;
    this.briefText = briefText;
    this.contractLabel = contractLabel;
    this.contractText = contractText;
    this.dateLabel = dateLabel;
    this.dateText = dateText;
    this.dividerBarrier = dividerBarrier;
    this.hashLabel = hashLabel;
    this.hashText = hashText;
    this.imageView = imageView;
    this.line = line;
    this.loadingProgress = loadingProgress;
    this.messageLabel = messageLabel;
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.nestedScrollView = nestedScrollView;
    this.nftNameText = nftNameText;
    this.noDataImageView = noDataImageView;
    this.ownerLabel = ownerLabel;
    this.ownerText = ownerText;
    this.platformLabel = platformLabel;
    this.platformText = platformText;
    this.postTypeVideo = postTypeVideo;
    this.retryButton = retryButton;
    this.shareBottomButton = shareBottomButton;
    this.shareButton = shareButton;
    this.tagsText = tagsText;
    this.tokenLabel = tokenLabel;
    this.tokenText = tokenText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.typeGroupImage = typeGroupImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no layout params from a container at inflation.
   */
  @NonNull
  public static ActivityNftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. Attaching happens through addView
   * afterwards, and attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityNftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nft_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftDetailBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // findViewById is generic, so each assignment below performs a cast. A view present under the
    // expected ID but of another class throws ClassCastException at that line, instead of reaching
    // the missing-ID message.
    missingId: {
      id = R.id.blockChainNameLabel;
      TextView blockChainNameLabel = rootView.findViewById(id);
      if (blockChainNameLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.blockChainNameText;
      TextView blockChainNameText = rootView.findViewById(id);
      if (blockChainNameText == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.briefText;
      TextView briefText = rootView.findViewById(id);
      if (briefText == null) {
        break missingId;
      }

      id = R.id.contractLabel;
      TextView contractLabel = rootView.findViewById(id);
      if (contractLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.contractText;
      QMUISpanTouchFixTextView contractText = rootView.findViewById(id);
      if (contractText == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // Any view the layout marks with this ID is enough for the null check, but the assignment
      // then demands a Barrier.
      id = R.id.dividerBarrier;
      Barrier dividerBarrier = rootView.findViewById(id);
      if (dividerBarrier == null) {
        break missingId;
      }

      id = R.id.hashLabel;
      TextView hashLabel = rootView.findViewById(id);
      if (hashLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.hashText;
      QMUISpanTouchFixTextView hashText = rootView.findViewById(id);
      if (hashText == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.imageView;
      DynamicHeightImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.loadingProgress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.messageLabel;
      TextView messageLabel = rootView.findViewById(id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nameText;
      QMUISpanTouchFixTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nftNameText;
      TextView nftNameText = rootView.findViewById(id);
      if (nftNameText == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.noDataImageView;
      ImageView noDataImageView = rootView.findViewById(id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = R.id.ownerLabel;
      TextView ownerLabel = rootView.findViewById(id);
      if (ownerLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ownerText;
      QMUISpanTouchFixTextView ownerText = rootView.findViewById(id);
      if (ownerText == null) {
        break missingId;
      }

      id = R.id.platformLabel;
      TextView platformLabel = rootView.findViewById(id);
      if (platformLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.platformText;
      TextView platformText = rootView.findViewById(id);
      if (platformText == null) {
        break missingId;
      }

      // The field names are not always plain copies of the IDs. This ID and toolbar_title and
      // type_group_image below use underscores, while their fields are camel case, so renaming
      // either side means updating this method.
      id = com.valvarel.pixbe.R.id.post_type_video;
      ImageView postTypeVideo = rootView.findViewById(id);
      if (postTypeVideo == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.retryButton;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.shareBottomButton;
      Button shareBottomButton = rootView.findViewById(id);
      if (shareBottomButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.shareButton;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tagsText;
      TextView tagsText = rootView.findViewById(id);
      if (tagsText == null) {
        break missingId;
      }

      // Unlike the other labels, tokenLabel is requested as QMUISpanTouchFixTextView, so the
      // layout element with this ID must be that class or a subclass.
      id = R.id.tokenLabel;
      QMUISpanTouchFixTextView tokenLabel = rootView.findViewById(id);
      if (tokenLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tokenText;
      QMUISpanTouchFixTextView tokenText = rootView.findViewById(id);
      if (tokenText == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.type_group_image;
      ImageView typeGroupImage = rootView.findViewById(id);
      if (typeGroupImage == null) {
        break missingId;
      }

      // Views are passed in the same order as the checks above. The root cast requires a
      // ConstraintLayout and throws ClassCastException otherwise, only after all thirty-three
      // lookups pass.
      return new ActivityNftDetailBinding((ConstraintLayout) rootView, blockChainNameLabel,
          blockChainNameText, briefText, contractLabel, contractText, dateLabel, dateText,
          dividerBarrier, hashLabel, hashText, imageView, line, loadingProgress, messageLabel,
          nameLabel, nameText, nestedScrollView, nftNameText, noDataImageView, ownerLabel, ownerText,
          platformLabel, platformText, postTypeVideo, retryButton, shareBottomButton, shareButton,
          tagsText, tokenLabel, tokenText, toolbar, toolbarTitle, typeGroupImage);
    }
    // With thirty-three checks in sequence, only the first absent view in this order is reported.
    // For example, if both briefText and tagsText are missing, the message names briefText, and
    // tagsText surfaces only after that is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
