/*
 * Abstract base for the checkout summary screen binding. It holds the SummaryViewModel and the
 * views that callers reach directly, and the subclass supplies setViewModel. Thirteen views are
 * passed to the constructor, and seven of them are kept as fields.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSummaryBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setViewModel can assign it. getViewModel returns it as is and
     * may return null.
     */
    @Bindable
    protected uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel mViewModel;
    public final TextView addressFirstLine;
    public final TextView addressSecondLine;
    public final View costsSection;
    public final TextView customerName;
    public final TextView customerTel;
    public final RecyclerView itemsRv;
    public final ProgressBar progressBar;

    /**
     * Arguments are positional and must be passed in this order. addressSection, buttonNavSection,
     * customerData, firstHeader, secondHeader and shoppingAddressHeader are accepted but not
     * stored.
     */
    protected FragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView addressFirstLine
            , TextView addressSecondLine
            , ConstraintLayout addressSection
            , ConstraintLayout buttonNavSection
            , View costsSection
            , ConstraintLayout customerData
            , TextView customerName
            , TextView customerTel
            , TextView firstHeader
            , RecyclerView itemsRv
            , ProgressBar progressBar
            , TextView secondHeader
            , ConstraintLayout shoppingAddressHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressFirstLine = addressFirstLine;
        this.addressSecondLine = addressSecondLine;
        this.costsSection = costsSection;
        this.customerName = customerName;
        this.customerTel = customerTel;
        this.itemsRv = itemsRv;
        this.progressBar = progressBar;
    }

    /**
     * The implementation must store the value in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel ViewModel);

    @Nullable
    public uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel getViewModel() {
      return mViewModel;
    }
}
