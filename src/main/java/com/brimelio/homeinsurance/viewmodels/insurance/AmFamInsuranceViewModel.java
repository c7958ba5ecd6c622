/*
 * Builds the list of sections for an insurance services screen and loads two pieces of remote
 * content into LiveData for the screen to observe. getSectionsList always returns four fixed
 * sections. It adds shop-related sections only when the "inapp_shop" feature is on, and one more
 * when the subscription and user conditions allow it. fetchContentFromContentful starts two
 * independent requests whose results are posted to the public LiveData fields. Beyond those
 * fields, the class holds only its injected dependencies.
 */
package com.brimelio.homeinsurance.viewmodels.insurance;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.viewmodels.AmFamInsuranceSection;
import com.brimelio.homeinsurance.viewmodels.AmFamInsuranceSectionViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.SingleSubscriber;

import uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.home_maintenance_services.HomeMaintenanceServices;
import uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.support.SupportWorkingHours;
import uk.co.elnero.android.core_injection.modules.repositories.extensions.ContentRepositoryKt;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.feature_subscription.billing.BillingManager;
import uk.co.elnero.retail.android.R;

public class AmFamInsuranceViewModel {
    Context context;
    DataManager dataManager;
    /**
     * Filled from background results through postValue; it stays without a value if the request
     * fails.
     */
    public MutableLiveData<HomeMaintenanceServices> homeMaintenanceServicesMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<SupportWorkingHours> supportWorkingHoursMutableLiveData = new MutableLiveData<>();
    ContentRepository contentRepository;
    SubscriptionRepository subscriptionRepository;
    UserRepository userRepository;
    SharedPreferencesInterface sharedPreferencesInterface;

    public AmFamInsuranceViewModel(Context context,
                                   DataManager dataManager,
                                   ContentRepository contentRepository,
                                   SubscriptionRepository subscriptionRepository,
                                   UserRepository userRepository,
                                   SharedPreferencesInterface sharedPreferencesInterface) {
        this.context = context;
        this.dataManager = dataManager;
        this.contentRepository = contentRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.userRepository = userRepository;
        this.sharedPreferencesInterface = sharedPreferencesInterface;
    }

    public List<AmFamInsuranceSection> getSectionsList() {

        // One shared list with a single element is passed to all four base sections, so they all
        // reference the same instance.
        List<AmFamInsuranceSectionViewModel> countries = new ArrayList<>();
        countries.add(new AmFamInsuranceSectionViewModel());

        List<AmFamInsuranceSection> sections = new ArrayList<AmFamInsuranceSection>();
        // Each section carries a short type code. The order of add calls here is the order of the
        // list returned to the caller.
        sections.add(new AmFamInsuranceSection(getString(R.string.insurance_amfam_tech_support),
                (short) 3,
                countries));

        sections.add(new AmFamInsuranceSection(getString(R.string.insurance_amfam_home_emergency),
                (short) 4,
                countries));

        sections.add(new AmFamInsuranceSection(getString(R.string.insurance_amfam_home_maintenance),
                (short) 5,
                countries));

        sections.add(new AmFamInsuranceSection(getString(R.string.insurance_amfam_insurance),
                (short) 6,
                countries));

        if (dataManager.getDataContainer().isFeatureEnable("inapp_shop")) {
            // Added before the code-7 section, so in the returned list the code-8 entry comes
            // first.
            sections.add(new AmFamInsuranceSection(getString(R.string.insurance_amfam_shop_header),
                    (short) 8, null));

            sections.add(new AmFamInsuranceSection(getString(R.string.insurance_amfam_shop),
                    (short) 7,
                    null));

            sections.add(new AmFamInsuranceSection(getString(R.string.insurance_amfam_order_history),
                    (short) 9,
                    null));

            // The extra section needs all four of these: subscription content must be rendered, no
            // subscription may be active, the user must be primary, and the stored
            // ANOTHER_HOME_SUBSCRIBED flag must be false (an absent flag counts as false).
            if (subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered()) {
                if (!subscriptionRepository.isSubscriptionActive() && userRepository.isPrimary() && !sharedPreferencesInterface.getBoolean(BillingManager.BillingManagerErrors.ANOTHER_HOME_SUBSCRIBED.toString(), false)) {
                    sections.add(new AmFamInsuranceSection(getString(R.string.insurance_amfam_extended_video_pack), (short) 10, null));
                }
            }
        }

        return sections;
    }

    /**
     * Resolves a string resource through the stored context.
     */
    private String getString(int id) {
        return context.getString(id);
    }

    /**
     * Starts both requests without waiting. Each completes on its own, so the two LiveData fields
     * may be updated in either order.
     */
    public void fetchContentFromContentful() {
        getHomeMaintenanceContent();
        getSupportWorkingHoursContent();
    }

    public void getHomeMaintenanceContent() {
        // postValue allows the result to be set from a background thread; observers receive it on
        // the main thread.
        ContentRepositoryKt.getHomeMaintenanceServicesObservable(contentRepository).subscribe(new SingleSubscriber<HomeMaintenanceServices>() {
            @Override
            public void onSuccess(HomeMaintenanceServices value) {
                homeMaintenanceServicesMutableLiveData.postValue(value);
            }

            @Override
            public void onError(Throwable error) {
                // Failures are only printed, so observers see no new value and no error state.
                error.printStackTrace();
            }
        });
    }

    public void getSupportWorkingHoursContent() {
        ContentRepositoryKt.getSupportWorkingHoursObservable(contentRepository).subscribe(new SingleSubscriber<SupportWorkingHours>() {
            @Override
            public void onSuccess(SupportWorkingHours value) {
                supportWorkingHoursMutableLiveData.postValue(value);
            }

            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
            }
        });
    }
}
