/*
 * Wraps the fragment_partiality layout as typed final fields. Its LinearLayout root holds two
 * ImageViews, four TextViews, three RecyclerViews, a MultiStateView and two plain Views. inflate
 * builds the tree and passes its root to bind. bind looks up each child once, in the order the
 * fields are declared, and stops at the first missing one, throwing with that id's name. A
 * returned binding therefore has every field set, and because the fields are final they point at
 * the same views for the binding's lifetime.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class FragmentPartialityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backicon;

  @NonNull
  public final TextView briefRecommend;

  @NonNull
  public final ImageView closeicon;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final RecyclerView recyclerviewRecommendroup;

  @NonNull
  public final RecyclerView recyclerviewRecommenduser;

  @NonNull
  public final RecyclerView recyclerviewTheme;

  @NonNull
  public final MultiStateView stateview;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View userGroupRecommendBottomLayout;

  @NonNull
  public final View viewLine;

  /**
   * Private: instances come only from bind, which ensures that none of the twelve view arguments
   * is null.
   */
  private FragmentPartialityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backicon,
      @NonNull TextView briefRecommend, @NonNull ImageView closeicon, @NonNull TextView nextBtn,
      @NonNull RecyclerView recyclerviewRecommendroup,
      @NonNull RecyclerView recyclerviewRecommenduser, @NonNull RecyclerView recyclerviewTheme,
      @NonNull MultiStateView stateview, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull View userGroupRecommendBottomLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.backicon = backicon;
    this.briefRecommend = briefRecommend;
    this.closeicon = closeicon;
    this.nextBtn = nextBtn;
    this.recyclerviewRecommendroup = recyclerviewRecommendroup;
    this.recyclerviewRecommenduser = recyclerviewRecommenduser;
    this.recyclerviewTheme = recyclerviewTheme;
    this.stateview = stateview;
    this.subtitle = subtitle;
    this.title = title;
    this.userGroupRecommendBottomLayout = userGroupRecommendBottomLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartialityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartialityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when attachToParent is true it is added to
    // parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_partiality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartialityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.backicon;
      ImageView backicon = rootView.findViewById(id);
      if (backicon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.brief_recommend;
      TextView briefRecommend = rootView.findViewById(id);
      if (briefRecommend == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.closeicon;
      ImageView closeicon = rootView.findViewById(id);
      if (closeicon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.next_btn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerview_recommendroup;
      RecyclerView recyclerviewRecommendroup = rootView.findViewById(id);
      if (recyclerviewRecommendroup == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerview_recommenduser;
      RecyclerView recyclerviewRecommenduser = rootView.findViewById(id);
      if (recyclerviewRecommenduser == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerview_theme;
      RecyclerView recyclerviewTheme = rootView.findViewById(id);
      if (recyclerviewTheme == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateview;
      MultiStateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The title id is taken from androidx.room.R, and the lookup succeeds only if a view in this
      // tree carries that same int id.
      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.user_group_recommend_bottom_layout;
      // Declared as a plain View, so any view type with this id passes the check.
      View userGroupRecommendBottomLayout = rootView.findViewById(id);
      if (userGroupRecommendBottomLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list; several arguments
      // share a type, so swapping two would still compile but wire the wrong view to a field.
      return new FragmentPartialityBinding((LinearLayout) rootView, backicon, briefRecommend,
          closeicon, nextBtn, recyclerviewRecommendroup, recyclerviewRecommenduser,
          recyclerviewTheme, stateview, subtitle, title, userGroupRecommendBottomLayout, viewLine);
    }
    // Reached only through break. For example, in a layout lacking recyclerview_theme, the six
    // lookups before it succeed and the message names recyclerview_theme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
