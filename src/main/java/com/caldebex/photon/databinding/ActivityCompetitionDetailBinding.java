/*
 * Binds the competition detail layout, whose root is a PixSwipeRefreshLayout, to typed references
 * for its app bar, cover and avatar images, text labels, tab strip and ViewPager, toolbar,
 * floating button and MultiStateView. Both inflate overloads end in bind, which searches the root
 * for each child by id in a fixed order and stops at the first miss, throwing a
 * NullPointerException that names that id. Only when every lookup succeeds does it pass all views
 * to the private constructor, so a built instance never holds a null field. The refresh layout is
 * the root itself, exposed both as getRoot() and as competitionRefresh.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.contest.ContestTitleView;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityCompetitionDetailBinding implements ViewBinding {
    @NonNull
    private final PixSwipeRefreshLayout rootView;

    @NonNull
    public final TextView competionTips;

    @NonNull
    public final AppBarLayout competitionAppBar;

    @NonNull
    public final MultiImageView competitionAvatar;

    @NonNull
    public final ImageView competitionBack;

    @NonNull
    public final ImageView competitionCover;

    @NonNull
    public final TextView competitionDesc;

    @NonNull
    public final FloatingActionButton competitionFloatBtn;

    @NonNull
    public final LinearLayout competitionInfoLayout;

    @NonNull
    public final TextView competitionLookMore;

    @NonNull
    public final TextView competitionName;

    /**
     * Found by id in bind like the other children; the binding makes no link between this pager
     * and competitionTab, so any pairing is up to the caller.
     */
    @NonNull
    public final ViewPager competitionPage;

    /**
     * Not found by id: bind assigns the cast root here, so no missing-view error can come from
     * this field.
     */
    @NonNull
    public final PixSwipeRefreshLayout competitionRefresh;

    @NonNull
    public final CoordinatorLayout competitionRoot;

    @NonNull
    public final ImageView competitionShare;

    @NonNull
    public final TextView competitionSponsor;

    @NonNull
    public final TextView competitionState;

    @NonNull
    public final TextView competitionSubmit;

    @NonNull
    public final TextView competitionSubmitRight;

    @NonNull
    public final TabLayout competitionTab;

    @NonNull
    public final ContestTitleView competitionTitle;

    @NonNull
    public final Toolbar competitionToolbar;

    @NonNull
    public final TextView competitionToolbarTitle;

    /**
     * Declared as plain View, so only View methods are available on it without a cast; the same
     * holds for divideModify and tipsDivder.
     */
    @NonNull
    public final View competitionV1;

    @NonNull
    public final TextView createContest;

    @NonNull
    public final View divideModify;

    @NonNull
    public final ImageView iconCollect;

    @NonNull
    public final LinearLayout llSubmit;

    /**
     * Found by id like the other children; the binding only holds this MultiStateView and sets no
     * state on it.
     */
    @NonNull
    public final MultiStateView stateview;

    @NonNull
    public final View tipsDivder;

    /**
     * Private so instances come only from bind, which has checked every argument for null before
     * calling it.
     */
    private ActivityCompetitionDetailBinding(@NonNull PixSwipeRefreshLayout rootView,
            @NonNull TextView competionTips, @NonNull AppBarLayout competitionAppBar,
            @NonNull MultiImageView competitionAvatar, @NonNull ImageView competitionBack,
            @NonNull ImageView competitionCover, @NonNull TextView competitionDesc,
            @NonNull FloatingActionButton competitionFloatBtn,
            @NonNull LinearLayout competitionInfoLayout, @NonNull TextView competitionLookMore,
            @NonNull TextView competitionName, @NonNull ViewPager competitionPage,
            @NonNull PixSwipeRefreshLayout competitionRefresh,
            @NonNull CoordinatorLayout competitionRoot, @NonNull ImageView competitionShare,
            @NonNull TextView competitionSponsor, @NonNull TextView competitionState,
            @NonNull TextView competitionSubmit, @NonNull TextView competitionSubmitRight,
            @NonNull TabLayout competitionTab, @NonNull ContestTitleView competitionTitle,
            @NonNull Toolbar competitionToolbar, @NonNull TextView competitionToolbarTitle,
            @NonNull View competitionV1, @NonNull TextView createContest,
            @NonNull View divideModify, @NonNull ImageView iconCollect,
            @NonNull LinearLayout llSubmit, @NonNull MultiStateView stateview,
            @NonNull View tipsDivder) {
        // Plain field copies; the binding keeps no other state, so each instance is fixed to the
        // views found in one bind call.
        this.rootView = rootView;
        this.competionTips = competionTips;
        this.competitionAppBar = competitionAppBar;
        this.competitionAvatar = competitionAvatar;
        this.competitionBack = competitionBack;
        this.competitionCover = competitionCover;
        this.competitionDesc = competitionDesc;
        this.competitionFloatBtn = competitionFloatBtn;
        this.competitionInfoLayout = competitionInfoLayout;
        this.competitionLookMore = competitionLookMore;
        this.competitionName = competitionName;
        this.competitionPage = competitionPage;
        this.competitionRefresh = competitionRefresh;
        this.competitionRoot = competitionRoot;
        this.competitionShare = competitionShare;
        this.competitionSponsor = competitionSponsor;
        this.competitionState = competitionState;
        this.competitionSubmit = competitionSubmit;
        this.competitionSubmitRight = competitionSubmitRight;
        this.competitionTab = competitionTab;
        this.competitionTitle = competitionTitle;
        this.competitionToolbar = competitionToolbar;
        this.competitionToolbarTitle = competitionToolbarTitle;
        this.competitionV1 = competitionV1;
        this.createContest = createContest;
        this.divideModify = divideModify;
        this.iconCollect = iconCollect;
        this.llSubmit = llSubmit;
        this.stateview = stateview;
        this.tipsDivder = tipsDivder;
    }

    @Override
    @NonNull
    public PixSwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-specific layout params and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the inflater build layout params for that parent while
        // still returning the layout root itself. Attaching by hand afterwards requires parent to
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_competition_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does the checking for both overloads, so inflate never returns a binding with a
        // missing view.
        return bind(root);
    }

    @NonNull
    public static ActivityCompetitionDetailBinding bind(@NonNull View rootView) {

        // Holds the id of the lookup in progress; after a break it is the id of the view that was
        // not found.
        int id;
        // Labeled block used as a jump: any break missingId skips the return and lands on the
        // throw after the block, so the remaining lookups never run.
        missingId: {
            // Lookups follow the constructor's parameter order. For example, if competition_desc
            // is absent, the four earlier views are found, id is left at the competition_desc id,
            // and nothing after it is searched.
            id = com.valvarel.pixbe.R.id.competion_tips;
            TextView competionTips = rootView.findViewById(id);
            if (competionTips == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_appBar;
            // The generic findViewById result is cast on assignment, so a view of another class
            // under this id throws ClassCastException rather than the missing-view error.
            AppBarLayout competitionAppBar = rootView.findViewById(id);
            if (competitionAppBar == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_avatar;
            // Only the presence of this MultiImageView under its id is checked here; its content
            // is left to the caller.
            MultiImageView competitionAvatar = rootView.findViewById(id);
            if (competitionAvatar == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_back;
            ImageView competitionBack = rootView.findViewById(id);
            if (competitionBack == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_cover;
            ImageView competitionCover = rootView.findViewById(id);
            if (competitionCover == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_desc;
            TextView competitionDesc = rootView.findViewById(id);
            if (competitionDesc == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_floatBtn;
            FloatingActionButton competitionFloatBtn = rootView.findViewById(id);
            if (competitionFloatBtn == null) {
                break missingId;
            }

            id = R.id.competition_info_layout;
            LinearLayout competitionInfoLayout = rootView.findViewById(id);
            if (competitionInfoLayout == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_look_more;
            TextView competitionLookMore = rootView.findViewById(id);
            if (competitionLookMore == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_name;
            TextView competitionName = rootView.findViewById(id);
            if (competitionName == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_page;
            ViewPager competitionPage = rootView.findViewById(id);
            if (competitionPage == null) {
                break missingId;
            }

            // No lookup is needed because the root is the refresh layout, so this step cannot fail
            // and leaves id unchanged. A root of another type throws ClassCastException here
            // instead of the missing-view error.
            PixSwipeRefreshLayout competitionRefresh = (PixSwipeRefreshLayout) rootView;

            id = com.valvarel.pixbe.R.id.competition_root;
            // findViewById searches the whole subtree under the root, so this CoordinatorLayout
            // and the views after it need not be direct children of the refresh layout.
            CoordinatorLayout competitionRoot = rootView.findViewById(id);
            if (competitionRoot == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_share;
            ImageView competitionShare = rootView.findViewById(id);
            if (competitionShare == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_sponsor;
            TextView competitionSponsor = rootView.findViewById(id);
            if (competitionSponsor == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_state;
            TextView competitionState = rootView.findViewById(id);
            if (competitionState == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_submit;
            TextView competitionSubmit = rootView.findViewById(id);
            if (competitionSubmit == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_submit_right;
            TextView competitionSubmitRight = rootView.findViewById(id);
            if (competitionSubmitRight == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_tab;
            TabLayout competitionTab = rootView.findViewById(id);
            if (competitionTab == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_title;
            ContestTitleView competitionTitle = rootView.findViewById(id);
            if (competitionTitle == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_toolbar;
            Toolbar competitionToolbar = rootView.findViewById(id);
            if (competitionToolbar == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.competition_toolbar_title;
            TextView competitionToolbarTitle = rootView.findViewById(id);
            if (competitionToolbarTitle == null) {
                break missingId;
            }

            id = R.id.competition_v1;
            View competitionV1 = rootView.findViewById(id);
            if (competitionV1 == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.create_contest;
            TextView createContest = rootView.findViewById(id);
            if (createContest == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.divide_modify;
            View divideModify = rootView.findViewById(id);
            if (divideModify == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.icon_collect;
            ImageView iconCollect = rootView.findViewById(id);
            if (iconCollect == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.ll_submit;
            LinearLayout llSubmit = rootView.findViewById(id);
            if (llSubmit == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.stateview;
            MultiStateView stateview = rootView.findViewById(id);
            if (stateview == null) {
                break missingId;
            }

            // Last lookup; once it passes, all 28 searched views are known to exist.
            id = com.valvarel.pixbe.R.id.tips_divder;
            View tipsDivder = rootView.findViewById(id);
            if (tipsDivder == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null; rootView is cast again for the
            // root field, giving the same object passed as competitionRefresh.
            return new ActivityCompetitionDetailBinding((PixSwipeRefreshLayout) rootView, competionTips, competitionAppBar, competitionAvatar, competitionBack, competitionCover, competitionDesc, competitionFloatBtn, competitionInfoLayout, competitionLookMore, competitionName, competitionPage, competitionRefresh, competitionRoot, competitionShare, competitionSponsor, competitionState, competitionSubmit, competitionSubmitRight, competitionTab, competitionTitle, competitionToolbar, competitionToolbarTitle, competitionV1, createContest, divideModify, iconCollect, llSubmit, stateview, tipsDivder);
        }
        // getResourceName maps the int id back to its full package:type/entry name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at bind time surfaces a layout that lacks a required view immediately, instead
        // of as a null dereference when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
