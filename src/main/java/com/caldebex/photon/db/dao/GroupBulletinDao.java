/*
 * Declares insert, update, delete and lookup of bulletin entities, with delete and lookup keyed by
 * user account and group name together.
 */
package com.caldebex.photon.db.dao;

import com.caldebex.photon.db.entity.GroupBulletinEntity;

public interface GroupBulletinDao {
    void insertBulletin(GroupBulletinEntity entity);

    void updateBulletin(GroupBulletinEntity entity);

    void deleteBulletin(String userAccount, String groupName);

    GroupBulletinEntity queryBulletin(String userAccount, String groupName);
}
