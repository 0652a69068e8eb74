/*
 * Declares the per-account recent-contact store: bulk and single inserts, trimming the lowest-id
 * entries, deleting one entry by id, reading recent entries, finding one by nickname, and counting
 * entries.
 */
package com.caldebex.photon.db.dao;

import com.caldebex.photon.db.entity.ContractBean;

import java.util.List;

public interface RecentContractDao {
    public void insertRecentContract(List<ContractBean> recentContractData);

    public void insertRecentContract(ContractBean recentContractData);

    public void deleteTop(int size, String account);

    public void deleteContractById(String account, int id);

    public List<ContractBean> getRecentContract(String account);

    public ContractBean queryContractByName(String account, String name);

    public int getTableSize(String account);
}
