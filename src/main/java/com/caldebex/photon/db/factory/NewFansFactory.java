/*
 * Supplies ViewModelProvider with NewFansViewModel objects built around the repository passed to
 * the constructor.
 */
package com.caldebex.photon.db.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caldebex.photon.db.respository.NewFansRespository;
import com.caldebex.photon.db.viewmodel.NewFansViewModel;

public class NewFansFactory implements ViewModelProvider.Factory {

    /**
     * Held for the factory's lifetime and reused by every create call.
     */
    private final NewFansRespository mRespository;

    public NewFansFactory(NewFansRespository respository) {
        this.mRespository = respository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Passes for NewFansViewModel or its supertypes; other classes throw.
        if (modelClass.isAssignableFrom(NewFansViewModel.class)){
            return (T) new NewFansViewModel(mRespository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
