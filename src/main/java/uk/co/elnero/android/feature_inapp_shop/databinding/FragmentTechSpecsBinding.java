/*
 * Abstract base for the tech specs binding that keeps the device image, info and name views. It
 * declares no view model, so there is nothing to bind to them.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentTechSpecsBinding extends ViewDataBinding {

    public final ImageView deviceImage;
    public final TextView deviceInfo;
    public final TextView deviceName;

    /**
     * Arguments are positional, in the order image, info, name.
     */
    protected FragmentTechSpecsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView deviceImage
            , TextView deviceInfo
            , TextView deviceName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceImage = deviceImage;
        this.deviceInfo = deviceInfo;
        this.deviceName = deviceName;
    }
}
