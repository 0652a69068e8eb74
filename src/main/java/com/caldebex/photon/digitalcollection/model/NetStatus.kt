package com.caldebex.photon.digitalcollection.model

/**
 * Status codes for network-loaded pages.
 */
object NetStatus {
  //正常
  const val status_content = 0
  //加载中...
  const val status_loading = 1
  //刷新中。。。
  const val status_refresh = 2
  //数据为空
  const val status_empty = 3
  //加载失败
  const val status_error = 4
  //加载成功
  const val status_success = 5
}
