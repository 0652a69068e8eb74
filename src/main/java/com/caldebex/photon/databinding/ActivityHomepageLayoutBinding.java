/*
 * Binds the homepage layout's views to typed final fields, so callers can reach them without
 * repeated lookups. Callers either call one of the two inflate methods, both of which end in bind,
 * or pass an already inflated root straight to bind. bind looks up each required child by id in a
 * fixed order. It either builds the binding through the private constructor or throws an exception
 * that names the first id it could not find. The root itself is exposed both through getRoot and
 * as homepageRefresh, so the two always refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.VerticalSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ActivityHomepageLayoutBinding implements ViewBinding {
    @NonNull
    private final VerticalSwipeRefreshLayout rootView;

    @NonNull
    public final ImageView actionbarMore;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView changebg;

    @NonNull
    public final View homePageLayerBar;

    @NonNull
    public final View homePageLayerHead;

    @NonNull
    public final AppBarLayout homepageActionbar;

    @NonNull
    public final FloatingActionButton homepagePublicBtn;

    /**
     * bind does not find this by id: it fills it with the root view itself, cast to this type.
     */
    @NonNull
    public final VerticalSwipeRefreshLayout homepageRefresh;

    @NonNull
    public final ImageView homepageShare;

    @NonNull
    public final TabLayout homepageTabLayout;

    @NonNull
    public final Toolbar homepageToolbar;

    @NonNull
    public final ViewPager homepageViewpager;

    @NonNull
    public final LinearLayout noWorkTipsContainer;

    @NonNull
    public final TextView toolNickname;

    @NonNull
    public final LinearLayout toolRightLl;

    /**
     * Only stores references. All lookups, null checks and casts happen in bind before this runs,
     * so no field is ever null.
     */
    private ActivityHomepageLayoutBinding(@NonNull VerticalSwipeRefreshLayout rootView,
            @NonNull ImageView actionbarMore, @NonNull ImageView back, @NonNull TextView changebg,
            @NonNull View homePageLayerBar, @NonNull View homePageLayerHead,
            @NonNull AppBarLayout homepageActionbar,
            @NonNull FloatingActionButton homepagePublicBtn,
            @NonNull VerticalSwipeRefreshLayout homepageRefresh, @NonNull ImageView homepageShare,
            @NonNull TabLayout homepageTabLayout, @NonNull Toolbar homepageToolbar,
            @NonNull ViewPager homepageViewpager, @NonNull LinearLayout noWorkTipsContainer,
            @NonNull TextView toolNickname, @NonNull LinearLayout toolRightLl) {
        this.rootView = rootView;
        this.actionbarMore = actionbarMore;
        this.back = back;
        this.changebg = changebg;
        this.homePageLayerBar = homePageLayerBar;
        this.homePageLayerHead = homePageLayerHead;
        this.homepageActionbar = homepageActionbar;
        this.homepagePublicBtn = homepagePublicBtn;
        this.homepageRefresh = homepageRefresh;
        this.homepageShare = homepageShare;
        this.homepageTabLayout = homepageTabLayout;
        this.homepageToolbar = homepageToolbar;
        this.homepageViewpager = homepageViewpager;
        this.noWorkTipsContainer = noWorkTipsContainer;
        this.toolNickname = toolNickname;
        this.toolRightLl = toolRightLl;
    }

    @Override
    @NonNull
    public VerticalSwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomepageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomepageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from that parent, while attaching is done explicitly below. When attachToParent is true,
        // parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_homepage_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomepageLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break out of the labeled block it still holds
        // the view that was missing. Lookups stop at the first failure, so only that one view is
        // reported.
        int id;
        missingId: {
            id = R.id.actionbar_more;
            ImageView actionbarMore = rootView.findViewById(id);
            if (actionbarMore == null) {
                break missingId;
            }

            // This id comes from the com.valvarel.pixbe R class rather than the photon one; the
            // lookup succeeds only if that id is the one actually assigned to the view in this
            // layout.
            id = com.valvarel.pixbe.R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.changebg;
            TextView changebg = rootView.findViewById(id);
            if (changebg == null) {
                break missingId;
            }

            id = R.id.home_page_layer_bar;
            View homePageLayerBar = rootView.findViewById(id);
            if (homePageLayerBar == null) {
                break missingId;
            }

            id = R.id.home_page_layer_head;
            View homePageLayerHead = rootView.findViewById(id);
            if (homePageLayerHead == null) {
                break missingId;
            }

            id = R.id.homepage_actionbar;
            AppBarLayout homepageActionbar = rootView.findViewById(id);
            if (homepageActionbar == null) {
                break missingId;
            }

            id = R.id.homepage_public_btn;
            FloatingActionButton homepagePublicBtn = rootView.findViewById(id);
            if (homepagePublicBtn == null) {
                break missingId;
            }

            // The root doubles as the refresh layout. If the inflated root is not a
            // VerticalSwipeRefreshLayout, this cast throws ClassCastException instead of the
            // missing-view error, and it does so before the remaining lookups run.
            VerticalSwipeRefreshLayout homepageRefresh = (VerticalSwipeRefreshLayout) rootView;

            id = R.id.homepage_share;
            ImageView homepageShare = rootView.findViewById(id);
            if (homepageShare == null) {
                break missingId;
            }

            id = R.id.homepage_tab_layout;
            TabLayout homepageTabLayout = rootView.findViewById(id);
            if (homepageTabLayout == null) {
                break missingId;
            }

            id = R.id.homepage_toolbar;
            Toolbar homepageToolbar = rootView.findViewById(id);
            if (homepageToolbar == null) {
                break missingId;
            }

            id = R.id.homepage_viewpager;
            ViewPager homepageViewpager = rootView.findViewById(id);
            if (homepageViewpager == null) {
                break missingId;
            }

            id = R.id.no_work_tips_container;
            LinearLayout noWorkTipsContainer = rootView.findViewById(id);
            if (noWorkTipsContainer == null) {
                break missingId;
            }

            id = R.id.tool_nickname;
            TextView toolNickname = rootView.findViewById(id);
            if (toolNickname == null) {
                break missingId;
            }

            id = R.id.tool_right_ll;
            LinearLayout toolRightLl = rootView.findViewById(id);
            if (toolRightLl == null) {
                break missingId;
            }

            // Reached only when all fourteen id lookups succeeded. The root is passed twice, once
            // as rootView and once as homepageRefresh.
            return new ActivityHomepageLayoutBinding((VerticalSwipeRefreshLayout) rootView,
                    actionbarMore, back, changebg, homePageLayerBar, homePageLayerHead,
                    homepageActionbar, homepagePublicBtn, homepageRefresh, homepageShare,
                    homepageTabLayout, homepageToolbar, homepageViewpager, noWorkTipsContainer,
                    toolNickname, toolRightLl);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // resource name for the message. For example, a layout without tool_right_ll fails here
        // after the thirteen earlier lookups have succeeded, and the message names tool_right_ll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
