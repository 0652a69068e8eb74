/*
 * Wires the advertisement data path by hand: the database from AdvertisementDatabase.getDatabase
 * supplies a DAO, the DAO backs an AdvertisementRespositoryImpl, and the repository goes into an
 * AdvertisementFactory for view model creation.
 */
package com.caldebex.photon.db.injection;

import android.content.Context;

import com.caldebex.photon.db.database.AdvertisementDatabase;
import com.caldebex.photon.db.factory.AdvertisementFactory;
import com.caldebex.photon.db.respository.AdvertisementRespository;
import com.caldebex.photon.db.respository.impl.AdvertisementRespositoryImpl;

public class AdvertisementInjection {

    public static AdvertisementRespository provideAdvertisementRespository(Context context) {
        AdvertisementDatabase database = AdvertisementDatabase.getDatabase(context);
        return new AdvertisementRespositoryImpl(database.advertisementDao());
    }

    public static AdvertisementFactory provideViewModelFactory(Context context) {
        // Each call builds a fresh repository and factory around whatever database getDatabase
        // returns.
        AdvertisementRespository repository = provideAdvertisementRespository(context);
        return new AdvertisementFactory(repository);
    }
}
