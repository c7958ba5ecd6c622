/*
 * Declares the views and bindable state of the sense device feed screen for its concrete binding
 * to fill in. The constructor receives the located views and keeps fifteen of them as public
 * fields. The view model, item and fragment live in protected fields with public getters, while
 * their setters are left to the concrete binding. That binding is expected to store the value and
 * schedule a rebind.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel;
import uk.co.elnero.android.feature_sense_device.ui.feed.SenseDeviceFeedFragment;

/**
 * Callers reach views through these final fields instead of searching by id.
 */
public abstract class SenseDeviceFeedFragmentBinding extends ViewDataBinding {

    /**
     * Read by the concrete binding during rebinds and exposed through getViewModel.
     */
    @Bindable
    protected SenseDeviceViewModel mViewModel;

    /**
     * The device shown on the feed, exposed through getItem.
     */
    @Bindable
    protected Thing mItem;

    public final android.widget.TextView humidity;
    public final android.widget.TextView humidityValue;
    public final ImageView imageView;
    public final ImageView ivNoResults;
    public final ImageView ivSettings;
    public final androidx.recyclerview.widget.RecyclerView rvSenseEvents;
    public final androidx.constraintlayout.widget.ConstraintLayout senseDevice;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;
    public final android.widget.TextView tNoResultsNotifications;
    public final android.widget.TextView textView;
    public final android.widget.TextView tvLocation;
    public final android.widget.TextView tvNoResults;
    public final android.widget.TextView tvNoResultsHeader;
    public final android.widget.TextView tvTemp;
    public final android.widget.TextView tvTempValue;

    /**
     * Takes the views in a fixed order that the concrete binding must match. ivCheck, ivClose,
     * imageView1 and imageView2 are accepted but kept in no field.
     */
    protected SenseDeviceFeedFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView humidity
        , android.widget.TextView humidityValue
        , ImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout ivCheck
        , androidx.constraintlayout.widget.ConstraintLayout ivClose
        , ImageView imageView1
        , ImageView imageView2
        , ImageView ivNoResults
        , ImageView ivSettings
        , androidx.recyclerview.widget.RecyclerView rvSenseEvents
        , androidx.constraintlayout.widget.ConstraintLayout senseDevice
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer
        , android.widget.TextView tNoResultsNotifications
        , android.widget.TextView textView
        , android.widget.TextView tvLocation
        , android.widget.TextView tvNoResults
        , android.widget.TextView tvNoResultsHeader
        , android.widget.TextView tvTemp
        , android.widget.TextView tvTempValue
    ) {
        // localFieldCount tells the base class how many observed fields the concrete binding
        // registers.
        super(bindingComponent, root, localFieldCount);
        this.humidity = humidity;
        this.humidityValue = humidityValue;
        this.imageView = imageView;
        this.ivNoResults = ivNoResults;
        this.ivSettings = ivSettings;
        this.rvSenseEvents = rvSenseEvents;
        this.senseDevice = senseDevice;
        this.swipeContainer = swipeContainer;
        this.tNoResultsNotifications = tNoResultsNotifications;
        this.textView = textView;
        this.tvLocation = tvLocation;
        this.tvNoResults = tvNoResults;
        this.tvNoResultsHeader = tvNoResultsHeader;
        this.tvTemp = tvTemp;
        this.tvTempValue = tvTempValue;
    }
    /**
     * Implementations are expected to store the model in mViewModel so that getViewModel sees it.
     */
    public abstract void setViewModel(@Nullable SenseDeviceViewModel viewModel);

    @Nullable
    public SenseDeviceViewModel getViewModel() {
      return mViewModel;
    }
    /**
     * Implementations are expected to store the value in mItem so that getItem returns it.
     */
    public abstract void setItem(@Nullable Thing item);

    @Nullable
    public Thing getItem() {
      return mItem;
    }

    /**
     * Implementations are expected to set mView so that getView returns it.
     */
    public abstract void setView(@Nullable SenseDeviceFeedFragment view);

    /**
     * The hosting fragment. It stays null until setView stores it.
     */
    @Nullable
    protected SenseDeviceFeedFragment mView;

    @Nullable
    public SenseDeviceFeedFragment getView() {
      return mView;
    }
}
