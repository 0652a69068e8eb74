/*
 * Holds paging counts plus an optional list and a release-time maximum that defaults to 0.
 */
package com.caldebex.photon.model.bean

import com.caldebex.photon.ui.fragment.event.EventListBean

class EventListResult(var totalPage: Int, var pageFlag: Int, var totalRecord: Int) {

  var list: List<EventListBean>? = null
  var maxReleaseTime: Long = 0L

}
