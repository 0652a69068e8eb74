/*
 * Holds typed references to the tag gallery layout's views so callers can use fields instead of
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each view by id and either returns an instance with every field set or throws, naming the first
 * view it could not find. The root is a VerticalSwipeRefreshLayout that is exposed twice, through
 * getRoot() and the swipeRefreshLayout field, and both refer to the same object.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityTagGalleryBinding implements ViewBinding {
  /**
   * Backs getRoot(). It is the same instance as swipeRefreshLayout, because bind fills both from
   * the view it is given.
   */
  @NonNull
  private final VerticalSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backShare;

  /**
   * This field is not found by id. bind casts the root view into it, so it always equals
   * getRoot().
   */
  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tagGalleryDesc;

  @NonNull
  public final TextView tagGalleryName;

  @NonNull
  public final TabLayout tagGalleryTabLayout;

  @NonNull
  public final ViewPager tagGalleryViewPager;

  @NonNull
  public final TextView tagGalleryWork;

  @NonNull
  public final FloatingActionButton tagUploadBtn;

  @NonNull
  public final Toolbar toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes an argument only
   * after its lookup has succeeded.
   */
  private ActivityTagGalleryBinding(@NonNull VerticalSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backBtn, @NonNull ImageView backShare,
      @NonNull VerticalSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tagGalleryDesc,
      @NonNull TextView tagGalleryName, @NonNull TabLayout tagGalleryTabLayout,
      @NonNull ViewPager tagGalleryViewPager, @NonNull TextView tagGalleryWork,
      @NonNull FloatingActionButton tagUploadBtn, @NonNull Toolbar toolbarLayout,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.backShare = backShare;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagGalleryDesc = tagGalleryDesc;
    this.tagGalleryName = tagGalleryName;
    this.tagGalleryTabLayout = tagGalleryTabLayout;
    this.tagGalleryViewPager = tagGalleryViewPager;
    this.tagGalleryWork = tagGalleryWork;
    this.tagUploadBtn = tagUploadBtn;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public VerticalSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's layout params; attachToParent
   * only decides whether the root is added to it afterwards.
   */
  @NonNull
  public static ActivityTagGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching. LayoutInflater returns the parent
    // instead of the layout root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_tag_gallery, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout. Lookups run in field order and stop at the first
   * failure, so the error names only that one id.
   */
  @NonNull
  public static ActivityTagGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Every failed check breaks out of this block and skips the return. Any code after the block
    // therefore runs only with id holding the view that was not found.
    missingId: {
      // Some ids come from com.valvarel.pixbe.R and others from com.caldebex.photon.R, so
      // renaming an id means checking which R class the lookup uses.
      id = com.valvarel.pixbe.R.id.appbarLayout;
      // findViewById checks rootView itself and then its descendants, and returns the first view
      // with a matching id.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_share;
      ImageView backShare = rootView.findViewById(id);
      if (backShare == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself. The cast throws ClassCastException if
      // bind is given a view of another type.
      VerticalSwipeRefreshLayout swipeRefreshLayout = (VerticalSwipeRefreshLayout) rootView;

      id = R.id.tag_gallery_desc;
      TextView tagGalleryDesc = rootView.findViewById(id);
      if (tagGalleryDesc == null) {
        break missingId;
      }

      id = R.id.tag_gallery_name;
      TextView tagGalleryName = rootView.findViewById(id);
      if (tagGalleryName == null) {
        break missingId;
      }

      id = R.id.tag_gallery_tab_layout;
      TabLayout tagGalleryTabLayout = rootView.findViewById(id);
      if (tagGalleryTabLayout == null) {
        break missingId;
      }

      id = R.id.tag_gallery_view_pager;
      ViewPager tagGalleryViewPager = rootView.findViewById(id);
      if (tagGalleryViewPager == null) {
        break missingId;
      }

      id = R.id.tag_gallery_work;
      TextView tagGalleryWork = rootView.findViewById(id);
      if (tagGalleryWork == null) {
        break missingId;
      }

      id = R.id.tag_upload_btn;
      FloatingActionButton tagUploadBtn = rootView.findViewById(id);
      if (tagUploadBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      Toolbar toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityTagGalleryBinding((VerticalSwipeRefreshLayout) rootView, appbarLayout,
          backBtn, backShare, swipeRefreshLayout, tagGalleryDesc, tagGalleryName, tagGalleryTabLayout,
          tagGalleryViewPager, tagGalleryWork, tagUploadBtn, toolbarLayout, toolbarTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id does not belong to a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
