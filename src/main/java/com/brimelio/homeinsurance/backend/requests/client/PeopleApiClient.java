/*
 * Wraps the people-related ApiService requests: trustees of a home, invitations, access revocation
 * and the signed-in user. Calls run on the subscriber scheduler, deliver on the observer scheduler
 * and mostly compose the refresh-token handler followed by handleErrorResponse. getPeople combines
 * the trustee, user and invitation reads into one PeopleViewModel and records the results in
 * DataManager. The no-argument getUser does the same for the current user alone.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.models.PeopleDataModel;
import com.brimelio.homeinsurance.viewmodels.LoginWithHomeViewModel;
import com.brimelio.homeinsurance.viewmodels.PeopleViewModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.models.Trustee;
import uk.co.elnero.android.core_data.backend.models.TrusteeToPut;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public class PeopleApiClient extends BaseApiClient {

    public PeopleApiClient(Context context,
                           DataManager dataManager,
                           TokenRepository tokenRepository,
                           ApiService apiService,
                           SchedulersProvider schedulersProvider,
                           TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
    }

    /**
     * Only the generic error transformer is composed here, with no refresh-token step, and the
     * stream is typed as Void.
     */
    public Observable<Void> deleteTrustee(String trusteeId, String homeId) {
        return apiService.deleteTrustee(trusteeId, homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(handleGenericErrorResponse());
    }

    /**
     * Arguments reach ApiService in the order received: body, home id, trustee id. The reply is
     * parsed into a Trustee.
     */
    public Observable<Trustee> updateTrustee(TrusteeToPut trustee, String homeId, String trusteeId) {
        return apiService.updateTrustee(trustee, homeId, trusteeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Trustee>addRefreshTokenErrorHandler(new TypeToken<Trustee>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Same transformer chain as updateTrustee, but without a trustee id.
     */
    public Observable<Trustee> postTrustee(TrusteeToPut trustee, String homeId) {
        return apiService.postTrustee(trustee, homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Trustee>addRefreshTokenErrorHandler(new TypeToken<Trustee>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Parses the reply as a list through the array variant of the refresh-token handler; getPeople
     * zips this with two other reads.
     */
    public Observable<List<Trustee>> getTrustees(String homeId) {
        return apiService.getTrusteesObservable(homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Trustee>addRefreshTokenErrorHandlerArray(new TypeToken<List<Trustee>>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Emits the invitations as a list of User; getPeople stores this list and passes it on.
     */
    public Observable<List<User>> getInvitations() {
        return apiService.getInvitations()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<User>addRefreshTokenErrorHandlerArray(new TypeToken<List<User>>() {
                }.getType()))
                .compose(handleErrorResponse());
    }


    /**
     * The created invitation is parsed back into a User.
     */
    public Observable<User> postInvitation(User user) {
        return apiService.postInvitation(user)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<User>addRefreshTokenErrorHandler(new TypeToken<User>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * This call and the two revoke calls emit the raw Retrofit Response with no model parsing.
     */
    public Observable<Response<ResponseBody>> resendInvitation(String invitationId) {
        return apiService.resendInvitation(invitationId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    public Observable<Response<ResponseBody>> revokeUserAccess(String homeId, String userId) {
        return apiService.revokeUserAccess(homeId, userId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    public Observable<Response<ResponseBody>> revokeInvitationAccess(String invitationId) {
        return apiService.revokeInvitationAccess(invitationId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * Any upstream failure, including one mapped by handleErrorResponse, becomes a single null
     * emission, so subscribers see null rather than an error.
     */
    public Observable<User> getOnlyUser() {
        return apiService.user()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<User>addRefreshTokenErrorHandler(new TypeToken<User>() {
                }.getType()))
                .compose(handleErrorResponse())
                .onErrorReturn(throwable -> null);
    }

    /**
     * Same null-on-failure rule as getOnlyUser, for a user chosen by id.
     */
    public Observable<User> getUser(String userId) {
        return apiService.getUser(userId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<User>addRefreshTokenErrorHandler(new TypeToken<User>() {
                }.getType()))
                .compose(handleErrorResponse())
                .onErrorReturn(throwable -> null);
    }

    /**
     * zip waits for all three calls and fails if trustees or invitations fail; the user can be
     * null because getOnlyUser swallows its errors, in which case the stored current user is kept.
     */
    public Observable<PeopleViewModel> getPeople(Home home, boolean canEditHome) {
        // home.getId() is read as soon as this method is called, so a null home throws before any
        // request is made.
        return Observable.zip(
                getTrustees(home.getId()),
                getOnlyUser(),
                getInvitations(),
                (trustees, user, invitations) -> {
                    // These writes run once all three results have arrived, and the trustees and
                    // invitations are stored even when the user is null.
                    dataManager.getDataContainer().setTrusteeList(trustees);
                    dataManager.getDataContainer().setInvitationsList(invitations);
                    if (user != null) {
                        dataManager.setCurrentUser(user);
                    }
                    // The view model receives the user, which may be null, the invited users
                    // derived from the home and the invitations, the trustees, the edit flag and
                    // the home's owner id.
                    return new PeopleViewModel(context, new PeopleDataModel(
                            user, PrepareDataHelper.prepareInvitedUsers(home, invitations), trustees),
                            canEditHome,
                            home.getOwnerId());
                });
    }

    /**
     * Sends the same request as getOnlyUser, but errors propagate here. Each fetched user replaces
     * the stored current user before it is wrapped in a LoginWithHomeViewModel.
     */
    public Observable<LoginWithHomeViewModel> getUser() {
        return apiService.user()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<User>addRefreshTokenErrorHandler(new TypeToken<User>() {
                }.getType()))
                .compose(handleErrorResponse())
                .flatMap(user -> {
                    dataManager.setCurrentUser(user);
                    return Observable.just(new LoginWithHomeViewModel(user));
                });
    }
}
