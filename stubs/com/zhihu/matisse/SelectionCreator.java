// Stand-in for the Matisse fork (com.zhihu.matisse.SelectionCreator), written from its callers.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.ui.widget.CropImageView;
import com.zhihu.matisse.listener.OnNextStepListener;

import java.util.ArrayList;
import java.util.Set;

/** Sets the shared SelectionSpec and starts the picker activity. */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final SelectionSpec mSpec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mSpec = SelectionSpec.getCleanInstance();
        mSpec.mimeTypeSet = mimeTypes;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        mSpec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        mSpec.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mSpec.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        mSpec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        mSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null");
        }
        mSpec.filters.add(filter);
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("spanCount cannot be less than 1");
        }
        mSpec.spanCount = spanCount;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        mSpec.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mSpec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        mSpec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mSpec.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator setUploadType(int uploadType) {
        mSpec.uploadType = uploadType;
        return this;
    }

    public SelectionCreator isClean(boolean isClean) {
        mSpec.isClean = isClean;
        return this;
    }

    public SelectionCreator setOnNextStepListener(OnNextStepListener listener) {
        mSpec.onNextStepListener = listener;
        return this;
    }

    public SelectionCreator isCrop(boolean isCrop) {
        mSpec.isCrop = isCrop;
        return this;
    }

    public SelectionCreator cropStyle(CropImageView.Style style) {
        mSpec.cropStyle = style;
        return this;
    }

    public SelectionCreator isCropSaveRectangle(boolean isCropSaveRectangle) {
        mSpec.isCropSaveRectangle = isCropSaveRectangle;
        return this;
    }

    public SelectionCreator cropFocusWidth(int width) {
        mSpec.cropFocusWidth = width;
        return this;
    }

    public SelectionCreator cropFocusHeight(int height) {
        mSpec.cropFocusHeight = height;
        return this;
    }

    /** Starts {@code activityClass} (the picker) for a result. */
    public void forResult(int requestCode, Class<?> activityClass) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, activityClass), requestCode);
    }

    /** Starts {@code activityClass} (the picker) for a result, handing on the publishing context. */
    public void forResult(int requestCode, Class<?> activityClass, String from, String tagName, String groupName,
                          String groupNickName) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("SchemaPublishPthoto", from);
        intent.putExtra("tag_name", tagName);
        intent.putExtra("group_name", groupName);
        intent.putExtra("group_nick_name", groupNickName);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Starts the picker with {@code selected} already checked. */
    public void startActivityForResult(ArrayList<Item> selected, Class<?> activityClass, int requestCode) {
        startActivityForResult(selected, activityClass, requestCode, null, null, null, null);
    }

    /** Starts the picker with {@code selected} checked and the publishing context it hands on. */
    public void startActivityForResult(ArrayList<Item> selected, Class<?> activityClass, int requestCode, String from,
                                       String groupName, String groupNickName, String tagName) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, activityClass);
        intent.putParcelableArrayListExtra("selected_items", selected);
        intent.putExtra("SchemaPublishPthoto", from);
        intent.putExtra("group_name", groupName);
        intent.putExtra("group_nick_name", groupNickName);
        intent.putExtra("tag_name", tagName);
        activity.startActivityForResult(intent, requestCode);
    }
}
