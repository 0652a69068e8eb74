/*
 * Binds the recommend layout's LinearLayout root and four required children: a button, a
 * multi-state container, a list and a title text. Callers either inflate or pass an existing tree
 * to bind. bind checks the four ids in turn and builds the binding when all resolve. Otherwise it
 * throws a NullPointerException naming the first unresolved id, so a binding never holds a null
 * view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecommend;

  @NonNull
  public final MultiStateView recommendStateView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvRecommentTitle;

  /**
   * This constructor is private, so instances come only from bind, after each argument has been
   * found.
   */
  private FragmentRecommendBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecommend,
      @NonNull MultiStateView recommendStateView, @NonNull RecyclerView rvRecommend,
      @NonNull TextView tvRecommentTitle) {
    this.rootView = rootView;
    this.btnRecommend = btnRecommend;
    this.recommendStateView = recommendStateView;
    this.rvRecommend = rvRecommend;
    this.tvRecommentTitle = tvRecommentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view.
    // Attaching happens afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // The checks run in the order button, state view, list, title. With both the list and the
    // title absent, the message names only rv_recommend.
    missingId: {
      id = R.id.btn_recommend;
      Button btnRecommend = rootView.findViewById(id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.recommend_state_view;
      MultiStateView recommendStateView = rootView.findViewById(id);
      if (recommendStateView == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recomment_title;
      TextView tvRecommentTitle = rootView.findViewById(id);
      if (tvRecommentTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a wrong root type shows up as ClassCastException
      // only after every child was found.
      return new FragmentRecommendBinding((LinearLayout) rootView, btnRecommend, recommendStateView,
          rvRecommend, tvRecommentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
