/*
 * Binds the item_list_wallpaper layout, whose root is a CardView holding two ImageViews. inflate
 * builds the tree, adds it to a parent if asked, and calls bind. bind finds both image views by id
 * in order and, if both exist, stores them with the root. If either is missing, it throws an
 * exception naming that id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemListWallpaperBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView itemWallpaperImage;

    @NonNull
    public final ImageView itemWallpaperImageGroup;

    private ItemListWallpaperBinding(@NonNull CardView rootView,
            @NonNull ImageView itemWallpaperImage, @NonNull ImageView itemWallpaperImageGroup) {
        this.rootView = rootView;
        this.itemWallpaperImage = itemWallpaperImage;
        this.itemWallpaperImageGroup = itemWallpaperImageGroup;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here. Adding happens below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListWallpaperBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: a layout without item_wallpaper_image stops at the first check with id set to
        // that id. The second lookup never runs.
        missingId: {
            id = R.id.item_wallpaper_image;
            ImageView itemWallpaperImage = rootView.findViewById(id);
            if (itemWallpaperImage == null) {
                break missingId;
            }

            id = R.id.item_wallpaper_image_group;
            ImageView itemWallpaperImageGroup = rootView.findViewById(id);
            if (itemWallpaperImageGroup == null) {
                break missingId;
            }

            // The root is cast to CardView only after both views are found, and a root of another
            // class throws ClassCastException.
            return new ItemListWallpaperBinding((CardView) rootView, itemWallpaperImage,
                    itemWallpaperImageGroup);
        }
        // Runs only after a break, with id still holding the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
