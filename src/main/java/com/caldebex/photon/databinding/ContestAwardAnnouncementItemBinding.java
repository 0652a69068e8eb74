/*
 * Binds one item of the contest award announcement list: a title frame with edit and delete icons,
 * a title, a brief text and a nested RecyclerView, under a LinearLayout root. inflate creates the
 * layout and passes it to bind. bind resolves all six children in order, using ids drawn from
 * three different R classes. If any lookup returns null, bind throws, naming that id. Otherwise it
 * returns a binding whose fields give direct access to the item's views, including the inner
 * RecyclerView for its own adapter.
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

public final class ContestAwardAnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brief;

  @NonNull
  public final FrameLayout fmTitle;

  @NonNull
  public final ImageView iconAwardDelete;

  @NonNull
  public final ImageView iconEditAward;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Parameter order must match the call at the end of bind. brief and title are both TextView, so
   * swapping them would compile silently.
   */
  private ContestAwardAnnouncementItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brief, @NonNull FrameLayout fmTitle, @NonNull ImageView iconAwardDelete,
      @NonNull ImageView iconEditAward, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.brief = brief;
    this.fmTitle = fmTitle;
    this.iconAwardDelete = iconAwardDelete;
    this.iconEditAward = iconEditAward;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestAwardAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestAwardAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches when asked, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.contest_award_announcement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestAwardAnnouncementItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id set to the failing value for
    // the message below.
    missingId: {
      // The id comes from com.valvarel.pixbe.R. The layout's view must have that integer id.
      id = com.valvarel.pixbe.R.id.brief;
      TextView brief = rootView.findViewById(id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.fm_title;
      FrameLayout fmTitle = rootView.findViewById(id);
      if (fmTitle == null) {
        break missingId;
      }

      id = R.id.icon_award_delete;
      ImageView iconAwardDelete = rootView.findViewById(id);
      if (iconAwardDelete == null) {
        break missingId;
      }

      id = R.id.icon_edit_award;
      ImageView iconEditAward = rootView.findViewById(id);
      if (iconEditAward == null) {
        break missingId;
      }

      // Also taken from com.valvarel.pixbe.R, so the RecyclerView in the layout must share that
      // id value.
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id comes from the androidx.room library's R class, so the layout's title view must
      // carry that same integer for the lookup to find it.
      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ContestAwardAnnouncementItemBinding((LinearLayout) rootView, brief, fmTitle,
          iconAwardDelete, iconEditAward, recyclerView, title);
    }
    // getResourceName resolves the failing id, including one from another package's R, to its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
