/*
 * Builds the new-fans chain from MessageDatabase's newFansDao up through NewFansRespositoryImpl to
 * a NewFansFactory, for callers that hold only a Context.
 */
package com.caldebex.photon.db.injection;

import android.content.Context;

import com.caldebex.photon.db.database.MessageDatabase;
import com.caldebex.photon.db.factory.NewFansFactory;
import com.caldebex.photon.db.respository.NewFansRespository;
import com.caldebex.photon.db.respository.NewFansRespositoryImpl;

public class NewFansInjection {

    public static NewFansRespository provideNewFansRespository(Context context) {
        MessageDatabase database = MessageDatabase.getDatabase(context);
        return new NewFansRespositoryImpl(database.newFansDao());
    }

    public static NewFansFactory provideViewModelFactory(Context context) {
        // Every factory gets its own repository instance; nothing is cached here.
        NewFansRespository repository = provideNewFansRespository(context);
        return new NewFansFactory(repository);
    }
}
