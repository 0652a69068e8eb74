// Stand-in for the Matisse fork (com.zhihu.matisse.internal.entity.SelectionSpec), written from its callers.
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.ui.widget.CropImageView;
import com.zhihu.matisse.listener.OnItemCheckedListener;
import com.zhihu.matisse.listener.OnNextStepListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The shared settings of the picker, set by a SelectionCreator and read by the picker screens. */
public final class SelectionSpec {

    private static SelectionSpec sInstance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet = MimeType.ofAll();
    public boolean showSingleMediaType;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public boolean countable;
    public int maxSelectable = 1;
    public List<Filter> filters = new ArrayList<>();
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int spanCount = 3;
    public int gridExpectedSize;
    public float thumbnailScale = 0.5f;
    /**
     * Null by default in this stub, so callers must handle a missing engine; Matisse's reset puts
     * a GlideEngine here.
     */
    public ImageEngine imageEngine;
    /** What a pick is for: 1 upload, 2 crop (avatar), 3 scan, 4 reselect, 5 single pick. */
    public int uploadType;
    /** The grid position to reopen the picker at. */
    public int currentPosition;
    public OnNextStepListener onNextStepListener;
    public OnItemCheckedListener onItemCheckedListener;
    public boolean exitEdit;
    public boolean isContest;
    public boolean isClean;
    public boolean isCrop;
    public CropImageView.Style cropStyle = CropImageView.Style.RECTANGLE;
    public boolean isCropSaveRectangle;
    public int cropFocusWidth;
    public int cropFocusHeight;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return sInstance;
    }

    /** Resets every setting and returns the spec. */
    public static SelectionSpec getCleanInstance() {
        // Swaps in a new object, so a spec fetched earlier keeps its old settings; Matisse resets
        // the fields of the one shared instance instead.
        sInstance = new SelectionSpec();
        return sInstance;
    }

    public boolean singleSelectionModeEnabled() {
        return !countable && maxSelectable == 1;
    }

    public boolean onlyShowImages() {
        return showSingleMediaType && MimeType.ofImage().containsAll(mimeTypeSet);
    }

    public boolean onlyShowVideos() {
        return showSingleMediaType && MimeType.ofVideo().containsAll(mimeTypeSet);
    }
}
