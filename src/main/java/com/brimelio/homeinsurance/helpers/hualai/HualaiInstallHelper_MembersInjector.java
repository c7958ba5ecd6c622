/*
 * Sets the two injected fields of HualaiInstallHelper through static setters that assign each
 * given value directly to its field.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import dagger.MembersInjector;

public final class HualaiInstallHelper_MembersInjector implements MembersInjector<HualaiInstallHelper> {

    /**
     * Assigns nothing, so the fields are set only through the two static methods below.
     */
    @Override
    public void injectMembers(HualaiInstallHelper instance) {
    }

    public static void injectDataManager(HualaiInstallHelper instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectApiClient(HualaiInstallHelper instance, ApiClient apiClient) {
        instance.apiClient = apiClient;
    }
}
