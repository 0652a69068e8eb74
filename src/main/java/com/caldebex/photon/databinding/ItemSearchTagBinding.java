/*
 * Holds a tag search-result row from the item_search_tag layout: a ConstraintLayout container and
 * the tagName, tagCount and tagDescription text views, all inside a FrameLayout root. inflate
 * builds the tree and passes its root to bind. bind resolves the four children by id in a fixed
 * order and either returns the holder or throws, naming the first id it could not find. Only view
 * references are kept, and no content is set here.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemSearchTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clItemTag;

  @NonNull
  public final TextView tagCount;

  @NonNull
  public final TextView tagDescription;

  @NonNull
  public final TextView tagName;

  private ItemSearchTagBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clItemTag, @NonNull TextView tagCount,
      @NonNull TextView tagDescription, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.clItemTag = clItemTag;
    this.tagCount = tagCount;
    this.tagDescription = tagDescription;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row instead of parent, so bind receives the
    // FrameLayout it expects.
    View root = inflater.inflate(R.layout.item_search_tag, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.cl_item_tag;
      ConstraintLayout clItemTag = rootView.findViewById(id);
      if (clItemTag == null) {
        break missingId;
      }

      // This id is read from a different package's R class rather than com.caldebex.photon.R.
      // findViewById compares only the integer value, so the lookup succeeds only if that value
      // equals the id on the layout's view.
      id = com.valvarel.pixbe.R.id.tag_count;
      TextView tagCount = rootView.findViewById(id);
      if (tagCount == null) {
        break missingId;
      }

      id = R.id.tag_description;
      TextView tagDescription = rootView.findViewById(id);
      if (tagDescription == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      // Lookups run in the order cl_item_tag, tag_count, tag_description, tag_name. The root cast
      // happens only after all four are found, and throws ClassCastException if the root is not a
      // FrameLayout.
      return new ItemSearchTagBinding((FrameLayout) rootView, clItemTag, tagCount,
          tagDescription, tagName);
    }
    // For example, if cl_item_tag and tag_count resolve but tag_description does not, id still
    // holds tag_description when the block is left. The message then carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
