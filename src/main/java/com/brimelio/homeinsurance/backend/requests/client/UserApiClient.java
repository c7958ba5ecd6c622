/*
 * Rx and callback calls for user accounts: registering a notification target, obtaining an OAuth
 * token with a password, and requesting a password reset. Token registration uses the shared
 * BaseApiClient pipeline with refresh-token and error-response handlers. The password-token
 * request only sets schedulers. The reset uses a plain Retrofit Callback that reports through
 * APICallback.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.APICallback;
import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.models.LoginPOJO;
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequestPassword;
import uk.co.elnero.android.core_data.backend.models.TokenResponse;
import uk.co.elnero.android.core_data.backend.models.notification.NotificationTarget;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.core_tenant.keys.KeyUtils;

class UserApiClient extends BaseApiClient {

    UserApiClient(Context app, DataManager dataManager, TokenRepository tokenRepository, ApiService service, SchedulersProvider schedulersProvider,
                  TenantManager tenantManager) {
        super(app, dataManager, tokenRepository, service, schedulersProvider, tenantManager);
    }

    Observable<Response<ResponseBody>> registerNewToken(NotificationTarget notificationTargetRequest) {
        return apiService.postNewToken(notificationTargetRequest)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * Builds a password-grant request from the client id and secret in KeyUtils plus the given
     * credentials. Unlike registerNewToken, it composes no refresh-token or error-response
     * handler; only the schedulers are applied.
     */
    Observable<TokenResponse> getPasswordToken(String usernameStr, String passwordStr) {
        OAuthTokenRequestPassword oAuthRequest = new OAuthTokenRequestPassword();
        oAuthRequest.setClientId(KeyUtils.INSTANCE.getClientId());
        oAuthRequest.setClientSecret(KeyUtils.INSTANCE.getClientSecret());
        oAuthRequest.setUsername(usernameStr);
        oAuthRequest.setPassword(passwordStr);
        return apiService.oauthTokenPassword(oAuthRequest)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler());
    }

    /**
     * Used when the user requests a password reminder. Expects a successful HTTP response
     * @param email : String user credential
     * @param callback : APICallback<Boolean>
     */
    private void resetPasswordRequest(String email, final APICallback<Boolean> callback) {
        // enqueue runs the call asynchronously, and Retrofit delivers exactly one of onResponse or
        // onFailure for it.
        apiService.resetPassword(new LoginPOJO(email)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // isSuccessful covers any status from 200 to 299; any other status is reported
                // with its HTTP code and message.
                if (response.isSuccessful()) {
                    callback.onSuccess(Boolean.TRUE);
                } else {
                    callback.onError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A failure with no HTTP response, such as a network error, is reported with code
                // -1 and the throwable's message.
                callback.onError(-1, t.getMessage());
            }
        });
    }
}
