/*
 * Binds the avatar detail bottom sheet layout by looking up its twenty-one child views once and
 * keeping them as typed final fields next to the LinearLayoutCompat root. Both inflate overloads
 * inflate the layout resource and pass the root to bind. bind tries each id in a fixed order and
 * returns an instance only when every lookup succeeds. The first null lookup ends the sequence and
 * throws a NullPointerException carrying that id's resource name. Callers then read or change the
 * views through the public fields, and getRoot returns the root for placement in a sheet or
 * parent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class BottomSheetAvatarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView blockInfoTitle;

  @NonNull
  public final TextView blockName;

  @NonNull
  public final TextView checkDetail;

  @NonNull
  public final MultiImageView collectAvatar;

  @NonNull
  public final TextView collectName;

  @NonNull
  public final TextView collectNameText;

  @NonNull
  public final LinearLayoutCompat contentHashContainer;

  @NonNull
  public final TextView createHashTitle;

  @NonNull
  public final TextView hashName;

  @NonNull
  public final TextView issuerHash;

  @NonNull
  public final TextView issuerNumTitle;

  @NonNull
  public final TextView issuerTitle;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final View lineCollectNameText;

  @NonNull
  public final View lineDigitalDetailTitle;

  @NonNull
  public final View lineIssuerNumTitle;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView platformInfoTitle;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final TextView tvDigitalDetailTitle;

  /**
   * Parameter order matches the field order. Many parameters share the TextView type, so the order
   * must stay in step with the call at the end of bind.
   */
  private BottomSheetAvatarDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView blockInfoTitle, @NonNull TextView blockName, @NonNull TextView checkDetail,
      @NonNull MultiImageView collectAvatar, @NonNull TextView collectName,
      @NonNull TextView collectNameText, @NonNull LinearLayoutCompat contentHashContainer,
      @NonNull TextView createHashTitle, @NonNull TextView hashName, @NonNull TextView issuerHash,
      @NonNull TextView issuerNumTitle, @NonNull TextView issuerTitle, @NonNull TextView itemName,
      @NonNull RelativeLayout layoutInfo, @NonNull View lineCollectNameText,
      @NonNull View lineDigitalDetailTitle, @NonNull View lineIssuerNumTitle,
      @NonNull TextView numText, @NonNull TextView platformInfoTitle,
      @NonNull TextView platformName, @NonNull TextView tvDigitalDetailTitle) {
    this.rootView = rootView;
    this.blockInfoTitle = blockInfoTitle;
    this.blockName = blockName;
    this.checkDetail = checkDetail;
    this.collectAvatar = collectAvatar;
    this.collectName = collectName;
    this.collectNameText = collectNameText;
    this.contentHashContainer = contentHashContainer;
    this.createHashTitle = createHashTitle;
    this.hashName = hashName;
    this.issuerHash = issuerHash;
    this.issuerNumTitle = issuerNumTitle;
    this.issuerTitle = issuerTitle;
    this.itemName = itemName;
    this.layoutInfo = layoutInfo;
    this.lineCollectNameText = lineCollectNameText;
    this.lineDigitalDetailTitle = lineDigitalDetailTitle;
    this.lineIssuerNumTitle = lineIssuerNumTitle;
    this.numText = numText;
    this.platformInfoTitle = platformInfoTitle;
    this.platformName = platformName;
    this.tvDigitalDetailTitle = tvDigitalDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAvatarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAvatarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater build layout params for
    // the root from that parent. The manual addView then attaches it only on request, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_avatar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAvatarDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break from any step leaves id holding the exact
    // value that failed, and the throw after the block reports it.
    missingId: {
      id = R.id.block_info_title;
      TextView blockInfoTitle = rootView.findViewById(id);
      if (blockInfoTitle == null) {
        break missingId;
      }

      id = R.id.block_name;
      TextView blockName = rootView.findViewById(id);
      if (blockName == null) {
        break missingId;
      }

      id = R.id.check_detail;
      TextView checkDetail = rootView.findViewById(id);
      if (checkDetail == null) {
        break missingId;
      }

      // The result of findViewById is cast to MultiImageView on assignment. If the view under this
      // id has another class, a ClassCastException is thrown here instead of breaking to the
      // missing-view path.
      id = R.id.collect_avatar;
      MultiImageView collectAvatar = rootView.findViewById(id);
      if (collectAvatar == null) {
        break missingId;
      }

      id = R.id.collect_name;
      TextView collectName = rootView.findViewById(id);
      if (collectName == null) {
        break missingId;
      }

      id = R.id.collect_name_text;
      TextView collectNameText = rootView.findViewById(id);
      if (collectNameText == null) {
        break missingId;
      }

      id = R.id.content_hash_container;
      LinearLayoutCompat contentHashContainer = rootView.findViewById(id);
      if (contentHashContainer == null) {
        break missingId;
      }

      id = R.id.create_hash_title;
      TextView createHashTitle = rootView.findViewById(id);
      if (createHashTitle == null) {
        break missingId;
      }

      id = R.id.hash_name;
      TextView hashName = rootView.findViewById(id);
      if (hashName == null) {
        break missingId;
      }

      id = R.id.issuer_hash;
      TextView issuerHash = rootView.findViewById(id);
      if (issuerHash == null) {
        break missingId;
      }

      id = R.id.issuer_num_title;
      TextView issuerNumTitle = rootView.findViewById(id);
      if (issuerNumTitle == null) {
        break missingId;
      }

      id = R.id.issuer_title;
      TextView issuerTitle = rootView.findViewById(id);
      if (issuerTitle == null) {
        break missingId;
      }

      // This id is taken from com.valvarel.pixbe.R, not this package's R. The layout's view must
      // carry that same integer value for the lookup to succeed.
      id = com.valvarel.pixbe.R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so layout_info may sit at any
      // depth in the tree.
      id = R.id.layout_info;
      RelativeLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The three line_ lookups are held as plain View, so any view class with the matching id
      // satisfies them.
      id = R.id.line_collect_name_text;
      View lineCollectNameText = rootView.findViewById(id);
      if (lineCollectNameText == null) {
        break missingId;
      }

      id = R.id.line_digital_detail_title;
      View lineDigitalDetailTitle = rootView.findViewById(id);
      if (lineDigitalDetailTitle == null) {
        break missingId;
      }

      id = R.id.line_issuer_num_title;
      View lineIssuerNumTitle = rootView.findViewById(id);
      if (lineIssuerNumTitle == null) {
        break missingId;
      }

      id = R.id.num_text;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.platform_info_title;
      TextView platformInfoTitle = rootView.findViewById(id);
      if (platformInfoTitle == null) {
        break missingId;
      }

      id = R.id.platform_name;
      TextView platformName = rootView.findViewById(id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.tv_digital_detail_title;
      TextView tvDigitalDetailTitle = rootView.findViewById(id);
      if (tvDigitalDetailTitle == null) {
        break missingId;
      }

      // Every argument must land in its matching parameter position. Swapping two TextView
      // arguments would still compile but bind the wrong views to the fields.
      return new BottomSheetAvatarDetailBinding((LinearLayoutCompat) rootView, blockInfoTitle,
          blockName, checkDetail, collectAvatar, collectName, collectNameText, contentHashContainer,
          createHashTitle, hashName, issuerHash, issuerNumTitle, issuerTitle, itemName, layoutInfo,
          lineCollectNameText, lineDigitalDetailTitle, lineIssuerNumTitle, numText,
          platformInfoTitle, platformName, tvDigitalDetailTitle);
    }
    // For example, if block_name is absent, block_info_title is found first. id is then set to
    // R.id.block_name, that lookup returns null, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
