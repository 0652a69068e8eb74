/*
 * Shows a preview of up to two image URLs inside a frame that holds one inflated layout. init
 * inflates that layout once and caches its image and play-icon children. setImages chooses between
 * a single large image and a two-image stacked arrangement, loading each URL through GlideArms
 * with the same placeholder and error drawable. It also shows a play overlay when postType is 1.
 * setOrderStyle can be called after construction to shrink the inflated root to 60dp square and
 * the two stacked images to 42dp with 3dp corners.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.caldebex.photon.R;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MessageImageView extends FrameLayout {

    private ImageView imageOne;
    private RoundedImageView imageEnd;
    private RoundedImageView imageBottom;

    private ImageView playCenter;
    private ImageView playBottom;
    boolean isOrderStyle = false;

    View view;

    public MessageImageView(Context context) {
        super(context);
        init(context);
    }

    public MessageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this frame as the root but without attaching generates FrameLayout layout
        // params from the layout's root element. setOrderStyle later edits those params. addView
        // then makes the inflated tree the only child.
        view = LayoutInflater.from(context).inflate(R.layout.layout_message_image_view, this, false);
        imageOne = view.findViewById(R.id.message_image_one);
        imageEnd = view.findViewById(R.id.message_image_end);
        imageBottom = view.findViewById(R.id.message_image_bottom);
        playCenter = view.findViewById(R.id.message_image_play_center);
        playBottom = view.findViewById(R.id.message_image_play_bottom);
        addView(view);
    }

    public void setOrderStyle() {
        // Returns before the flag or any size is changed if the layout lacks either stacked image.
        if (imageBottom == null || imageEnd == null) {
            return;
        }
        isOrderStyle = true;
        imageBottom.setCornerRadius(SizeUtils.dp2px(3));
        imageEnd.setCornerRadius(SizeUtils.dp2px(3));


        // Resizes the inflated child, not this frame, so the frame's own layout params are left as
        // the parent set them.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = SizeUtils.dp2px(60);
            layoutParams.height = SizeUtils.dp2px(60);
            view.setLayoutParams(layoutParams);
        }

        ViewGroup.LayoutParams bottomLayoutParam = imageBottom.getLayoutParams();
        if (bottomLayoutParam != null) {
            bottomLayoutParam.height = SizeUtils.dp2px(42);
            bottomLayoutParam.width = SizeUtils.dp2px(42);
            imageBottom.setLayoutParams(bottomLayoutParam);
        }

        ViewGroup.LayoutParams endLayoutParam = imageEnd.getLayoutParams();
        if (endLayoutParam != null) {
            endLayoutParam.height = SizeUtils.dp2px(42);
            endLayoutParam.width = SizeUtils.dp2px(42);
            imageEnd.setLayoutParams(endLayoutParam);
        }

    }

    public void setImages(List<String> images, int postType) {
        // A null or empty list clears every drawable and hides all five children, so nothing from
        // an earlier call stays on screen.
        if (null == images || images.size() == 0) {
            imageOne.setImageDrawable(null);
            imageEnd.setImageDrawable(null);
            imageBottom.setImageDrawable(null);
            imageOne.setVisibility(GONE);
            imageEnd.setVisibility(GONE);
            imageBottom.setVisibility(GONE);
            playCenter.setVisibility(GONE);
            playBottom.setVisibility(GONE);
            return;
        }

        // Exactly one URL uses imageOne alone and hides the stacked pair and its play icon.
        if (images.size() == 1) {
            imageOne.setVisibility(VISIBLE);
            imageEnd.setVisibility(GONE);
            imageBottom.setVisibility(GONE);
            playBottom.setVisibility(GONE);
            GlideArms.with(this)
                    .load(images.get(0))
                    .placeholder(R.drawable.shape_pic_load_bg)
                    .error(R.drawable.shape_pic_load_bg)
                    .into(imageOne);

            // Only postType 1 shows the centered play icon; any other value hides it.
            if (postType == 1) {
                playCenter.setVisibility(VISIBLE);
            } else {
                playCenter.setVisibility(GONE);
            }
        } else {
            // Two or more URLs use only the first two entries; for example, a list of five shows
            // entries 0 and 1 and ignores the rest.
            imageOne.setVisibility(GONE);
            imageEnd.setVisibility(VISIBLE);
            imageBottom.setVisibility(VISIBLE);
            playCenter.setVisibility(GONE);

            // The first URL goes to the bottom image and the second to the end image, so list
            // order decides which image sits where.
            GlideArms.with(this)
                    .load(images.get(0))
                    .placeholder(R.drawable.shape_pic_load_bg)
                    .error(R.drawable.shape_pic_load_bg)
                    .into(imageBottom);
            GlideArms.with(this)
                    .load(images.get(1))
                    .placeholder(R.drawable.shape_pic_load_bg)
                    .error(R.drawable.shape_pic_load_bg)
                    .into(imageEnd);
            if (postType == 1) {
                playBottom.setVisibility(VISIBLE);
            } else {
                playBottom.setVisibility(GONE);
            }
        }
    }
}
