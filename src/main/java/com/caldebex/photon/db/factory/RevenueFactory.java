/*
 * Lets ViewModelProvider build RevenueViewModel with a constructor argument, the repository stored
 * here, which a no-argument default factory could not supply.
 */
package com.caldebex.photon.db.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caldebex.photon.db.respository.RevenueRespository;
import com.caldebex.photon.db.viewmodel.RevenueViewModel;

public class RevenueFactory implements ViewModelProvider.Factory{

    private final RevenueRespository mRespository;

    public RevenueFactory(RevenueRespository respository) {
        this.mRespository = respository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The cast to T is unchecked; the assignability test is what keeps it to RevenueViewModel,
        // and any other class throws.
        if (modelClass.isAssignableFrom(RevenueViewModel.class)){
            return (T) new RevenueViewModel(mRespository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
