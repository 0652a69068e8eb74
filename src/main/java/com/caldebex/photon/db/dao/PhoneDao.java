/*
 * Declares the phone-entry store: single and bulk inserts, a delete keyed on tel, name and pixName
 * together, and a lookup of all entries sharing one pixName.
 */
package com.caldebex.photon.db.dao;

import com.caldebex.photon.db.entity.PhoneBean;

import java.util.List;

public interface PhoneDao {
    public void insertPhone(List<PhoneBean> recentContractData);

    public void insertPhone(PhoneBean phoneData);

    public void deletePhone(String tel, String name, String pixName);

    public List<PhoneBean> getPhone(String pixName);
}
