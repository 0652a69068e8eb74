/*
 * View-type codes returned by ITask.taskType() and checked by the adapter; the annotation exists
 * only in source.
 */
package com.caldebex.photon.ui.novicetask;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TaskType {
    //头部
    int TYPE_HEADER = 0;
    //类别条目
    int TYPE_CATEGORY = 1;
    //新手任务
    int TYPE_NOVICE = 2;
    //累计任务
    int TYPE_ACCUMULATE = 4;
}
