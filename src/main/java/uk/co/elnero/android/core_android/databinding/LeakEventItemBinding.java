/*
 * Base binding type for one event item layout. It exposes the description TextView and the event
 * ImageView as final fields, which the Impl subclass fills from the mapped views in constructor
 * argument order.
 */
package uk.co.elnero.android.core_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one flipper item: the event icon and its description.
 */
public abstract class LeakEventItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView eventDescription;
    @NonNull
    public final android.widget.ImageView eventImage;

    /**
     * The argument order, description first and image second, must match the order of the bindings
     * slots that the subclass passes in.
     */
    protected LeakEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView eventDescription
        , android.widget.ImageView eventImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventDescription = eventDescription;
        this.eventImage = eventImage;
    }
}
