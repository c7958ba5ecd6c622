/*
 * Polls the backend status page once a minute and keeps the latest reply, publishing each new one
 * to subscribers of the status subject. Polling starts in the constructor and reschedules itself
 * on the Handler with no stop. A failed request is ignored, which leaves the previous data in
 * place.
 */
package com.brimelio.homeinsurance.managers;

import android.os.Handler;

import com.brimelio.homeinsurance.backend.requests.APICallback;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;

import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_data.backend.models.status.StatusIncident;
import uk.co.elnero.android.core_data.backend.models.status.StatusPage;
import uk.co.elnero.android.core_tenant.keys.KeyUtils;

public class BackendStatusManager {
    private ApiClient apiClient;
    private StatusPage statusData;
    /**
     * Created with the current thread's Looper, so the manager must be built on a thread that has
     * one, such as the main thread.
     */
    private Handler handler = new Handler();
    private PublishSubject<StatusPage> statusStateChangeObservable = PublishSubject.create();

    public BackendStatusManager(ApiClient apiClient) {
        this.apiClient = apiClient;
        // statusChecker is declared below, but field initializers run before the constructor body,
        // so it is already set here.
        statusChecker.run();
    }

    public void setStatusData(StatusPage statusData) {
        this.statusData = statusData;
        statusStateChangeObservable.onNext(statusData);
    }

    public boolean isProblemWithBackend() {
        return statusData != null
                && statusData.getIncidents() != null
                && statusData.getIncidents().size() > 0
                && statusData.getPage() != null;
    }

    public StatusIncident getStatusIncident() {
        if (statusData != null && statusData.getIncidents().size() > 0) {
            return statusData.getIncidents().get(0);
        }

        return null;
    }

    public PublishSubject<StatusPage> getStatusStateChangeObservable() {
        return statusStateChangeObservable;
    }

    private Runnable statusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                getNewStatus();
            } finally {
                if (handler != null) {
                    // Placed in finally so the next poll, 60 000 ms later, is scheduled even if
                    // the request throws. The request is asynchronous, so the interval does not
                    // wait for its reply.
                    handler.postDelayed(statusChecker, 1000 * 60);
                }
            }
        }
    };

    public void getNewStatus() {
        apiClient.getBackendStatus(KeyUtils.INSTANCE.getBackendStatusURL(), new APICallback<StatusPage>() {
            @Override
            public void onSuccess(StatusPage data) {
                setStatusData(data);
            }

            @Override
            public void onError(int statusCode, String message) {
            }
        });
    }
}
