/*
 * Abstract base for the second-home info screen binding. It holds the view model and the views
 * that callers reach directly, and its subclass supplies setViewModel. The constructor receives
 * ten views but keeps only five of them as fields.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShoppingForSecondHomeInfoBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setViewModel can assign it. getViewModel returns it as is and
     * may return null.
     */
    @Bindable
    protected uk.co.elnero.android.feature_inapp_shop.ui.info.second_home.ShoppingForSecondHomeInfoViewModel mViewModel;
    @NonNull
    public final uk.co.elnero.android.feature_inapp_shop.ui.view.BasketButtonComponent cartButton;
    public final TextView continueShoppingButton;
    public final TextView continueToCheckout;
    public final TextView firstSectionFirstParagraph;
    public final TextView firstSectionSecondParagraph;

    /**
     * Arguments are positional, so callers must pass the views in exactly this order.
     * bottomNavigation, firstHeader, firstSection, firstSectionHeader and scrollView are accepted
     * but not stored.
     */
    protected FragmentShoppingForSecondHomeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout bottomNavigation
            , @NonNull uk.co.elnero.android.feature_inapp_shop.ui.view.BasketButtonComponent cartButton
            , TextView continueShoppingButton
            , TextView continueToCheckout
            , TextView firstHeader
            , ConstraintLayout firstSection
            , TextView firstSectionFirstParagraph
            , TextView firstSectionHeader
            , TextView firstSectionSecondParagraph
            , ScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartButton = cartButton;
        this.continueShoppingButton = continueShoppingButton;
        this.continueToCheckout = continueToCheckout;
        this.firstSectionFirstParagraph = firstSectionFirstParagraph;
        this.firstSectionSecondParagraph = firstSectionSecondParagraph;
    }

    /**
     * The implementation must store the value in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.info.second_home.ShoppingForSecondHomeInfoViewModel ViewModel);

    @Nullable
    public uk.co.elnero.android.feature_inapp_shop.ui.info.second_home.ShoppingForSecondHomeInfoViewModel getViewModel() {
      return mViewModel;
    }
}
