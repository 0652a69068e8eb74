/*
 * Builds an in-memory CommonDatabase with main-thread queries allowed, then stores one bulletin
 * for an account and group and reads it back by both keys. A different account gets null for the
 * same group. The stored row is then updated and read again, which checks that update finds it by
 * its generated id. The database is closed at the end, and nothing outlives the test.
 */
package com.caldebex.photon.db;

import android.app.Application;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.db.dao.GroupBulletinDao;
import com.caldebex.photon.db.database.CommonDatabase;
import com.caldebex.photon.db.entity.GroupBulletinEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The last group announcement an account saw is written and read back through the checked-in
 * Room DAO, per account and group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupBulletinDaoTest {

    @Test
    public void bulletinIsStoredPerAccountAndGroup() {
        CommonDatabase db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CommonDatabase.class)
                .allowMainThreadQueries().build();
        GroupBulletinDao dao = db.groupBulletinDao();

        GroupBulletinEntity entity = new GroupBulletinEntity();
        entity.setGroupName("lens-club");
        entity.setUserAccount("alice");
        entity.setLastBulletin("Meet-up on Friday");
        dao.insertBulletin(entity);

        GroupBulletinEntity stored = dao.queryBulletin("alice", "lens-club");
        // An id above 0 shows that insert assigned a generated key; updateBulletin below works on
        // the entity carrying that id.
        assertTrue(stored.getId() > 0);
        assertEquals("Meet-up on Friday", stored.getLastBulletin());
        // The same group under another account gives null, so the query matches on the account as
        // well as the group.
        assertNull(dao.queryBulletin("bob", "lens-club"));

        stored.setLastBulletin("Moved to Saturday");
        dao.updateBulletin(stored);
        assertEquals("Moved to Saturday", dao.queryBulletin("alice", "lens-club").getLastBulletin());
        db.close();
    }
}
