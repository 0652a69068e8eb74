/*
 * Creates AdvertisementViewModel instances for ViewModelProvider, passing each the repository
 * supplied when the factory was built.
 */
package com.caldebex.photon.db.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caldebex.photon.db.respository.AdvertisementRespository;
import com.caldebex.photon.db.viewmodel.AdvertisementViewModel;

public class AdvertisementFactory implements ViewModelProvider.Factory{

    private final AdvertisementRespository mRespository;

    public AdvertisementFactory(AdvertisementRespository respository) {
        this.mRespository = respository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts AdvertisementViewModel or any supertype of it; every other requested class
        // reaches the exception below, so the unchecked cast only ever returns this one type.
        if (modelClass.isAssignableFrom(AdvertisementViewModel.class)){
            return (T) new AdvertisementViewModel(mRespository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
