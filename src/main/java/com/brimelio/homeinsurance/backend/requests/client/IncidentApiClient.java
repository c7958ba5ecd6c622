/*
 * Wraps the incident and event endpoints of ApiService as RxJava 1 Observables and downloads PDF
 * attachments through a Retrofit callback. Most Observable methods share one pattern: they set the
 * schedulers, apply a token-refresh transformer typed by a Gson TypeToken, and then apply
 * handleErrorResponse from BaseApiClient. updateIncidentState instead uses only
 * handleGenericErrorResponse. getArchivedIncidents builds on getIncidents, and getPdfFile writes
 * the response body to the cache directory before notifying its listener.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.interfaces.insurance.PdfDataListener;
import com.brimelio.homeinsurance.viewmodels.IncidentsLogSectionsViewModel;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.IncidentLog;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

/*
 * Incident API methods
 */
public class IncidentApiClient extends BaseApiClient {

    /**
     * These are public string values that callers can pass as the state of updateIncidentState;
     * nothing in this class reads them.
     */
    public static final String INCIDENT_STATE_CONFIRM = "confirm";
    public static final String INCIDENT_STATE_DISMISS = "dismiss";
    public static final String INCIDENT_STATE_ACKNOWLEDGE = "acknowledge";

    public IncidentApiClient(Context context,
                             DataManager dataManager,
                             TokenRepository tokenRepository,
                             ApiService apiService,
                             SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
    }

    /**
     * The parsed IncidentLog list is wrapped in an IncidentsLogSectionsViewModel together with the
     * context, so subscribers receive the view model rather than the raw list.
     */
    public Observable<IncidentsLogSectionsViewModel> getIncidentsLog(final String homeId, final String filter) {
        return apiService.getIncidentsLog(homeId, filter)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<IncidentLog>addRefreshTokenErrorHandlerArray(new TypeToken<List<IncidentLog>>(){}.getType() ))
                .compose(handleErrorResponse())
                .flatMap((list) -> Observable.just(new IncidentsLogSectionsViewModel(context, list)));
    }

    /**
     * Requests inactive incidents and emits them in reverse order, for example [a, b, c] becomes
     * [c, b, a]. A null list gives an empty one, and errors already arrive as an empty list
     * through getIncidents.
     */
    public Observable<List<Incident>> getArchivedIncidents(String homeId) {
        return getIncidents(homeId, false)
                .flatMap(source -> {
                    List<Incident> target = new ArrayList<>();
                    if (source != null) {
                        for (int i = source.size() - 1; i >= 0; i--) {
                            target.add(source.get(i));
                        }
                    }
                    return Observable.just(target);
                });
    }

    /**
     * Any error left after the refresh and error handlers becomes an empty list, so callers never
     * see onError from this method.
     */
    public Observable<List<Incident>> getIncidents(String homeId, boolean activeIncidents) {
        return apiService.incidents(homeId, activeIncidents)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Incident>addRefreshTokenErrorHandlerArray(
                        (new TypeToken<List<Incident>>() {
                        })
                                .getType()))
                .compose(handleErrorResponse())
                .onErrorReturn(t -> new ArrayList<>());
    }

    /**
     * Unlike the other methods, this skips the token-refresh transformer and applies only the
     * generic error handler; the state goes through as given.
     */
    public Observable<Void> updateIncidentState(String homeId,
                                                String incidentId, final String state) {

        return apiService.postIncident(homeId, incidentId, state)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(handleGenericErrorResponse());
    }

    public Observable<Event> getEvent(String homeId, String eventId) {
        return apiService.getEvent(homeId, eventId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Event>addRefreshTokenErrorHandler(new TypeToken<Event>() {}.getType()))
                .compose(handleErrorResponse());
    }

    public Observable<List<Event>> getEvents(String homeId, String beforeValue) {
        // Always asks for 20 events along with beforeValue; there is no onErrorReturn, so failures
        // reach the subscriber.
        return apiService.events(homeId, 20, beforeValue)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Event>addRefreshTokenErrorHandlerArray(new TypeToken<List<Event>>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Uses a Retrofit callback rather than an Observable, so the result comes back only through
     * pdfDataListener: onFileReady with the file, or onFail.
     */
    public void getPdfFile(String bucketUrl, final PdfDataListener pdfDataListener) {
        apiService.getPDFFile(bucketUrl)
                .enqueue(new Callback<ResponseBody>() {
                             @Override
                             public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                 try {
                                     // An unsuccessful status or an empty body counts as failure
                                     // without touching the file.
                                     if (response.isSuccessful() && response.body() != null) {

                                         // The file name is fixed and opened with append set to
                                         // false, so each download overwrites the previous
                                         // attachment.pdf in the external cache directory.
                                         File file = new File(context.getExternalCacheDir(), "attachment" + ".pdf");
                                         FileOutputStream fileOutputStream = new FileOutputStream(file.getAbsoluteFile(), false);
                                         fileOutputStream.write(response.body().bytes());
                                         fileOutputStream.close();

                                         pdfDataListener.onFileReady(file);
                                     } else {
                                         pdfDataListener.onFail();
                                     }
                                 } catch (Exception e) {
                                     // Any exception, for example from creating or writing the
                                     // file, is reported as a plain onFail, and the cause is
                                     // dropped.
                                     pdfDataListener.onFail();
                                 }
                             }

                             @Override
                             public void onFailure(Call<ResponseBody> call, Throwable t) {
                                 // Transport failures get the same onFail as bad responses, so the
                                 // listener can't tell them apart.
                                 pdfDataListener.onFail();
                             }
                         }
                );

    }

}
