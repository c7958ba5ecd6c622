/*
 * Base for full-width dialogs: each subclass names its layout through getLayout, which
 * onCreateView inflates, and gets onDialogReady only after ButterKnife has bound its fields in
 * onViewCreated, so bound views are usable there.
 */
package com.brimelio.homeinsurance.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import uk.co.elnero.retail.android.R;

public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        // Releases the bindings made in onViewCreated; unbind throws on a second call, so this
        // relies on one bind per created view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_Full_Width);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle dialogSpecialArguments) {
        return LayoutInflater.from(getContext()).inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        onDialogReady();
    }

    public void setDialogAsModal() {
        // Back presses and taps outside the dialog no longer dismiss it.
        setCancelable(false);
    }

    protected abstract void onDialogReady();

    protected abstract int getLayout();
}
