/*
 * Holds one upload task's state. init names the remote file from the current account plus a
 * dashless random UUID, giving for example "account/<32 hex chars>.jpg", and it requires a
 * logged-in account.
 */
package com.caldebex.photon.camera

import com.caldebex.photon.model.bean.token.Session
import java.util.UUID

class UpLoadImageBean(var path:String){
    var uploadStatus : Int =  -1
    var photourl : String? =""
    var uploadId : String? =""
    var originalPathurl : String? =""
    var copytight : String? =""
    var width = 0
    var height = 0
    var taskId : String? =""
    init {
        photourl =""
        val uuid = UUID.randomUUID().toString().replace("-","")
        photourl =Session.tryToGetAccount()!!+"/"+uuid+".jpg"
        taskId =""
        uploadStatus=-1
        uploadId=""
        originalPathurl =""
        copytight =""
    }
}
