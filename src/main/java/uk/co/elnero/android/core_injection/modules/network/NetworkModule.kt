/*
 * Builds the network objects for Dagger: two singleton OkHttpClient and Retrofit pairs that share
 * the base URL and timeouts, one qualified "unauth" and one unqualified. The "unauth" pair has
 * only a version interceptor and default Gson, and it backs AccessTokenRepository. The default
 * pair adds an auth interceptor that uses the token repository, a ThingState deserializer and an
 * RxJava call adapter, and it runs one request at a time; it backs NeosApiClientInterface.
 */
package uk.co.elnero.android.core_injection.modules.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.elnero.android.core_data.backend.deserializers.ThingStateCustomDeserializer
import uk.co.elnero.android.core_data.backend.models.thing.ThingState
import uk.co.elnero.android.core_data.repository.AccessTokenRepository
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository
import uk.co.elnero.android.core_injection.network.AuthInterceptor
import uk.co.elnero.android.core_injection.network.VersionInterceptor
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.core_tenant.keys.KeyUtils
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
class NetworkModule(private val context: Context) {

    /**
     * The Context passed to this module becomes a singleton in the graph, which is how
     * provideOkHttpClient and the other modules receive it.
     */
    @Provides
    @Singleton
    internal fun provideContext() = context

    @Provides
    @Singleton
    fun provideUnAuthRepository(@Named("unauth") inRetrofit: Retrofit): AccessTokenRepository = inRetrofit.create(AccessTokenRepository::class.java)

    @Provides
    @Singleton
    fun provideNeosApiClient(inRetrofit: Retrofit): NeosApiClientInterface = inRetrofit.create(NeosApiClientInterface::class.java)

    @Provides
    @Singleton
    @Named("unauth")
    fun provideUnAuthRetrofit(@Named("unauth") inOkHttpClient: OkHttpClient): Retrofit {
        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()

        retrofitBuilder.baseUrl(KeyUtils.baseUrl)
        retrofitBuilder.client(inOkHttpClient)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())

        return retrofitBuilder.build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(inOkHttpClient: OkHttpClient, tenantManager: TenantManager): Retrofit {
        // Registering the adapter means ThingStateCustomDeserializer handles every ThingState
        // value in responses parsed through this Retrofit.
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(ThingState::class.java, ThingStateCustomDeserializer())
            .create()
        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()

        retrofitBuilder.baseUrl(KeyUtils.baseUrl)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        retrofitBuilder.client(inOkHttpClient)

        return retrofitBuilder.build()
    }

    /**
     * This provide method has not the TokenRepository interceptor
     */
    @Provides
    @Singleton
    @Named("unauth")
    internal fun provideUnAuthOkHttpClient(tenantManager: TenantManager): OkHttpClient {
        val okhttpClientBuilder = OkHttpClient.Builder()

        okhttpClientBuilder.addInterceptor(VersionInterceptor(tenantManager.appFlavourName))

        okhttpClientBuilder.connectTimeout(20, TimeUnit.SECONDS)
        okhttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)
        okhttpClientBuilder.readTimeout(30, TimeUnit.SECONDS)

        return okhttpClientBuilder.build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(context: Context, tokenRepo: TokenRepository, tenantManager: TenantManager): OkHttpClient {
        val okhttpClientBuilder = OkHttpClient.Builder()
        val dispatcher = Dispatcher()

        // With maxRequests set to 1, asynchronous calls on this client are queued and run one at a
        // time; synchronous execute() calls are not limited by the dispatcher.
        dispatcher.maxRequests = 1

        // AuthInterceptor runs on every request made through the unqualified client, so every
        // NeosApiClientInterface call goes through it.
        okhttpClientBuilder.addInterceptor(AuthInterceptor(context, tokenRepo, tenantManager.appFlavourName))
        okhttpClientBuilder.dispatcher(dispatcher)

        // The timeouts match the "unauth" client: 20 seconds to connect, and 30 seconds each for
        // writes and reads.
        okhttpClientBuilder.connectTimeout(20, TimeUnit.SECONDS)
        okhttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)
        okhttpClientBuilder.readTimeout(30, TimeUnit.SECONDS)

        return okhttpClientBuilder.build()
    }
}
