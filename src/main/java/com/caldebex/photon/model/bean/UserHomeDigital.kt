/*
 * Digital-collection summary for a user; only the two count fields are var, so counts can change
 * while the other fields stay fixed.
 */
package com.caldebex.photon.model.bean

data class UserHomeDigital(val account:String?,
                          val avatar:String?,
                          val createTime:Long,
                          val digitalCollectionInfo:String?,
                          var digitalCollectionNumber:Int,
                          val digitalId:String?,
                          val headerDcSn:String?,
                          var saleDigitalNumber:Int)
