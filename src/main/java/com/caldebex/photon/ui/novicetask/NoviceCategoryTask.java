package com.caldebex.photon.ui.novicetask;

import android.content.Context;

import com.caldebex.photon.R;

/**
 * A section title row, added only when at least one novice task could be built.
 */
class NoviceCategoryTask implements ITask {
    private Context mContext;

    NoviceCategoryTask(Context context) {
        this.mContext = context;
    }

    @Override
    public int taskType() {
        return 1;
    }

    @Override
    public String taskTitle() {
        return mContext.getString(R.string.task_center_novice_category_title);
    }
}
