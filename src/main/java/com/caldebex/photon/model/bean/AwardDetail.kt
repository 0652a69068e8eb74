/*
 * Holds one award record as a data class whose eleven properties are all nullable and default to
 * null, so it can be built with no arguments.
 */
package com.caldebex.photon.model.bean

data class AwardDetail(
        var account:String? = null,
        var createTime:Long? = null,
        var id:Int? = null,
        var imgUrl:String? = null,
        var permlink:String? = null,
        var postsId:Int? = null,
        var reward:Float? = null,
        var scale:Float? = null,
        var status:Int? = null,
        var type:Int? = null,
        var workType:Int? = null
)
