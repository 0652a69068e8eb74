/*
 * Builds the revenue chain from MessageDatabase's revenueDao through RevenueRespositoryImpl to a
 * RevenueFactory, for callers that hold only a Context.
 */
package com.caldebex.photon.db.injection;

import android.content.Context;

import com.caldebex.photon.db.database.MessageDatabase;
import com.caldebex.photon.db.factory.RevenueFactory;
import com.caldebex.photon.db.respository.RevenueRespository;
import com.caldebex.photon.db.respository.RevenueRespositoryImpl;

public class RevenueInjection {

    public static RevenueRespository provideRevenueRespository(Context context) {
        MessageDatabase database = MessageDatabase.getDatabase(context);
        return new RevenueRespositoryImpl(database.revenueDao());
    }

    /**
     * Calls provideRevenueRespository, so a repository obtained separately and this factory's
     * repository are distinct objects.
     */
    public static RevenueFactory provideViewModelFactory(Context context) {
        RevenueRespository repository = provideRevenueRespository(context);
        return new RevenueFactory(repository);
    }
}
