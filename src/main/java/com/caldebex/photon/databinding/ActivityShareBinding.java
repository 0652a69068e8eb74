/*
 * Binds the activity_share layout, whose root must be a LinearLayout, to typed fields for its
 * share rows, close button, container and pager. inflate creates the view tree and hands it to
 * bind. bind checks the eight required IDs in order, from ll_more to viewpager_share, and either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;

public final class ActivityShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llTimeline;

    @NonNull
    public final LinearLayout llWechat;

    @NonNull
    public final LinearLayout llWechatMini;

    @NonNull
    public final LinearLayout llWeibo;

    @NonNull
    public final ImageView shareClose;

    @NonNull
    public final FrameLayout shareParent;

    /**
     * The view under viewpager_share must be an androidx ViewPager or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ViewPager viewpagerShare;

    private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore,
            @NonNull LinearLayout llTimeline, @NonNull LinearLayout llWechat,
            @NonNull LinearLayout llWechatMini, @NonNull LinearLayout llWeibo,
            @NonNull ImageView shareClose, @NonNull FrameLayout shareParent,
            @NonNull ViewPager viewpagerShare) {
        this.rootView = rootView;
        this.llMore = llMore;
        this.llTimeline = llTimeline;
        this.llWechat = llWechat;
        this.llWechatMini = llWechatMini;
        this.llWeibo = llWeibo;
        this.shareClose = shareClose;
        this.shareParent = shareParent;
        this.viewpagerShare = viewpagerShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        // attachToParent true with a null parent fails at this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View rootView) {
        int id;
        // Each check records its ID in id before the lookup, so falling out of this labeled block
        // leaves id on the first view that was null.
        missingId: {
            // All IDs except share_parent come from com.valvarel.pixbe.R; share_parent comes from
            // com.caldebex.photon.R.
            id = com.valvarel.pixbe.R.id.ll_more;
            LinearLayout llMore = rootView.findViewById(id);
            if (llMore != null) {
                id = com.valvarel.pixbe.R.id.ll_timeline;
                LinearLayout llTimeline = rootView.findViewById(id);
                if (llTimeline != null) {
                    id = com.valvarel.pixbe.R.id.ll_wechat;
                    LinearLayout llWechat = rootView.findViewById(id);
                    if (llWechat != null) {
                        id = com.valvarel.pixbe.R.id.ll_wechat_mini;
                        LinearLayout llWechatMini = rootView.findViewById(id);
                        if (llWechatMini != null) {
                            id = com.valvarel.pixbe.R.id.ll_weibo;
                            LinearLayout llWeibo = rootView.findViewById(id);
                            if (llWeibo != null) {
                                id = com.valvarel.pixbe.R.id.share_close;
                                ImageView shareClose = rootView.findViewById(id);
                                if (shareClose != null) {
                                    id = R.id.share_parent;
                                    FrameLayout shareParent = rootView.findViewById(id);
                                    if (shareParent != null) {
                                        id = com.valvarel.pixbe.R.id.viewpager_share;
                                        ViewPager viewpagerShare = rootView.findViewById(id);
                                        if (viewpagerShare != null) {
                                            // Reached only with all eight views found; the root is
                                            // cast to LinearLayout here, so a root of another type
                                            // throws ClassCastException.
                                            return new ActivityShareBinding((LinearLayout) rootView, llMore, llTimeline, llWechat, llWechatMini, llWeibo, shareClose, shareParent, viewpagerShare);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if share_close is absent, id still holds com.valvarel.pixbe.R.id.share_close
        // and the message ends with that resource's full name; share_parent and viewpager_share
        // are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
