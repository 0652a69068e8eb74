/*
 * Subclass whose inherited data is a List<T>, with a separate list field added for the nested
 * case.
 */
package com.caldebex.photon.model.bean;

import java.util.List;

/**
 * Envelope whose data is a list; when it is itself the data of another envelope the items come
 * in list.
 */
public class BaseResponseListBean<T> extends BaseResponseBean<List<T>> {
    /**
     * Independent of data, so filling one does not fill the other.
     */
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
