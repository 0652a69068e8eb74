/*
 * Turns an inflated item_common_entrance tree into an object with six typed view fields: two
 * ImageViews and four TextViews. inflate creates the tree from the layout and passes its root to
 * bind, and bind can also be given a view that already exists. bind checks the ids in a fixed
 * order and throws a NullPointerException naming the first one it cannot find; otherwise it builds
 * the binding around a LinearLayout root.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemCommonEntranceBinding implements ViewBinding {
    /**
     * Holds the root as a LinearLayout because bind casts the given view to that type before
     * calling the constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemEntranceArrow;

    @NonNull
    public final TextView itemEntranceDesc;

    @NonNull
    public final ImageView itemEntranceIcon;

    @NonNull
    public final TextView itemEntranceRedPoint;

    @NonNull
    public final TextView itemEntranceRedPointNum;

    @NonNull
    public final TextView itemEntranceTitle;

    /**
     * Only reachable from bind, so every argument has passed a null check before it is stored.
     */
    private ItemCommonEntranceBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemEntranceArrow,
            @NonNull TextView itemEntranceDesc, @NonNull ImageView itemEntranceIcon,
            @NonNull TextView itemEntranceRedPoint, @NonNull TextView itemEntranceRedPointNum,
            @NonNull TextView itemEntranceTitle) {
        this.rootView = rootView;
        this.itemEntranceArrow = itemEntranceArrow;
        this.itemEntranceDesc = itemEntranceDesc;
        this.itemEntranceIcon = itemEntranceIcon;
        this.itemEntranceRedPoint = itemEntranceRedPoint;
        this.itemEntranceRedPointNum = itemEntranceRedPointNum;
        this.itemEntranceTitle = itemEntranceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's root; the parent, when
        // given, is used only to build LayoutParams for it.
        View root = inflater.inflate(R.layout.item_common_entrance, parent, false);
        // A true flag with a null parent fails at addView, so callers that want attachment must
        // supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonEntranceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any missing id breaks out of this block to the throw below, and id then holds the id
        // that failed.
        missingId: {
            id = R.id.item_entrance_arrow;
            ImageView itemEntranceArrow = rootView.findViewById(id);
            if (itemEntranceArrow == null) {
                break missingId;
            }

            id = R.id.item_entrance_desc;
            TextView itemEntranceDesc = rootView.findViewById(id);
            if (itemEntranceDesc == null) {
                break missingId;
            }

            id = R.id.item_entrance_icon;
            ImageView itemEntranceIcon = rootView.findViewById(id);
            if (itemEntranceIcon == null) {
                break missingId;
            }

            id = R.id.item_entrance_red_point;
            TextView itemEntranceRedPoint = rootView.findViewById(id);
            if (itemEntranceRedPoint == null) {
                break missingId;
            }

            // Looked up separately from item_entrance_red_point, so both ids must be present.
            // Hiding either view at runtime does not matter, since findViewById still finds views
            // that are not visible.
            id = R.id.item_entrance_red_point_num;
            TextView itemEntranceRedPointNum = rootView.findViewById(id);
            if (itemEntranceRedPointNum == null) {
                break missingId;
            }

            id = R.id.item_entrance_title;
            TextView itemEntranceTitle = rootView.findViewById(id);
            if (itemEntranceTitle == null) {
                break missingId;
            }

            return new ItemCommonEntranceBinding((LinearLayout) rootView, itemEntranceArrow, itemEntranceDesc,
                    itemEntranceIcon, itemEntranceRedPoint, itemEntranceRedPointNum, itemEntranceTitle);
        }
        // getResourceName gives the failing id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
