/*
 * Gives typed access to the dialog_ai_works_content layout, whose LinearLayout root holds buttons,
 * containers, a MultiStateView and two included sub-layouts. Both inflate overloads pass the
 * inflated root to bind. bind finds each view by id in declaration order and stops at the first
 * missing one with a NullPointerException naming it. The two included views are handed to their
 * own binding classes, AiCreativeDetailContentBinding and ItemAiWorksFollowBinding. The returned
 * object exposes those nested bindings rather than the raw included views.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class DialogAiWorksContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView aiContentContainer;

  @NonNull
  public final TextView btnAiSolitaire;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOnceMore;

  @NonNull
  public final AiCreativeDetailContentBinding detailContent;

  @NonNull
  public final LinearLayout dialogAiWorksContent;

  @NonNull
  public final LinearLayout dialogContentContainer;

  @NonNull
  public final ItemAiWorksFollowBinding followContainer;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final MultiStateView stateView;

  private DialogAiWorksContentBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView aiContentContainer, @NonNull TextView btnAiSolitaire,
      @NonNull ImageView btnClose, @NonNull TextView btnOnceMore,
      @NonNull AiCreativeDetailContentBinding detailContent,
      @NonNull LinearLayout dialogAiWorksContent, @NonNull LinearLayout dialogContentContainer,
      @NonNull ItemAiWorksFollowBinding followContainer, @NonNull LinearLayout llBottomContainer,
      @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.aiContentContainer = aiContentContainer;
    this.btnAiSolitaire = btnAiSolitaire;
    this.btnClose = btnClose;
    this.btnOnceMore = btnOnceMore;
    this.detailContent = detailContent;
    this.dialogAiWorksContent = dialogAiWorksContent;
    this.dialogContentContainer = dialogContentContainer;
    this.followContainer = followContainer;
    this.llBottomContainer = llBottomContainer;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiWorksContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiWorksContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added explicitly, so
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_ai_works_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiWorksContentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break carries that value to the message, e.g. a missing
    // follow_container leaves id as R.id.follow_container.
    missingId: {
      id = R.id.ai_content_container;
      NestedScrollView aiContentContainer = rootView.findViewById(id);
      if (aiContentContainer == null) {
        break missingId;
      }

      id = R.id.btn_ai_solitaire;
      TextView btnAiSolitaire = rootView.findViewById(id);
      if (btnAiSolitaire == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_once_more;
      TextView btnOnceMore = rootView.findViewById(id);
      if (btnOnceMore == null) {
        break missingId;
      }

      // The included detail layout is first found as a plain View so that its absence goes through
      // the same missing-id path as any other child.
      id = R.id.detail_content;
      View detailContent = rootView.findViewById(id);
      if (detailContent == null) {
        break missingId;
      }
      // Only after the included view is known to exist is it wrapped by its own binding class; the
      // field keeps that binding, not the view.
      AiCreativeDetailContentBinding binding_detailContent = AiCreativeDetailContentBinding.bind(detailContent);

      // This field is the root itself, with no lookup and no change to id, so it and rootView
      // always refer to the same object.
      LinearLayout dialogAiWorksContent = (LinearLayout) rootView;

      id = R.id.dialog_content_container;
      LinearLayout dialogContentContainer = rootView.findViewById(id);
      if (dialogContentContainer == null) {
        break missingId;
      }

      id = R.id.follow_container;
      View followContainer = rootView.findViewById(id);
      if (followContainer == null) {
        break missingId;
      }
      // The follow container is handled like the detail content: it is found as a View, checked
      // for null, then wrapped in its own binding.
      ItemAiWorksFollowBinding binding_followContainer = ItemAiWorksFollowBinding.bind(followContainer);

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      // state_view's id is read from the com.valvarel.pixbe R class, so the lookup works only if
      // that constant equals the id in this layout.
      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      return new DialogAiWorksContentBinding((LinearLayout) rootView, aiContentContainer,
          btnAiSolitaire, btnClose, btnOnceMore, binding_detailContent, dialogAiWorksContent,
          dialogContentContainer, binding_followContainer, llBottomContainer, stateView);
    }
    // Reached only through a break, so id is always one of the ids assigned above, never unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
