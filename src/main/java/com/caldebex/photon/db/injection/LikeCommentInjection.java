/*
 * Assembles the like/comment chain: MessageDatabase yields likeCommentDao, which backs a
 * LikeCommentRespositoryImpl, which goes into a LikeCommentFactory.
 */
package com.caldebex.photon.db.injection;

import android.content.Context;

import com.caldebex.photon.db.database.MessageDatabase;
import com.caldebex.photon.db.factory.LikeCommentFactory;
import com.caldebex.photon.db.respository.LikeCommentRespository;
import com.caldebex.photon.db.respository.LikeCommentRespositoryImpl;

public class LikeCommentInjection {

    public static LikeCommentRespository provideLikeCommentRespository(Context context) {
        // Uses MessageDatabase, the same database class the new-fans and revenue injections draw
        // on, not a separate one.
        MessageDatabase database = MessageDatabase.getDatabase(context);
        return new LikeCommentRespositoryImpl(database.likeCommentDao());
    }

    public static LikeCommentFactory provideViewModelFactory(Context context) {
        LikeCommentRespository repository = provideLikeCommentRespository(context);
        return new LikeCommentFactory(repository);
    }
}
