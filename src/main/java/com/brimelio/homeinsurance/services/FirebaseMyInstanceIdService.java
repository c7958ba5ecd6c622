/*
 * Messaging service that reacts to a refreshed push token. onCreate injects its fields, and
 * onNewToken calls cleanToken on the notification data manager before sending the new token to the
 * backend.
 */
package com.brimelio.homeinsurance.services;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.google.firebase.messaging.FirebaseMessagingService;

import javax.inject.Inject;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

public class FirebaseMyInstanceIdService extends FirebaseMessagingService {

    @Inject protected ApiClient apiClient;
    @Inject protected DataManager dataManager;
    @Inject protected TokenRepository tokenRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        ((NeosApplication)getApplication()).getComponent().inject(this);
    }

    /**
     * cleanToken runs for every new token. The token is sent only when the token repository
     * returns a non-null stored token; otherwise it goes nowhere here.
     */
    @Override
    public void onNewToken(String token) {
        dataManager.getNotificationDataManager().cleanToken();
        if (tokenRepository.getStoredToken() != null) {
            dataManager.getNotificationDataManager().sendToken(getApplication(), token, apiClient);
        }
    }
}
