/*
 * Butter Knife binding that looks up the pager, the chart and six legend views as optional, so a
 * missing id leaves a field null instead of failing, and clears them all on unbind.
 */
package com.brimelio.homeinsurance.fragments.insurance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.CustomViewPager;
import com.github.mikephil.charting.charts.PieChart;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class InsuranceFragment_ViewBinding implements Unbinder {
  private InsuranceFragment target;

  public InsuranceFragment_ViewBinding(InsuranceFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findOptionalViewAsType(source, R.id.insurance_view_pager, "field 'viewPager'", CustomViewPager.class);
    target.pieChartInsurance = Utils.findOptionalViewAsType(source, R.id.insurance_chart, "field 'pieChartInsurance'", PieChart.class);
    // listFilteringNull drops views that were not found, so legendItems can be shorter than six
    // and later entries move down an index. For example, without the motor view the health view
    // sits at index 1 and shows chartData[1].
    target.legendItems = Utils.listFilteringNull(
        Utils.findOptionalViewAsType(source, R.id.insurance_home_data, "field 'legendItems'", CustomTextView.class),
        Utils.findOptionalViewAsType(source, R.id.insurance_motor_data, "field 'legendItems'", CustomTextView.class),
        Utils.findOptionalViewAsType(source, R.id.insurance_health_data, "field 'legendItems'", CustomTextView.class),
        Utils.findOptionalViewAsType(source, R.id.insurance_life_data, "field 'legendItems'", CustomTextView.class),
        Utils.findOptionalViewAsType(source, R.id.insurance_travel_data, "field 'legendItems'", CustomTextView.class),
        Utils.findOptionalViewAsType(source, R.id.insurance_other_data, "field 'legendItems'", CustomTextView.class));
  }

  @Override
  public void unbind() {
    InsuranceFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pieChartInsurance = null;
    target.legendItems = null;
  }
}
