/*
 * Wraps item_search_article, a RelativeLayout root with a rounded cover image and two text views.
 * inflate builds the tree and delegates to bind. bind finds the three children by id, throws with
 * the first missing one's resource name, and otherwise returns a holder whose fields are fixed at
 * construction.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSearchArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleBrief;

  @NonNull
  public final RoundedImageView articleCover;

  @NonNull
  public final TextView articleTitle;

  /**
   * Private; only bind reaches it, and only once all three views are found.
   */
  private ItemSearchArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView articleBrief, @NonNull RoundedImageView articleCover,
      @NonNull TextView articleTitle) {
    this.rootView = rootView;
    this.articleBrief = articleBrief;
    this.articleCover = articleCover;
    this.articleTitle = articleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is unattached and its root layout params are not resolved against
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment follows separately and throws
    // NullPointerException if requested with a null parent.
    View root = inflater.inflate(R.layout.item_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchArticleBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.article_brief;
      TextView articleBrief = rootView.findViewById(id);
      if (articleBrief == null) {
        break missingId;
      }

      id = R.id.article_cover;
      // Must be a RoundedImageView; a view of another type with this id throws ClassCastException
      // here.
      RoundedImageView articleCover = rootView.findViewById(id);
      if (articleCover == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed.
      return new ItemSearchArticleBinding((RelativeLayout) rootView, articleBrief, articleCover,
          articleTitle);
    }
    // id holds the failed lookup's id when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
