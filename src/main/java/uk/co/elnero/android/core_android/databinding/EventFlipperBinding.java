/*
 * Base binding type for the event flipper layout. It exposes the ViewFlipper as a final field,
 * which the Impl subclass fills with the view it found by mapping.
 */
package uk.co.elnero.android.core_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the event flipper layout: the ViewFlipper that cycles the event items.
 */
public abstract class EventFlipperBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ViewFlipper flipper;

    protected EventFlipperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ViewFlipper flipper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flipper = flipper;
    }
}
