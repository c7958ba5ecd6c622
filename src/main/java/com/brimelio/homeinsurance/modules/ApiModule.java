/*
 * Dagger module that builds the app's HTTP stack. It makes one OkHttpClient carrying the auth,
 * User-Agent and device-address interceptors, and one Retrofit on top of it with the base URL,
 * JSON converter and RxJava call adapter. The ApiService proxy is created from that Retrofit, and
 * ApiClient is then assembled from that ApiService plus the data, token, scheduler and tenant
 * objects. Every provider is @Singleton, so each component hands out one instance of each, and all
 * ApiService calls share the same client, interceptors and timeouts.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;
import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.utils.CustomJsonConverter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.network.AuthInterceptor;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.core_tenant.keys.KeyUtils;

@Module
public class ApiModule {

    /**
     * Singleton scope means the new SchedulersProvider is built once per component and then
     * reused, including by ApiClient.
     */
    @Singleton
    @Provides
    public SchedulersProvider provideSchedulersProvider(){
        return new SchedulersProvider();
    }

    /**
     * The tenant's flavour name is read once inside prepareOkHttpClient, when this single client
     * is first built, and is fixed in AuthInterceptor from then on.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Context context, TokenRepository tokenRepository, TenantManager tenantManager) {
        return prepareOkHttpClient(context, tokenRepository, tenantManager);
    }

    /**
     * Every ApiService path is resolved against the base URL that KeyUtils gives when this
     * Retrofit is built, and request and response bodies pass through CustomJsonConverter wrapping
     * a plain Gson.
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {

        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl(KeyUtils.INSTANCE.getBaseUrl());
        builder.addConverterFactory(CustomJsonConverter.create(new Gson()));
        // Lets ApiService methods return RxJava types instead of plain Retrofit calls.
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        builder.client(okHttpClient);

        return builder.build();
    }

    /**
     * retrofit.create returns a proxy that turns each ApiService method into an HTTP call through
     * the shared client.
     */
    @Provides
    @Singleton
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    /**
     * ApiService and SchedulersProvider come from this module; the Application, DataManager,
     * TokenRepository and TenantManager must be bound elsewhere in the same component.
     */
    @Provides
    @Singleton
    public ApiClient provideApiManager(Application application, ApiService apiService, DataManager dataManager,
                                       TokenRepository tokenRepository, SchedulersProvider schedulersProvider,
                                       TenantManager tenantManager) {
        return new ApiClient(application, apiService, dataManager, tokenRepository, schedulersProvider, tenantManager);
    }


    /**
     * Interceptors run in the order they are added: AuthInterceptor first, then the User-Agent
     * header, then the address rewrite. The first two therefore see the request's original host
     * and port.
     */
    private OkHttpClient prepareOkHttpClient(Context context, TokenRepository tokenRepository, TenantManager tenantManager){
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new AuthInterceptor(context, tokenRepository, tenantManager.getAppFlavourName()));
        clientBuilder.addInterceptor(new VersionInterceptor(context));
        clientBuilder.addInterceptor(new DeviceAddressInterceptor());

        // Connecting may take up to 20 seconds, and a single read or write may stall up to 30
        // seconds, before the call fails with a timeout.
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);

        return clientBuilder.build();
    }


    /**
     * The devices' own access points are called at fixed addresses (a Leakbot at 192.168.7.1, a Roost at
     * 192.168.1.1:81); the system property "device.host:port" (e.g. device.192.168.7.1:80) points one elsewhere.
     */
    private static class DeviceAddressInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // url.port() gives the effective port, such as 80 for an http URL that names none, so
            // the lookup key always ends in a number.
            HttpUrl url = chain.request().url();
            String address = System.getProperty("device." + url.host() + ":" + url.port());
            // With no override for this host and port, the request goes on unchanged.
            if (address == null) {
                return chain.proceed(chain.request());
            }
            // The value is parsed as an http URL only to split host from port, so a value with no
            // port gets 80. The scheme, path, query and headers of the original request are kept
            // and only the host and port change. For example, a value of h2:8080 sends the same
            // path to h2 on port 8080.
            HttpUrl moved = HttpUrl.parse("http://" + address + "/");
            return chain.proceed(chain.request().newBuilder()
                    .url(url.newBuilder().host(moved.host()).port(moved.port()).build()).build());
        }
    }

    /**
     * Stamps every request with a User-Agent equal to the flavour name. header() replaces any
     * User-Agent already set, so this value takes the place of OkHttp's default.
     */
    private static class VersionInterceptor implements Interceptor {

        /**
         * Kept so the flavour name is looked up again on every request, unlike AuthInterceptor,
         * which receives it once when the client is built.
         */
        Context context;

        VersionInterceptor(Context context){
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request()
                    .newBuilder()
                    .header("User-Agent", FlavorsUtils.INSTANCE.getAppFlavourName(context))
                    .build();

            return chain.proceed(request);
        }
    }
}
