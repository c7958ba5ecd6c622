/*
 * Bindable property ids; DataBinderMapperImpl maps 0, view and viewModel back to their names.
 */
package uk.co.elnero.android.feature_auto_arming;

public class BR {
    public static final int _all = 0;

    public static final int view = 5;

    public static final int viewModel = 6;
}
