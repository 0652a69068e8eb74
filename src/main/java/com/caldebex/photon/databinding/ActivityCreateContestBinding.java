/*
 * Holds typed references to the views of the contest-creation layout so callers need not look them
 * up again. Both inflate overloads inflate activity_create_contest and pass the new tree to bind.
 * bind looks up fifteen child views by id and only then calls the private constructor, so every
 * instance it returns has all of its fields set. If a lookup comes back null, the search stops and
 * bind throws with that id's resource name instead. Callers share the views through the public
 * final fields and through getRoot.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioFrameLayout;
import com.caldebex.photon.widget.RoundCornerImageView;

public final class ActivityCreateContestBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. It is private and exposed through getRoot, so callers see it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contestTags;

  @NonNull
  public final TextView contestTime;

  @NonNull
  public final TextView createContestMoreHint;

  @NonNull
  public final ImageView createFloatBtn;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final RecyclerView exampleRecyclerview;

  @NonNull
  public final RatioFrameLayout fmCover;

  @NonNull
  public final TextView inputBreif;

  @NonNull
  public final EditText inputSponsor;

  @NonNull
  public final EditText inputTheme;

  @NonNull
  public final ImageView ivAddCover;

  @NonNull
  public final RoundCornerImageView ivCover;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvPublic;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view; the NonNull marks on the fields rely on that.
   */
  private ActivityCreateContestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contestTags, @NonNull TextView contestTime,
      @NonNull TextView createContestMoreHint, @NonNull ImageView createFloatBtn,
      @NonNull TextView endTime, @NonNull RecyclerView exampleRecyclerview,
      @NonNull RatioFrameLayout fmCover, @NonNull TextView inputBreif,
      @NonNull EditText inputSponsor, @NonNull EditText inputTheme, @NonNull ImageView ivAddCover,
      @NonNull RoundCornerImageView ivCover, @NonNull TextView selectTime, @NonNull Button submit,
      @NonNull TextView tvPublic) {
    this.rootView = rootView;
    this.contestTags = contestTags;
    this.contestTime = contestTime;
    this.createContestMoreHint = createContestMoreHint;
    this.createFloatBtn = createFloatBtn;
    this.endTime = endTime;
    this.exampleRecyclerview = exampleRecyclerview;
    this.fmCover = fmCover;
    this.inputBreif = inputBreif;
    this.inputSponsor = inputSponsor;
    this.inputTheme = inputTheme;
    this.ivAddCover = ivAddCover;
    this.ivCover = ivCover;
    this.selectTime = selectTime;
    this.submit = submit;
    this.tvPublic = tvPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityCreateContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityCreateContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent, while
    // attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_create_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateContestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still holds
    // the id that was not found. The first missing view in this order is the one reported.
    missingId: {
      id = com.valvarel.pixbe.R.id.contest_tags;
      // findViewById searches rootView and all of its descendants, so the view may sit at any
      // depth of the layout.
      TextView contestTags = rootView.findViewById(id);
      if (contestTags == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.contest_time;
      TextView contestTime = rootView.findViewById(id);
      if (contestTime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.create_contest_more_hint;
      TextView createContestMoreHint = rootView.findViewById(id);
      if (createContestMoreHint == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.create_float_btn;
      ImageView createFloatBtn = rootView.findViewById(id);
      if (createFloatBtn == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.example_recyclerview;
      RecyclerView exampleRecyclerview = rootView.findViewById(id);
      if (exampleRecyclerview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.fm_cover;
      RatioFrameLayout fmCover = rootView.findViewById(id);
      if (fmCover == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.input_breif;
      TextView inputBreif = rootView.findViewById(id);
      if (inputBreif == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.input_sponsor;
      EditText inputSponsor = rootView.findViewById(id);
      if (inputSponsor == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.input_theme;
      EditText inputTheme = rootView.findViewById(id);
      if (inputTheme == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.iv_add_cover;
      ImageView ivAddCover = rootView.findViewById(id);
      if (ivAddCover == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.iv_cover;
      RoundCornerImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.select_time;
      TextView selectTime = rootView.findViewById(id);
      if (selectTime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_public;
      TextView tvPublic = rootView.findViewById(id);
      if (tvPublic == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type makes it
      // throw a ClassCastException.
      return new ActivityCreateContestBinding((LinearLayout) rootView, contestTags, contestTime,
          createContestMoreHint, createFloatBtn, endTime, exampleRecyclerview, fmCover, inputBreif,
          inputSponsor, inputTheme, ivAddCover, ivCover, selectTime, submit, tvPublic);
    }
    // Reached only through a break. For example, if select_time is absent, the twelve earlier
    // lookups succeed, id holds select_time's id, and the message ends with its name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
