/*
 * Fragment that requests the user's insurances from the API, turns them into pie chart data and
 * legend texts, and sets up a non-swipeable pager holding a single policy page. onFragmentReady
 * starts the request before building the pager, but the chart is filled only when the result
 * arrives in onNext. A page-change listener keeps selectedTab current, and prepareViewPager opens
 * the pager at that tab. Every view here is bound as optional, so the pager, chart and legend
 * steps check for null first.
 */
package com.brimelio.homeinsurance.fragments.insurance;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyFragment;
import com.brimelio.homeinsurance.helpers.ChartsHelper;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.ui.CustomViewPager;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModel;
import com.github.mikephil.charting.charts.PieChart;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class InsuranceFragment extends BaseFragment {

    @BindView(R.id.insurance_view_pager)
    CustomViewPager viewPager;

    @BindView(R.id.insurance_chart)
    protected PieChart pieChartInsurance;

    /**
     * Order matters: the legend text at list index i is filled from chartData[i].
     */
    @BindViews({
            R.id.insurance_home_data,
            R.id.insurance_motor_data,
            R.id.insurance_health_data,
            R.id.insurance_life_data,
            R.id.insurance_travel_data,
            R.id.insurance_other_data
    })
    List<CustomTextView> legendItems;


    /**
     * Defaults to 0, so the pager opens on its first page until the listener records a different
     * selection.
     */
    private int selectedTab;

    public static InsuranceFragment newInstance() {
        return new InsuranceFragment();
    }

    @Override
    protected void onFragmentReady() {
        apiRequest();
        prepareViewPager();
    }


    void prepareViewPager() {
        if (viewPager != null) {
            Bundle policyBundle = new Bundle();

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());

            creator.add(R.string.insurance_main_pager_policy, PolicyFragment.class, policyBundle);

            FragmentPagerItems pages = creator.create();
            FragmentPagerItemAdapter insuranceAdapter = new FragmentPagerItemAdapter(
                    fragmentManager,
                    pages);

            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(insuranceAdapter);
            // false skips the scroll animation, so the pager jumps straight to the stored tab.
            viewPager.setCurrentItem(selectedTab, false);
            viewPager.setPagingEnabled(false);

            setViewPagerChangeListener();
        }
    }

    private void setViewPagerChangeListener() {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    selectedTab = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * The chart is drawn only for a non-null list, while the legend loop runs whenever legendItems
     * is bound.
     */
    private void initChart(List<InsuranceViewModel> data) {
        if (data != null) {
            ChartsHelper.initInsurancePieChart(getContext(), pieChartInsurance, PrepareDataHelper.prepareInsuranceChartData(data));
        }
        if (legendItems != null) {
            // Each legend entry i shows chartData[i] divided by 12 and rounded. For example, 1250
            // becomes 104.17 and is shown as 104.
            int[] chartData = PrepareDataHelper.prepareInsuranceChartData(data);
            for (int i = 0; i < legendItems.size(); i++) {
                // This guard stops indexing past the end of chartData; legend views beyond its
                // length keep their previous text.
                if (legendItems.get(i) != null && (i < chartData.length)) {
                    legendItems.get(i).setText(String.format(getString(R.string.insurance_list_chart_data_with_currency), Math.round(chartData[i] / 12.0)));
                }
            }
        }
    }


    private void apiRequest() {
        // Only the first emitted list is used, because onNext unsubscribes before drawing. onError
        // also unsubscribes and leaves the chart and legend unchanged.
        apiClient.getInsurances().subscribe(new Subscriber<List<InsuranceViewModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                unsubscribe();
            }

            @Override
            public void onNext(List<InsuranceViewModel> insuranceViewModels) {
                unsubscribe();
                if (insuranceViewModels != null) {
                    initChart(insuranceViewModels);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_insurance;
    }
}
