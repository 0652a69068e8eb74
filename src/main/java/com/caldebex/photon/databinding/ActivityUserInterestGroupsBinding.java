/*
 * Binds the activity_user_interest_groups layout, whose root must be a LinearLayout, to typed
 * references for its eight required children. Either inflate overload creates the tree and
 * forwards the root to bind, which can also be given a tree inflated elsewhere. bind checks the
 * children by id in a fixed order and throws a NullPointerException naming the first absent id;
 * only when all are present does it build the binding. Some ids resolve through another package's
 * R class, so those entries must exist in that package's resources.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

public final class ActivityUserInterestGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView notChoiceGroup;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewmore;

  @NonNull
  public final EditText searchInput;

  /**
   * Declared as plain View, so any view class can back search_view in the layout.
   */
  @NonNull
  public final View searchView;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayoutmore;

  private ActivityUserInterestGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TextView notChoiceGroup,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewmore,
      @NonNull EditText searchInput, @NonNull View searchView,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayoutmore) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.notChoiceGroup = notChoiceGroup;
    this.recyclerview = recyclerview;
    this.recyclerviewmore = recyclerviewmore;
    this.searchInput = searchInput;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshLayoutmore = swipeRefreshLayoutmore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInterestGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and unattached; its layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInterestGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root gets suitable layout params; attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_interest_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInterestGroupsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.not_choice_group;
      TextView notChoiceGroup = rootView.findViewById(id);
      if (notChoiceGroup == null) {
        break missingId;
      }

      // Looked up through the other package's R; if the layout assigns a different integer id,
      // this lookup returns null and bind throws.
      id = com.valvarel.pixbe.R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerviewmore;
      RecyclerView recyclerviewmore = rootView.findViewById(id);
      if (recyclerviewmore == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_view;
      View searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutmore;
      PixSwipeRefreshLayout swipeRefreshLayoutmore = rootView.findViewById(id);
      if (swipeRefreshLayoutmore == null) {
        break missingId;
      }

      // Reached only after all eight views were found; the LinearLayout cast then throws
      // ClassCastException if the root type differs.
      return new ActivityUserInterestGroupsBinding((LinearLayout) rootView, flContainer,
          notChoiceGroup, recyclerview, recyclerviewmore, searchInput, searchView,
          swipeRefreshLayout, swipeRefreshLayoutmore);
    }
    // Example: with not_choice_group absent, id still equals R.id.not_choice_group and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
