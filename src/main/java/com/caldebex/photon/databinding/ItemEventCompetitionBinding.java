/*
 * Wraps the item_event_competition layout, a CardView card, in an object holding typed references
 * to twelve of its child views. inflate builds the view tree and hands its root to bind. bind
 * resolves every child by ID in a fixed order and passes them all to the private constructor. The
 * fields are final and public, so callers read the views directly and the set of views cannot
 * change after binding. A layout missing any listed ID makes bind throw a NullPointerException
 * that names the first absent ID, and no binding is created.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioFrameLayout;

public final class ItemEventCompetitionBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView, so callers can use card-specific methods without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView aiContestIcon;

  @NonNull
  public final TextView competitionSponsor;

  @NonNull
  public final TextView itemEventCompetitionDesc;

  @NonNull
  public final ImageView itemEventCompetitionImg;

  @NonNull
  public final ImageView itemEventCompetitionNew;

  @NonNull
  public final RatioFrameLayout itemEventCompetitionRf;

  /**
   * Typed as plain View, so only base View methods are available here without a cast.
   */
  @NonNull
  public final View itemEventCompetitionSplit;

  @NonNull
  public final TextView itemEventCompetitionState;

  @NonNull
  public final TextView itemEventCompetitionTime;

  @NonNull
  public final TextView itemEventCompetitionTitle;

  @NonNull
  public final TextView itemEventCompetitionType;

  @NonNull
  public final TextView privateTag;

  private ItemEventCompetitionBinding(@NonNull CardView rootView, @NonNull ImageView aiContestIcon,
      @NonNull TextView competitionSponsor, @NonNull TextView itemEventCompetitionDesc,
      @NonNull ImageView itemEventCompetitionImg, @NonNull ImageView itemEventCompetitionNew,
      @NonNull RatioFrameLayout itemEventCompetitionRf, @NonNull View itemEventCompetitionSplit,
      @NonNull TextView itemEventCompetitionState, @NonNull TextView itemEventCompetitionTime,
      @NonNull TextView itemEventCompetitionTitle, @NonNull TextView itemEventCompetitionType,
      @NonNull TextView privateTag) {
    this.rootView = rootView;
    this.aiContestIcon = aiContestIcon;
    this.competitionSponsor = competitionSponsor;
    this.itemEventCompetitionDesc = itemEventCompetitionDesc;
    this.itemEventCompetitionImg = itemEventCompetitionImg;
    this.itemEventCompetitionNew = itemEventCompetitionNew;
    this.itemEventCompetitionRf = itemEventCompetitionRf;
    this.itemEventCompetitionSplit = itemEventCompetitionSplit;
    this.itemEventCompetitionState = itemEventCompetitionState;
    this.itemEventCompetitionTime = itemEventCompetitionTime;
    this.itemEventCompetitionTitle = itemEventCompetitionTitle;
    this.itemEventCompetitionType = itemEventCompetitionType;
    this.privateTag = privateTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params of the
    // right type. The root is then added by hand only when asked, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_event_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventCompetitionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search so that, after any break out of this labeled block, it
    // names the view that was not found. Views found before the miss are simply dropped.
    missingId: {
      id = R.id.ai_contest_icon;
      ImageView aiContestIcon = rootView.findViewById(id);
      if (aiContestIcon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.competition_sponsor;
      TextView competitionSponsor = rootView.findViewById(id);
      if (competitionSponsor == null) {
        break missingId;
      }

      id = R.id.item_event_competition_desc;
      TextView itemEventCompetitionDesc = rootView.findViewById(id);
      if (itemEventCompetitionDesc == null) {
        break missingId;
      }

      id = R.id.item_event_competition_img;
      ImageView itemEventCompetitionImg = rootView.findViewById(id);
      if (itemEventCompetitionImg == null) {
        break missingId;
      }

      id = R.id.item_event_competition_new;
      ImageView itemEventCompetitionNew = rootView.findViewById(id);
      if (itemEventCompetitionNew == null) {
        break missingId;
      }

      id = R.id.item_event_competition_rf;
      RatioFrameLayout itemEventCompetitionRf = rootView.findViewById(id);
      if (itemEventCompetitionRf == null) {
        break missingId;
      }

      id = R.id.item_event_competition_split;
      View itemEventCompetitionSplit = rootView.findViewById(id);
      if (itemEventCompetitionSplit == null) {
        break missingId;
      }

      id = R.id.item_event_competition_state;
      TextView itemEventCompetitionState = rootView.findViewById(id);
      if (itemEventCompetitionState == null) {
        break missingId;
      }

      id = R.id.item_event_competition_time;
      TextView itemEventCompetitionTime = rootView.findViewById(id);
      if (itemEventCompetitionTime == null) {
        break missingId;
      }

      id = R.id.item_event_competition_title;
      TextView itemEventCompetitionTitle = rootView.findViewById(id);
      if (itemEventCompetitionTitle == null) {
        break missingId;
      }

      id = R.id.item_event_competition_type;
      TextView itemEventCompetitionType = rootView.findViewById(id);
      if (itemEventCompetitionType == null) {
        break missingId;
      }

      id = R.id.private_tag;
      TextView privateTag = rootView.findViewById(id);
      if (privateTag == null) {
        break missingId;
      }

      // The root must itself be a CardView for this cast to succeed. The search runs over rootView
      // and its descendants, while the cast checks only rootView itself.
      return new ItemEventCompetitionBinding((CardView) rootView, aiContestIcon,
          competitionSponsor, itemEventCompetitionDesc, itemEventCompetitionImg,
          itemEventCompetitionNew, itemEventCompetitionRf, itemEventCompetitionSplit,
          itemEventCompetitionState, itemEventCompetitionTime, itemEventCompetitionTitle,
          itemEventCompetitionType, privateTag);
    }
    // Example: if private_tag is the only ID missing, all eleven earlier lookups pass, id holds
    // the private_tag ID, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
