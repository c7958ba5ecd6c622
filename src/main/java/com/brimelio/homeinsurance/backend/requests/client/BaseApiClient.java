/*
 * Turns raw Retrofit responses into parsed model objects or typed errors, for subclasses that wrap
 * individual endpoints. A subclass composes one of the parsing transformers first, which parses
 * the body of a successful response with Gson or builds an error through prepareErrorException. It
 * then composes handleErrorResponse or handleGenericErrorResponse, which react to those errors
 * through retryWhen. Successful responses and DNS failures are reported through a broadcast about
 * the internet state, and failing status codes are logged to Crashlytics.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.RetrofitException;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

import uk.co.elnero.android.core_data.helpers.BroadcastHelper;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.retail.android.R;

public class BaseApiClient {
    /**
     * Dependencies shared with subclasses, which issue their requests through apiService and
     * schedulersProvider; context may be null, and the internet-state broadcast skips it in that
     * case.
     */
    protected ApiService apiService;
    protected DataManager dataManager;
    protected TokenRepository tokenRepository;
    protected SchedulersProvider schedulersProvider;
    protected TenantManager tenantManager;
    protected Context context;
    static final String TAG = "BaseApiClient";
    /**
     * prepareErrorException maps this HTTP status to a kill-switch RetrofitException, which
     * handleErrorResponse then broadcasts.
     */
    public static final int KILL_SWITCH_ERROR_CODE = 402;

    public BaseApiClient(Context context, DataManager dataManager, TokenRepository tokenRepository, ApiService apiService, SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        this.context = context;
        this.dataManager = dataManager;
        this.tokenRepository = tokenRepository;
        this.apiService = apiService;
        this.schedulersProvider = schedulersProvider;
        this.tenantManager = tenantManager;
    }

    <T> Observable.Transformer<Response<ResponseBody>, T> addRefreshTokenErrorHandlerStreamDeserializer(final Class<T> clazz, final JsonDeserializer<T> jsonDeserializer, final Type type) {
        // Parses with the caller's deserializer registered for clazz and all its subclasses;
        // unlike the other transformers, failures skip prepareErrorException, so the error body is
        // never read or logged and a 402 becomes a plain IOException.
        return apiObservable -> ((Observable) apiObservable).flatMap((Func1<Response, Observable>) response -> {
            try {


                if (response.isSuccessful()) {
                    sendInternetUpdateBroadcast(true);


                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeHierarchyAdapter(clazz, jsonDeserializer);

                    Gson gson = gsonBuilder.create();

                    // A null body throws NullPointerException, which is caught, so a 200 with no
                    // body ends in the bare IOException below.
                    return Observable.just(gson.fromJson(((ResponseBody) response.body()).string(), type));
                }
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
            }

            // Reached both for unsuccessful responses and for successful ones whose body could not
            // be read.
            if (response.code() == 401) {
                return Observable.error(RetrofitException.authError(new IOException()));
            } else {
                return Observable.error(new IOException());
            }
        });
    }

    <T> Observable.Transformer<Response<ResponseBody>, List<T>> addRefreshTokenErrorHandlerStreamDeserializerArray(final Class<T> clazz, final JsonDeserializer<T> jsonDeserializer, final Type type) {
        return apiObservable -> ((Observable) apiObservable).flatMap((Func1<Response, Observable>) response -> {
            List<T> list;
            try {

                if (response.isSuccessful()) {
                    sendInternetUpdateBroadcast(true);


                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeHierarchyAdapter(clazz, jsonDeserializer);

                    Gson gson = gsonBuilder.create();

                    // The type must describe a list, for example a TypeToken of List<T>, because
                    // the result is assigned straight to a List.
                    list = gson.fromJson(((ResponseBody) response.body()).string(), type);
                    return Observable.just(list);

                } else {


                    return Observable.error(prepareErrorException(response));


                }
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
                // Only the status code is logged here; prepareErrorException then logs it again
                // together with the error body.
                FirebaseCrashlytics.getInstance().log(Integer.toString(response.code()));
                return Observable.error(prepareErrorException(response));

            }

        });
    }

    <T> Observable.Transformer<Response<ResponseBody>, T> addRefreshTokenErrorHandler(final Type type) {
        return apiObservable -> ((Observable) apiObservable).flatMap((Func1<Response, Observable>) response -> {
            T object;
            try {

                if (response.isSuccessful()) {
                    sendInternetUpdateBroadcast(true);

                    // A default Gson with no custom adapters, so the caller's Type alone decides
                    // the parsed class.
                    Gson gson = new Gson();

                    object = gson.fromJson(((ResponseBody) response.body()).string(), type);
                    return Observable.just(object);
                } else {
                    return Observable.error(prepareErrorException(response));
                }
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();

                return Observable.error(prepareErrorException(response));
            }
        });
    }

    <T> Observable.Transformer<Response<ResponseBody>, List<T>> addRefreshTokenErrorHandlerArray(final Type type) {
        return apiObservable -> ((Observable) apiObservable).flatMap((Func1<Response, Observable>) response -> {
            List<T> list;
            try {
                if (response.isSuccessful()) {
                    sendInternetUpdateBroadcast(true);


                    Gson gson = new Gson();

                    list = gson.fromJson(((ResponseBody) response.body()).string(), type);
                    return Observable.just(list);
                } else {
                    return Observable.error(prepareErrorException(response));
                }
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();

                return Observable.error(prepareErrorException(response));
            }
        });
    }

    /**
     * Successful responses pass through with their body unread, so reading and closing it is left
     * to the subscriber.
     */
    Observable.Transformer<Response<ResponseBody>, Response<ResponseBody>> addRefreshTokenErrorHandlerWithoutParseObject() {
        return apiObservable -> ((Observable) apiObservable).flatMap((Func1<Response, Observable>) response -> {
            if (response.isSuccessful()) {
                sendInternetUpdateBroadcast(true);

                return Observable.just(response);
            }
            try {

                return Observable.error(prepareErrorException(response));
            } catch (NullPointerException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log(Integer.toString(response.code()));
                return Observable.error(prepareErrorException(response));
            }
        });
    }


    // Authorization errors trigger a retry; kill switch errors are broadcast and turned into a readable error.
    <T> Observable.Transformer<T, T> handleErrorResponse() {
        // retryWhen resubscribes to the upstream, repeating the whole request, whenever the inner
        // observable emits an item, and ends the stream when it emits an error; only the
        // authorization branch emits an item.
        return apiObservable -> ((Observable) apiObservable).retryWhen(errorObservable -> ((Observable) errorObservable).flatMap((Func1<Throwable, Observable>) throwable -> {
            if (throwable instanceof RetrofitException) {
                RetrofitException retrofitError = (RetrofitException) throwable;
                if (retrofitError.getKind() == RetrofitException.Kind.AUTHORIZATION) {
                    return refreshToken();
                } else if (retrofitError.getKind() == RetrofitException.Kind.KILL_SWITCH) {
                    // The broadcast action is a fixed prefix followed by the build flavour, so
                    // only receivers registered for this flavour get the kill-switch message.
                    String flavour = FlavorsUtils.INSTANCE.getBuildFlavour();
                    BroadcastHelper.sendErrorMessage(context, "uk.co.elnero.android.core_data.broadcast.kill.switch.message." + flavour, "", 0);
                    return Observable.error(new Throwable(context.getString(R.string.kill_switch_api_error_message)));
                }
            }

            // DNS failures are recognised only by this case-insensitive substring in the message;
            // the original exception is replaced by a localised connection message.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().toLowerCase().contains("Unable to resolve host".toLowerCase())) {
                sendInternetUpdateBroadcast(false);
                return Observable.error(new Throwable(context.getString(R.string.general_internet_connection_error)));
            }
            if (throwable != null) {
                return Observable.error(throwable);
            } else {
                // A null throwable still ends the stream with an error instead of triggering a
                // retry.
                return Observable.error(new Throwable());
            }
        }));
    }

    <T> Observable.Transformer<T, T> handleGenericErrorResponse() {

        // Same as handleErrorResponse without the authorization retry and the kill-switch
        // broadcast, so a RetrofitException of either kind reaches the subscriber unchanged.
        return apiObservable -> ((Observable) apiObservable).retryWhen(errorObservable -> ((Observable) errorObservable).flatMap((Func1<Throwable, Observable>) throwable -> {

            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().toLowerCase().contains("Unable to resolve host".toLowerCase())) {
                sendInternetUpdateBroadcast(false);
                return Observable.error(new Throwable(context.getString(R.string.general_internet_connection_error)));
            }
            if (throwable != null) {
                return Observable.error(throwable);
            } else {
                return Observable.error(new Throwable());
            }
        }));
    }

    /**
     * Emits a single null item and does not touch tokenRepository, so the request is repeated with
     * whatever token it already had.
     */
    private Observable<Void> refreshToken() {
        return Observable.just(null);
    }

    private void sendInternetUpdateBroadcast(boolean hasInternet) {
        if (context != null) {
            BroadcastHelper.sendDataBroadcast(context, "uk.co.elnero.android.core_data.internet.state", hasInternet);
        }
    }


    /**
     * Reads the error body once, since string() consumes it, then chooses the error by status
     * code: 401 gives an authorization error and 402 a kill-switch error, and both return before
     * the Crashlytics log. Any other code gives a Throwable whose message is the body, for example
     * a 500 with body "bad" gives Throwable("bad"), or an IOException when there is no body. If
     * reading the body throws, the status checks are skipped, so a 401 with an unreadable body
     * also ends as an IOException.
     */
    private Throwable prepareErrorException(Response response) {
        String message = null;
        try {
            if (response.errorBody() != null) {
                message = response.errorBody().string();

            }
            int statusCode = response.code();

            if (statusCode == 401) {
                return RetrofitException.authError(new IOException());
            } else if (statusCode == KILL_SWITCH_ERROR_CODE) {
                return RetrofitException.killSwitchError(new IOException());
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }

        FirebaseCrashlytics.getInstance().log(response.code() + " " + message);

        return message == null ? new IOException() : new Throwable(message);
    }


}
