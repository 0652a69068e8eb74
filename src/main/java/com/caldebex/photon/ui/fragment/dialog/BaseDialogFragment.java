/*
 * Sends DialogFragment view creation to initView, ignoring the inflater, container and saved
 * state. initView therefore runs again whenever the view is recreated.
 */
package com.caldebex.photon.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog base: the subclass builds its content view in initView(), which becomes the dialog's view.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract View initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView();
    }
}
