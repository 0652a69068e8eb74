/*
 * Wraps the item_composite_search layout so callers reach its views through typed fields instead
 * of looking them up by ID. Both inflate overloads end in bind, which can also be called directly
 * on a view tree that is already inflated. bind looks up five required children under a
 * LinearLayout root and either returns an instance with every field set or throws, so a caller
 * never sees a partly filled binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemCompositeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTvItemMore;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvItemMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout userActiveGroupTitleView;

  private ItemCompositeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTvItemMore, @NonNull RecyclerView rvRecommend,
      @NonNull TextView tvItemMore, @NonNull TextView tvTitle,
      @NonNull RelativeLayout userActiveGroupTitleView) {
    this.rootView = rootView;
    this.llTvItemMore = llTvItemMore;
    this.rvRecommend = rvRecommend;
    this.tvItemMore = tvItemMore;
    this.tvTitle = tvTitle;
    this.userActiveGroupTitleView = userActiveGroupTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompositeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompositeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters, but makes inflate return the
    // new view itself rather than parent, which bind needs. Attaching is then done by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_composite_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompositeSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching. On the first null result, break jumps past
    // the return to the throw with id still naming that view, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.ll_tv_item_more;
      LinearLayout llTvItemMore = rootView.findViewById(id);
      if (llTvItemMore == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_item_more;
      TextView tvItemMore = rootView.findViewById(id);
      if (tvItemMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_active_group_title_view;
      RelativeLayout userActiveGroupTitleView = rootView.findViewById(id);
      if (userActiveGroupTitleView == null) {
        break missingId;
      }

      // The cast only succeeds when the view handed to bind is a LinearLayout. Any other root
      // fails with ClassCastException, even when all five children were found.
      return new ItemCompositeSearchBinding((LinearLayout) rootView, llTvItemMore, rvRecommend,
          tvItemMore, tvTitle, userActiveGroupTitleView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
