/*
 * Upload event listener whose methods all have empty default bodies, so implementers override only
 * the events they need.
 */
package com.caldebex.photon.camera

interface UploadCallBack{
    fun onUploadDataChanged(upLoadImageBean: UpLoadImageBean?){}
    fun onCancle(upLoadImageBean: UpLoadImageBean){}
    fun start(upLoadImageBean: UpLoadImageBean?){}
    fun progressChanged(upLoadImageBean: UpLoadImageBean?, countProgress: Int){}
    fun complete(upLoadImageBean: UpLoadImageBean?){}
    fun error(upLoadImageBean: UpLoadImageBean?){}
}
