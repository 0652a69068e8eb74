/*
 * Binds the pop_contest_preview layout. inflate builds the view tree unattached and passes its
 * root to bind. bind looks up nine required views in a fixed order under a FrameLayout root,
 * including a RecyclerView and a MultiStateView from an external library. It returns a binding
 * only after every lookup succeeds; on the first null it stops, resolves that id to its resource
 * name and throws. The fields are final and assigned once, so a binding reflects the views present
 * at bind time.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class PopContestPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView awardTime;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contentview;

  @NonNull
  public final TextView contestTime;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final RecyclerView recyclerExample;

  @NonNull
  public final MultiStateView stateview;

  @NonNull
  public final TextView titleExample;

  private PopContestPreviewBinding(@NonNull FrameLayout rootView, @NonNull TextView awardTime,
      @NonNull TextView brief, @NonNull ImageView close, @NonNull LinearLayout contentview,
      @NonNull TextView contestTime, @NonNull TextView publishTime,
      @NonNull RecyclerView recyclerExample, @NonNull MultiStateView stateview,
      @NonNull TextView titleExample) {
    this.rootView = rootView;
    this.awardTime = awardTime;
    this.brief = brief;
    this.close = close;
    this.contentview = contentview;
    this.contestTime = contestTime;
    this.publishTime = publishTime;
    this.recyclerExample = recyclerExample;
    this.stateview = stateview;
    this.titleExample = titleExample;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopContestPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContestPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater returns the layout's own root and parent
    // only supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_contest_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContestPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.award_time;
      // award_time is checked first, so when it is missing the message names award_time whatever
      // else is also absent.
      TextView awardTime = rootView.findViewById(id);
      if (awardTime == null) {
        break missingId;
      }

      // brief, close, contest_time and stateview come from com.valvarel.pixbe.R, the others from
      // photon R; all must resolve to ids present in this layout.
      id = com.valvarel.pixbe.R.id.brief;
      TextView brief = rootView.findViewById(id);
      if (brief == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentview;
      LinearLayout contentview = rootView.findViewById(id);
      if (contentview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.contest_time;
      TextView contestTime = rootView.findViewById(id);
      if (contestTime == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.recycler_example;
      // Only presence and type are checked here. No adapter or layout manager is set, so callers
      // configure recyclerExample themselves.
      RecyclerView recyclerExample = rootView.findViewById(id);
      if (recyclerExample == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateview;
      MultiStateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.title_example;
      TextView titleExample = rootView.findViewById(id);
      if (titleExample == null) {
        break missingId;
      }

      // Each local passed here is non-null, because every lookup above breaks out on null. The
      // FrameLayout cast throws ClassCastException for a root of another type.
      return new PopContestPreviewBinding((FrameLayout) rootView, awardTime, brief, close,
          contentview, contestTime, publishTime, recyclerExample, stateview, titleExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the first eight views present and title_example absent, id holds
    // R.id.title_example when the block exits, so the message ends with package:id/title_example.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
