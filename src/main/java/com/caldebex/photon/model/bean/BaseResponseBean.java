/*
 * Generic envelope that every call in the service interfaces returns, with T as the data type.
 * Both status checks hand code to ResponseCode instead of comparing it here.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.utils.INonProguard;

/**
 * The server's response envelope {code, msg, data}; code "000" is success.
 */
public class BaseResponseBean<T> implements INonProguard {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Decided by ResponseCode from code alone, so the success rule lives in one place.
     */
    public boolean isSuccess() {
        return ResponseCode.isRequestSuccess(code);
    }

    /**
     * Also decided from code alone; msg and data play no part.
     */
    public boolean isInValidToken() {
        return ResponseCode.isInValidToken(code);
    }
}
