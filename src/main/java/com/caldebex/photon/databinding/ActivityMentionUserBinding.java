/*
 * Binds the activity_mention_user layout's search field, two RecyclerViews, index bar, loading
 * frame, two plain views and selection label, plus an included toolbar block. bind finds each view
 * by id under the root in a fixed order and throws on the first missing one. It wraps the toolbar
 * block in its own ToolbarLayoutBinding, so callers reach that block's children through
 * appbarLayout. The result holds only final references to views in the inflated tree.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.MyIndexBar;

public final class ActivityMentionUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the view found under the appbarLayout id, not that view
   * itself.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  /**
   * Typed as a plain View, so any widget class placed at mention_click passes bind without a cast
   * failing.
   */
  @NonNull
  public final View mentionClick;

  @NonNull
  public final MyIndexBar mentionIndex;

  @NonNull
  public final RecyclerView mentionListFollows;

  @NonNull
  public final RecyclerView mentionListSelected;

  @NonNull
  public final FrameLayout mentionLoading;

  @NonNull
  public final AppCompatEditText mentionSearch;

  @NonNull
  public final View mentionSearchPop;

  @NonNull
  public final TextView mentionSelection;

  private ActivityMentionUserBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull View mentionClick,
      @NonNull MyIndexBar mentionIndex, @NonNull RecyclerView mentionListFollows,
      @NonNull RecyclerView mentionListSelected, @NonNull FrameLayout mentionLoading,
      @NonNull AppCompatEditText mentionSearch, @NonNull View mentionSearchPop,
      @NonNull TextView mentionSelection) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mentionClick = mentionClick;
    this.mentionIndex = mentionIndex;
    this.mentionListFollows = mentionListFollows;
    this.mentionListSelected = mentionListSelected;
    this.mentionLoading = mentionLoading;
    this.mentionSearch = mentionSearch;
    this.mentionSearchPop = mentionSearchPop;
    this.mentionSelection = mentionSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMentionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMentionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params. Attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mention_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMentionUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so the missing view's id is ready when the block is
      // left through break.
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The included block is bound right after its lookup, before the remaining checks run. Only
      // the binding returned here is kept.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = com.valvarel.pixbe.R.id.mention_click;
      View mentionClick = rootView.findViewById(id);
      if (mentionClick == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.mention_index;
      MyIndexBar mentionIndex = rootView.findViewById(id);
      if (mentionIndex == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.mention_list_follows;
      RecyclerView mentionListFollows = rootView.findViewById(id);
      if (mentionListFollows == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.mention_list_selected;
      RecyclerView mentionListSelected = rootView.findViewById(id);
      if (mentionListSelected == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.mention_loading;
      FrameLayout mentionLoading = rootView.findViewById(id);
      if (mentionLoading == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.mention_search;
      AppCompatEditText mentionSearch = rootView.findViewById(id);
      if (mentionSearch == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.mention_search_pop;
      View mentionSearchPop = rootView.findViewById(id);
      if (mentionSearchPop == null) {
        break missingId;
      }

      // Unlike the other ids in this method, this one comes from com.caldebex.photon.R.
      id = R.id.mention_selection;
      TextView mentionSelection = rootView.findViewById(id);
      if (mentionSelection == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type fails with ClassCastException rather
      // than with the missing-view message.
      return new ActivityMentionUserBinding((LinearLayout) rootView, binding_appbarLayout,
          mentionClick, mentionIndex, mentionListFollows, mentionListSelected, mentionLoading,
          mentionSearch, mentionSearchPop, mentionSelection);
    }
    // Example: if appbarLayout through mention_search_pop are present but mention_selection is
    // absent, id holds R.id.mention_selection and the thrown message ends in
    // "id/mention_selection".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
