/*
 * Base binding type for the list header layout. It exposes the header TextView as a final field,
 * which the Impl subclass fills with the view it found by mapping.
 */
package uk.co.elnero.android.core_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a list header row: one label.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView headerLabel;

    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLabel = headerLabel;
    }
}
