/*
 * Creates LikeCommentViewModel instances for ViewModelProvider, giving every one the single
 * repository held by this factory, so view models made by one factory share it.
 */
package com.caldebex.photon.db.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caldebex.photon.db.respository.LikeCommentRespository;
import com.caldebex.photon.db.viewmodel.LikeCommentViewModel;

public class LikeCommentFactory implements ViewModelProvider.Factory {

    private final LikeCommentRespository mRespository;

    public LikeCommentFactory(LikeCommentRespository respository) {
        this.mRespository = respository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any class not assignable from LikeCommentViewModel ends in IllegalArgumentException
        // rather than a null return.
        if (modelClass.isAssignableFrom(LikeCommentViewModel.class)){
            return (T) new LikeCommentViewModel(mRespository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
