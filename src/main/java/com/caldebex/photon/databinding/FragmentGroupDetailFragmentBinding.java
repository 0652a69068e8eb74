/*
 * Gives typed access to the fragment_group_detail_fragment layout: a RelativeLayout root holding
 * an intercepting frame, a keyboard input view, a RecyclerView and two LinearLayouts. Both inflate
 * overloads hand the inflated root to bind. bind finds the five children by id in order and
 * returns a binding holding them. If any lookup fails, bind throws a NullPointerException with the
 * resource name of the first absent view, so a layout edit that drops or renames one of these ids
 * fails at bind time.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;

public final class FragmentGroupDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InterceptFrameLayout commonPostFragmentIf;

  @NonNull
  public final KeyboardInputView commonPostFragmentKv;

  @NonNull
  public final RecyclerView fragmentGroupDetailList;

  @NonNull
  public final LinearLayout groupDetailFragmentError;

  @NonNull
  public final LinearLayout groupDetailFragmentLoading;

  private FragmentGroupDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull InterceptFrameLayout commonPostFragmentIf,
      @NonNull KeyboardInputView commonPostFragmentKv,
      @NonNull RecyclerView fragmentGroupDetailList,
      @NonNull LinearLayout groupDetailFragmentError,
      @NonNull LinearLayout groupDetailFragmentLoading) {
    this.rootView = rootView;
    this.commonPostFragmentIf = commonPostFragmentIf;
    this.commonPostFragmentKv = commonPostFragmentKv;
    this.fragmentGroupDetailList = fragmentGroupDetailList;
    this.groupDetailFragmentError = groupDetailFragmentError;
    this.groupDetailFragmentLoading = groupDetailFragmentLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A true flag adds the root through addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_group_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupDetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view. For example,
    // a missing group_detail_fragment_error is reported by name, and group_detail_fragment_loading
    // is never searched.
    missingId: {
      id = R.id.common_post_fragment_if;
      InterceptFrameLayout commonPostFragmentIf = rootView.findViewById(id);
      if (commonPostFragmentIf == null) {
        break missingId;
      }

      id = R.id.common_post_fragment_kv;
      KeyboardInputView commonPostFragmentKv = rootView.findViewById(id);
      if (commonPostFragmentKv == null) {
        break missingId;
      }

      id = R.id.fragment_group_detail_list;
      RecyclerView fragmentGroupDetailList = rootView.findViewById(id);
      if (fragmentGroupDetailList == null) {
        break missingId;
      }

      id = R.id.group_detail_fragment_error;
      LinearLayout groupDetailFragmentError = rootView.findViewById(id);
      if (groupDetailFragmentError == null) {
        break missingId;
      }

      id = R.id.group_detail_fragment_loading;
      LinearLayout groupDetailFragmentLoading = rootView.findViewById(id);
      if (groupDetailFragmentLoading == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root. Otherwise ClassCastException is thrown, even though
      // all five children were found.
      return new FragmentGroupDetailFragmentBinding((RelativeLayout) rootView,
          commonPostFragmentIf, commonPostFragmentKv, fragmentGroupDetailList,
          groupDetailFragmentError, groupDetailFragmentLoading);
    }
    // Runs only after a break and turns the failing id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
