/*
 * Renders lists of TagVo as tag views, each showing a name and an optional icon loaded with Glide,
 * inside a container. The CustomTagContainer variant adds every tag and hides itself when there
 * are none. The deprecated LinearLayout variant measures each tag and adds only those that fit the
 * width. If all tags fit, it shrinks the container to the width used by putting it back in its
 * parent with new params. Both share initView, getLayoutParams and measureWidth.
 */
package com.caldebex.photon.utils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.databinding.ItemTagBinding;
import com.caldebex.photon.digitalcollection.model.pojo.TagVo;
import com.caldebex.photon.widget.CustomTagContainer;

import java.util.List;

public class DigitalTagsUtils {

    public static void showTags(CustomTagContainer container, List<TagVo> tagEntityList) {
        container.removeAllViews();
        // Old tag views are already removed, so an empty or null list leaves a hidden, empty
        // container.
        if (null == tagEntityList || tagEntityList.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        for(int i = 0; i < tagEntityList.size(); i++) {
            // Inflated with the application context and no parent; the layout params are supplied
            // at addView.
            ItemTagBinding binding = ItemTagBinding.inflate(LayoutInflater.from(PhotonApplication.mInstance), null, false);
            initView(tagEntityList.get(i), binding);
            LinearLayout.LayoutParams params = getLayoutParams(i);
            container.addView(binding.getRoot(), params);
        }
    }

    @Deprecated
    public static void showTags(LinearLayout container, List<TagVo> tagEntityList) {
        showTags(container, tagEntityList, -1);
    }

    @Deprecated
    public static void showTags(LinearLayout container, List<TagVo> tagEntityList, int containWidth) {
        container.removeAllViews();
        if (null == tagEntityList || tagEntityList.isEmpty()) {
            return;
        }

        int childLeft = container.getPaddingLeft();
        ItemTagBinding binding;
        LinearLayout.LayoutParams params;
        int childWidth;
        // -1 means use the current width; before layout that width is 0, so the first tag already
        // meets the limit and none are added.
        if (containWidth == -1) {
            containWidth = container.getWidth();
        }
        for(int i = 0; i < tagEntityList.size(); i++) {
            binding = ItemTagBinding.inflate(LayoutInflater.from(PhotonApplication.mInstance), null, false);
            initView(tagEntityList.get(i), binding);
            params = getLayoutParams(i);
            childWidth = measureWidth(binding);
            // Running right edge, made of left padding plus each tag's margin and width; with no
            // padding, an 80 px tag and a 60 px tag with an 18 px margin give 80, then 158.
            childLeft += params.leftMargin + childWidth;
            LogUtils.dTag("TAG_LIST_TEXT", "containerWidth = " + containWidth, " childLeft = " + childLeft, " item width = " + childWidth);
            // The first tag that reaches the width stops the loop, so no later tag is added even
            // if it is narrower.
            if (childLeft >= containWidth) {
                break;
            }
            container.addView(binding.getRoot(), params);
        }

        // True only when the loop finished without breaking, that is, when every tag fit.
        if (childLeft < containWidth) {
            ViewGroup parent = (ViewGroup) container.getParent();
            if (null == parent) {
                return;
            }
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            // The new width includes the left padding but not the right padding.
            lp.width = childLeft;

            int position = -1;
            for(int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child == container) {
                    position = i;
                    break;
                }
            }

            // Removing the container and re-adding it at the same index applies the new params
            // while keeping its place among siblings.
            if (position != -1) {
                parent.removeView(container);
                parent.addView(container, position, lp);
                parent.postInvalidate();
            }
        }
    }

    private static int measureWidth(ItemTagBinding binding) {
        // UNSPECIFIED lets the tag measure at its natural width, with no limit from the container.
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.getRoot().measure(w, h);
        return binding.getRoot().getMeasuredWidth();
    }

    private static LinearLayout.LayoutParams getLayoutParams(int pos) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first tag sits flush left; each later tag gets a 6 dp gap.
        if (pos == 0) {
            params.leftMargin = 0;
        } else {
            params.leftMargin = SizeUtils.dp2px(6);
        }
        return params;
    }

    private static void initView(TagVo tagEntity, ItemTagBinding binding) {
        binding.itemTypeText.setText(tagEntity.getName());
        String tagUrl = tagEntity.getIcon();
        // With no icon URL, the icon is hidden and only the text shows.
        if (TextUtils.isEmpty(tagUrl)) {
            binding.itemTypeIcon.setVisibility(View.GONE);
        } else {
            binding.itemTypeIcon.setVisibility(View.VISIBLE);
            Glide.with(binding.itemTypeIcon).load(tagUrl).into(binding.itemTypeIcon);
        }
    }

    public static class TagEntity {
        public String tagUrl;
        public String tagName;

        public TagEntity() {
        }

        public TagEntity(String tagUrl, String tagName) {
            this.tagUrl = tagUrl;
            this.tagName = tagName;
        }
    }
}
