/*
 * Holds three nullable task lists, null until assigned, plus overDays, which defaults to false.
 */
package com.caldebex.photon.model.bean

import com.caldebex.photon.ui.novicetask.TaskBean

class TaskInfo {
        var everyDayTask: List<TaskBean>? = null
        var newUserTask: List<TaskBean>? = null
        var limitTimeTask: List<TaskBean>? = null
        var overDays = false
    }
