/*
 * Binds the views of the activity_digital_goods_expand layout to typed final fields so callers
 * reach them without repeated lookups. An inflate method inflates the layout and passes its root
 * to bind, and bind can also be called directly on a tree inflated elsewhere. bind resolves five
 * views by id and wraps the included toolbar in its own binding. It then either returns a fully
 * populated instance or throws naming the first view it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityDigitalGoodsExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutNoShadowBlackBinding appbarLayoutNoShadow;

  @NonNull
  public final Button largeBtn;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerDigital;

  @NonNull
  public final PixSwipeRefreshLayout refreshLayout;

  private ActivityDigitalGoodsExpandBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutNoShadowBlackBinding appbarLayoutNoShadow, @NonNull Button largeBtn,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerDigital,
      @NonNull PixSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appbarLayoutNoShadow = appbarLayoutNoShadow;
    this.largeBtn = largeBtn;
    this.multiStateView = multiStateView;
    this.recyclerDigital = recyclerDigital;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalGoodsExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalGoodsExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params, so the returned
    // view is always the layout root that bind expects; attaching happens below.
    View root = inflater.inflate(R.layout.activity_digital_goods_expand, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalGoodsExpandBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // This id is read from com.valvarel.pixbe.R rather than this package's R, so the included
      // toolbar layout must carry that id.
      id = com.valvarel.pixbe.R.id.appbarLayout_noShadow;
      View appbarLayoutNoShadow = rootView.findViewById(id);
      if (appbarLayoutNoShadow == null) {
        break missingId;
      }
      // A toolbar that lacks its own child views makes this nested bind throw before the ids below
      // are checked.
      ToolbarLayoutNoShadowBlackBinding binding_appbarLayoutNoShadow = ToolbarLayoutNoShadowBlackBinding.bind(appbarLayoutNoShadow);

      id = R.id.large_btn;
      // findViewById casts to the declared type at this assignment, so a view with this id that is
      // not a Button fails with ClassCastException rather than reaching the null check.
      Button largeBtn = rootView.findViewById(id);
      if (largeBtn == null) {
        break missingId;
      }

      id = R.id.multi_State_View;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recycler_digital;
      RecyclerView recyclerDigital = rootView.findViewById(id);
      if (recyclerDigital == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.refreshLayout;
      PixSwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, even when every id is found.
      return new ActivityDigitalGoodsExpandBinding((LinearLayout) rootView,
          binding_appbarLayoutNoShadow, largeBtn, multiStateView, recyclerDigital, refreshLayout);
    }
    // Reached only through break, so id still holds the failed lookup; a layout lacking large_btn
    // but holding the toolbar yields a message ending in id/large_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
