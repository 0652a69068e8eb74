/*
 * Holds typed references to all views bound from provider_viphome_priceprocotol: a standalone
 * checkbox, a protocol TextView, an llGift container, a tvPaytype label, and three parallel sets
 * named alipay, pixt and wechat, each with a ConstraintLayout, a CheckBox, an ImageView and two
 * TextViews, plus three plain View fields. inflate creates the tree and passes the root to bind,
 * which runs twenty-two lookups in a fixed order and constructs the binding only when all succeed.
 * The fields are public and final, so callers read and change the views directly through them.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ProviderViphomePriceprocotolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Has no alipay, pixt or wechat suffix and is looked up on its own, before the three suffixed
     * CheckBoxes.
     */
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final CheckBox checkboxAlipay;

    @NonNull
    public final CheckBox checkboxPixt;

    /**
     * The three suffixed CheckBoxes are separate views; nothing in this class links their checked
     * states.
     */
    @NonNull
    public final CheckBox checkboxWechat;

    @NonNull
    public final ImageView iconAlipay;

    @NonNull
    public final ImageView iconPixt;

    @NonNull
    public final ImageView iconWechatPay;

    /**
     * The three layout fields are ConstraintLayouts found by id inside the ConstraintLayout root,
     * distinct from rootView unless the root itself carries one of these ids.
     */
    @NonNull
    public final ConstraintLayout layoutAlipay;

    @NonNull
    public final ConstraintLayout layoutPixt;

    @NonNull
    public final ConstraintLayout layoutWechat;

    /**
     * line2, line3 and lineAlipay are typed as View, so their lookups accept any view class with
     * the matching id.
     */
    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View lineAlipay;

    @NonNull
    public final LinearLayout llGift;

    @NonNull
    public final TextView protocol;

    /**
     * The three recommend TextViews are looked up as a block right after protocol, in alipay,
     * pixt, wechat order.
     */
    @NonNull
    public final TextView recommendPayAlipay;

    @NonNull
    public final TextView recommendPayPixt;

    @NonNull
    public final TextView recommendPayWechat;

    @NonNull
    public final TextView tvAlipay;

    @NonNull
    public final TextView tvPaytype;

    @NonNull
    public final TextView tvPixt;

    @NonNull
    public final TextView tvWechatpay;

    /**
     * Parameter order matches the field declarations and the lookup order in bind; many parameters
     * share a type, so two swapped arguments of the same type would still compile and bind the
     * wrong view.
     */
    private ProviderViphomePriceprocotolBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkbox, @NonNull CheckBox checkboxAlipay,
            @NonNull CheckBox checkboxPixt, @NonNull CheckBox checkboxWechat,
            @NonNull ImageView iconAlipay, @NonNull ImageView iconPixt,
            @NonNull ImageView iconWechatPay, @NonNull ConstraintLayout layoutAlipay,
            @NonNull ConstraintLayout layoutPixt, @NonNull ConstraintLayout layoutWechat,
            @NonNull View line2, @NonNull View line3, @NonNull View lineAlipay,
            @NonNull LinearLayout llGift, @NonNull TextView protocol,
            @NonNull TextView recommendPayAlipay, @NonNull TextView recommendPayPixt,
            @NonNull TextView recommendPayWechat, @NonNull TextView tvAlipay,
            @NonNull TextView tvPaytype, @NonNull TextView tvPixt, @NonNull TextView tvWechatpay) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.checkboxAlipay = checkboxAlipay;
        this.checkboxPixt = checkboxPixt;
        this.checkboxWechat = checkboxWechat;
        this.iconAlipay = iconAlipay;
        this.iconPixt = iconPixt;
        this.iconWechatPay = iconWechatPay;
        this.layoutAlipay = layoutAlipay;
        this.layoutPixt = layoutPixt;
        this.layoutWechat = layoutWechat;
        this.line2 = line2;
        this.line3 = line3;
        this.lineAlipay = lineAlipay;
        this.llGift = llGift;
        this.protocol = protocol;
        this.recommendPayAlipay = recommendPayAlipay;
        this.recommendPayPixt = recommendPayPixt;
        this.recommendPayWechat = recommendPayWechat;
        this.tvAlipay = tvAlipay;
        this.tvPaytype = tvPaytype;
        this.tvPixt = tvPixt;
        this.tvWechatpay = tvWechatpay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderViphomePriceprocotolBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderViphomePriceprocotolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root that bind casts; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.provider_viphome_priceprocotol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderViphomePriceprocotolBinding bind(@NonNull View rootView) {
        // Every step writes id first, so after a break id is the id of the lookup that failed, and
        // the lookups after it are never tried.
        int id;
        missingId: {
            id = R.id.checkbox;
            // If a view with this id exists but is not a CheckBox, the generic findViewById
            // assignment throws ClassCastException instead of breaking out.
            CheckBox checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.checkbox_alipay;
            CheckBox checkboxAlipay = rootView.findViewById(id);
            if (checkboxAlipay == null) {
                break missingId;
            }

            id = R.id.checkbox_pixt;
            CheckBox checkboxPixt = rootView.findViewById(id);
            if (checkboxPixt == null) {
                break missingId;
            }

            id = R.id.checkbox_wechat;
            CheckBox checkboxWechat = rootView.findViewById(id);
            if (checkboxWechat == null) {
                break missingId;
            }

            id = R.id.icon_alipay;
            ImageView iconAlipay = rootView.findViewById(id);
            if (iconAlipay == null) {
                break missingId;
            }

            id = R.id.icon_pixt;
            ImageView iconPixt = rootView.findViewById(id);
            if (iconPixt == null) {
                break missingId;
            }

            id = R.id.icon_wechat_pay;
            ImageView iconWechatPay = rootView.findViewById(id);
            if (iconWechatPay == null) {
                break missingId;
            }

            id = R.id.layout_alipay;
            ConstraintLayout layoutAlipay = rootView.findViewById(id);
            if (layoutAlipay == null) {
                break missingId;
            }

            id = R.id.layout_pixt;
            ConstraintLayout layoutPixt = rootView.findViewById(id);
            if (layoutPixt == null) {
                break missingId;
            }

            id = R.id.layout_wechat;
            ConstraintLayout layoutWechat = rootView.findViewById(id);
            if (layoutWechat == null) {
                break missingId;
            }

            id = R.id.line_2;
            // Only the View type is required here, so a missing id is the one thing that can end
            // binding at this step.
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line_3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line_alipay;
            View lineAlipay = rootView.findViewById(id);
            if (lineAlipay == null) {
                break missingId;
            }

            // llGift is the only LinearLayout among the children; any other view class under this
            // id fails the assignment.
            id = R.id.ll_gift;
            LinearLayout llGift = rootView.findViewById(id);
            if (llGift == null) {
                break missingId;
            }

            // protocol and tv_alipay take their ids from com.valvarel.pixbe.R and the rest from
            // the app's R; if the two classes disagree on a value, that lookup misses.
            id = com.valvarel.pixbe.R.id.protocol;
            TextView protocol = rootView.findViewById(id);
            if (protocol == null) {
                break missingId;
            }

            id = R.id.recommend_pay_alipay;
            TextView recommendPayAlipay = rootView.findViewById(id);
            if (recommendPayAlipay == null) {
                break missingId;
            }

            id = R.id.recommend_pay_pixt;
            TextView recommendPayPixt = rootView.findViewById(id);
            if (recommendPayPixt == null) {
                break missingId;
            }

            id = R.id.recommend_pay_wechat;
            TextView recommendPayWechat = rootView.findViewById(id);
            if (recommendPayWechat == null) {
                break missingId;
            }

            // For example, with protocol found but no view carrying this id in the tree, the break
            // happens here and the message is built from this same id.
            id = com.valvarel.pixbe.R.id.tv_alipay;
            TextView tvAlipay = rootView.findViewById(id);
            if (tvAlipay == null) {
                break missingId;
            }

            // A failure here means all sixteen earlier lookups, including the checkboxes, icons
            // and layouts, already succeeded.
            id = R.id.tv_paytype;
            TextView tvPaytype = rootView.findViewById(id);
            if (tvPaytype == null) {
                break missingId;
            }

            id = R.id.tv_pixt;
            TextView tvPixt = rootView.findViewById(id);
            if (tvPixt == null) {
                break missingId;
            }

            id = R.id.tv_wechatpay;
            TextView tvWechatpay = rootView.findViewById(id);
            if (tvWechatpay == null) {
                break missingId;
            }

            // All twenty-two lookups succeeded; the root must still be a ConstraintLayout for this
            // cast to pass.
            return new ProviderViphomePriceprocotolBinding((ConstraintLayout) rootView, checkbox,
                    checkboxAlipay, checkboxPixt, checkboxWechat, iconAlipay, iconPixt,
                    iconWechatPay, layoutAlipay, layoutPixt, layoutWechat, line2, line3, lineAlipay,
                    llGift, protocol, recommendPayAlipay, recommendPayPixt, recommendPayWechat,
                    tvAlipay, tvPaytype, tvPixt, tvWechatpay);
        }
        // Only reached through a break from one of the lookups above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
