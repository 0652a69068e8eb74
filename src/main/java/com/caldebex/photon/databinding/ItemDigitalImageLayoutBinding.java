/*
 * Holds typed references to the child views of the item_digital_image_layout card, so callers can
 * read and set those views without repeated lookups. Both inflate overloads end in bind. bind
 * resolves every required child of the root by id and stops at the first one that is missing,
 * reporting it by resource name. Otherwise it passes all the found views, plus the root cast to
 * CardView, to the private constructor. Instances keep no state beyond these final references, so
 * a binding stays tied to the single view tree it was built from.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.MusicView;
import com.caldebex.photon.widget.CustomTagContainer;

/**
 * Every public field is final and set once in the constructor. None can be null, because bind
 * returns only after every lookup has succeeded.
 */
public final class ItemDigitalImageLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. bind casts the given root to CardView,
   * so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buyId;

  @NonNull
  public final TextView checkMore;

  @NonNull
  public final TextView createName;

  @NonNull
  public final LinearLayoutCompat desLayout;

  @NonNull
  public final ConstraintLayout digitalContainer;

  @NonNull
  public final FrameLayout imageContainer;

  /**
   * Typed as MusicView, so the view with id image_music in this layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MusicView imageMusic;

  @NonNull
  public final TextView issuerName;

  @NonNull
  public final FrameLayout itemBuyId;

  @NonNull
  public final ImageView itemClock;

  @NonNull
  public final LinearLayout layoutNum;

  @NonNull
  public final ImageView mintTypeIcon;

  @NonNull
  public final TextView saleTimeer;

  @NonNull
  public final LinearLayout sellStateLayout;

  @NonNull
  public final CustomTagContainer tagsContainer;

  @NonNull
  public final TextView totlaCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemDigitalImageLayoutBinding(@NonNull CardView rootView, @NonNull TextView buyId,
      @NonNull TextView checkMore, @NonNull TextView createName,
      @NonNull LinearLayoutCompat desLayout, @NonNull ConstraintLayout digitalContainer,
      @NonNull FrameLayout imageContainer, @NonNull MusicView imageMusic,
      @NonNull TextView issuerName, @NonNull FrameLayout itemBuyId, @NonNull ImageView itemClock,
      @NonNull LinearLayout layoutNum, @NonNull ImageView mintTypeIcon,
      @NonNull TextView saleTimeer, @NonNull LinearLayout sellStateLayout,
      @NonNull CustomTagContainer tagsContainer, @NonNull TextView totlaCount) {
    this.rootView = rootView;
    this.buyId = buyId;
    this.checkMore = checkMore;
    this.createName = createName;
    this.desLayout = desLayout;
    this.digitalContainer = digitalContainer;
    this.imageContainer = imageContainer;
    this.imageMusic = imageMusic;
    this.issuerName = issuerName;
    this.itemBuyId = itemBuyId;
    this.itemClock = itemClock;
    this.layoutNum = layoutNum;
    this.mintTypeIcon = mintTypeIcon;
    this.saleTimeer = saleTimeer;
    this.sellStateLayout = sellStateLayout;
    this.tagsContainer = tagsContainer;
    this.totlaCount = totlaCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params from the root's layout_width and
   * layout_height attributes, so whoever adds the card to a container later supplies them.
   */
  @NonNull
  public static ItemDigitalImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. Passing false keeps
    // the inflated card as the return value, whereas with true the inflater returns the parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_digital_image_layout, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, and then parent must be non-null
      // because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the return at the end of this block. Any break skips
    // it and lands on the error path below, with id still holding the view that was not found.
    // Lookups run in field order, so if both check_more and des_layout are absent, only check_more
    // is reported.
    missingId: {
      // Some ids come from com.valvarel.pixbe.R rather than this package's R; they must be the
      // ids used in the layout or the lookup returns null.
      id = com.valvarel.pixbe.R.id.buy_id;
      TextView buyId = rootView.findViewById(id);
      if (buyId == null) {
        break missingId;
      }

      id = R.id.check_more;
      TextView checkMore = rootView.findViewById(id);
      if (checkMore == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.create_name;
      TextView createName = rootView.findViewById(id);
      if (createName == null) {
        break missingId;
      }

      id = R.id.des_layout;
      LinearLayoutCompat desLayout = rootView.findViewById(id);
      if (desLayout == null) {
        break missingId;
      }

      id = R.id.digital_container;
      ConstraintLayout digitalContainer = rootView.findViewById(id);
      if (digitalContainer == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_music;
      MusicView imageMusic = rootView.findViewById(id);
      if (imageMusic == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.issuer_name;
      TextView issuerName = rootView.findViewById(id);
      if (issuerName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.item_buy_id;
      FrameLayout itemBuyId = rootView.findViewById(id);
      if (itemBuyId == null) {
        break missingId;
      }

      id = R.id.item_clock;
      ImageView itemClock = rootView.findViewById(id);
      if (itemClock == null) {
        break missingId;
      }

      id = R.id.layout_num;
      LinearLayout layoutNum = rootView.findViewById(id);
      if (layoutNum == null) {
        break missingId;
      }

      id = R.id.mint_type_icon;
      ImageView mintTypeIcon = rootView.findViewById(id);
      if (mintTypeIcon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.sale_timeer;
      TextView saleTimeer = rootView.findViewById(id);
      if (saleTimeer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.sell_state_layout;
      LinearLayout sellStateLayout = rootView.findViewById(id);
      if (sellStateLayout == null) {
        break missingId;
      }

      id = R.id.tags_container;
      CustomTagContainer tagsContainer = rootView.findViewById(id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.totla_count;
      TextView totlaCount = rootView.findViewById(id);
      if (totlaCount == null) {
        break missingId;
      }

      // The root passed in becomes the binding's root through a cast; it is never looked up by id.
      return new ItemDigitalImageLayoutBinding((CardView) rootView, buyId, checkMore, createName,
          desLayout, digitalContainer, imageContainer, imageMusic, issuerName, itemBuyId, itemClock,
          layoutNum, mintTypeIcon, saleTimeer, sellStateLayout, tagsContainer, totlaCount);
    }
    // getResourceName turns the recorded int id into a readable name of the form package:id/entry.
    // It throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
