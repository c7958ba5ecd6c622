/*
 * Gives the app one entry point to the backend. The constructor builds a set of feature clients,
 * all sharing the same context, service, data manager, token store, scheduler source and tenant
 * manager. Most public methods pass their arguments straight to one of those clients and return
 * its Observable unchanged. A few methods chain calls across clients and write the results into
 * DataManager: logging in stores the token and then loads the user, homes with things, geofence
 * points and active incidents, and revoking access re-reads the current home. getBackendStatus
 * alone uses a Retrofit callback, and getTenantDetails alone calls ApiService directly with its
 * own scheduler and error handling.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.APICallback;
import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.interfaces.insurance.PdfDataListener;
import com.brimelio.homeinsurance.models.RoostDeviceConnectDataModel;
import com.brimelio.homeinsurance.models.RoostDeviceResultModel;
import com.brimelio.homeinsurance.models.RoostRegisterModel;
import com.brimelio.homeinsurance.models.ScheduledArmingConfigurationModel;
import com.brimelio.homeinsurance.models.SubscriptionPromoText;
import com.brimelio.homeinsurance.models.SubscriptionsList;
import com.brimelio.homeinsurance.viewmodels.AttachmentViewModel;
import com.brimelio.homeinsurance.viewmodels.IncidentsLogSectionsViewModel;
import com.brimelio.homeinsurance.viewmodels.LoginWithHomeViewModel;
import com.brimelio.homeinsurance.viewmodels.PeopleViewModel;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceDetailsViewModel;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModel;
import com.brimelio.homeinsurance.viewmodels.insurance.TenantDetailsViewModel;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.APIMultiRequestState;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.MotionStateModel;
import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel;
import uk.co.elnero.android.core_data.backend.models.TokenResponse;
import uk.co.elnero.android.core_data.backend.models.Trustee;
import uk.co.elnero.android.core_data.backend.models.TrusteeToPut;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.core_data.backend.models.camera.CameraRegistrationData;
import uk.co.elnero.android.core_data.backend.models.camera.CameraRegistrationResponseData;
import uk.co.elnero.android.core_data.backend.models.camera.ClipDatesResponseModel;
import uk.co.elnero.android.core_data.backend.models.camera.ClipModel;
import uk.co.elnero.android.core_data.backend.models.camera.ClipsResponseModel;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceAttachmentResponse;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceRequest;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.TenantDetails;
import uk.co.elnero.android.core_data.backend.models.notification.NotificationTarget;
import uk.co.elnero.android.core_data.backend.models.profinder.HomeAdvisorProxyRequestBodyPost;
import uk.co.elnero.android.core_data.backend.models.profinder.ProfinderAdditionalProsInfoResponse;
import uk.co.elnero.android.core_data.backend.models.profinder.ProfinderMatchResponse;
import uk.co.elnero.android.core_data.backend.models.self_install.DMSVersion;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.WiFiCredentialsData;
import uk.co.elnero.android.core_data.backend.models.status.StatusPage;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * The apiService, dataManager, tokenRepository, schedulersProvider and context used below are not
 * declared in this class, so they come from BaseApiClient, whose constructor receives the same six
 * dependencies.
 */
public class ApiClient extends BaseApiClient {

    /**
     * Each feature client is created once in the constructor and only read afterwards. Every one
     * gets the same dependency instances as this object, so they all work on the same DataManager
     * and TokenRepository.
     */
    private UserApiClient userApiClient;
    private CameraApiClient cameraApiClient;
    private InsuranceApiClient insuranceApiClient;
    private IncidentApiClient incidentApiClient;
    private RoomApiClient roomApiClient;
    private PeopleApiClient peopleApiClient;
    private GeoFenceApiClient geoFenceApiClient;
    private ThingApiClient thingApiClient;
    private HomeApiClient homeApiClient;
    private SelfInstallApiClient selfInstallApiClient;
    private LeakbotApiClient leakbotApiClient;
    private RetailAppApiClient retailAppApiClient;
    private RoostApiClient roostApiClient;
    private PurchaseApiClient purchaseApiClient;
    private ProfinderApiClient profinderApiClient;

    public ApiClient(Context context, ApiService apiService, DataManager dataManager,
                     TokenRepository tokenRepository, SchedulersProvider schedulersProvider,
                     TenantManager tenantManager) {
        // Java requires the superclass call to come first. Its argument order (dataManager, then
        // tokenRepository, then apiService) differs from this constructor's own order, and each
        // sub-client below follows the superclass order.
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        userApiClient = new UserApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        cameraApiClient = new CameraApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        insuranceApiClient = new InsuranceApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        incidentApiClient = new IncidentApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        roomApiClient = new RoomApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        peopleApiClient = new PeopleApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        geoFenceApiClient = new GeoFenceApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        // Order matters here: thingApiClient takes roomApiClient and cameraApiClient, so both must
        // be assigned on the lines above, or it would receive null.
        thingApiClient = new ThingApiClient(context, dataManager, tokenRepository, apiService, roomApiClient, cameraApiClient, schedulersProvider, tenantManager);
        // Likewise, homeApiClient takes thingApiClient, so this line must stay after the one above
        // it.
        homeApiClient = new HomeApiClient(context, dataManager, tokenRepository, apiService, thingApiClient, schedulersProvider, tenantManager);
        selfInstallApiClient = new SelfInstallApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        leakbotApiClient = new LeakbotApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        retailAppApiClient = new RetailAppApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        roostApiClient = new RoostApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        purchaseApiClient = new PurchaseApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        profinderApiClient = new ProfinderApiClient(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
    }

    /**
     * Getters expose some sub-clients so callers can reach methods this class does not forward.
     * The instance returned is the one held in the field, not a new client.
     */
    public PeopleApiClient getPeopleApiClient() {
        return peopleApiClient;
    }

    /**
     * Returns the inherited scheduler provider, so callers can use the same observer and
     * subscriber schedulers as these requests.
     */
    public SchedulersProvider getSchedulersProvider() {
        return schedulersProvider;
    }

    public ThingApiClient getThingApiClient() {
        return thingApiClient;
    }

    public HomeApiClient getHomeApiClient() {
        return homeApiClient;
    }

    /**
     * Unlike the other getters this one is package-private, so only code in this package can reach
     * the room client directly.
     */
    RoomApiClient getRoomApiClient() {
        return roomApiClient;
    }

    public GeoFenceApiClient getGeoFenceApiClient() {
        return geoFenceApiClient;
    }

    public LeakbotApiClient getLeakbotApiClient() {
        return leakbotApiClient;
    }

    /**
     * The request is queued asynchronously with Retrofit instead of being returned as an
     * Observable. The result arrives only through the callback, and the caller gets nothing back
     * to subscribe to or cancel.
     */
    public void getBackendStatus(String location, final APICallback<StatusPage> callback) {
        Call<StatusPage> call = apiService.getBackendStatus(location);
        call.enqueue(new Callback<StatusPage>() {
            @Override
            public void onResponse(Call<StatusPage> call, Response<StatusPage> response) {
                // Non-2xx responses are reported through onError with the HTTP status code and its
                // message (for example 503 and its reason text), not through onFailure.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<StatusPage> call, Throwable t) {
                // -1 marks a failure where no HTTP response arrived at all. This keeps it apart
                // from real status codes, which are always positive.
                callback.onError(-1, t.getMessage());
            }
        });
    }

    /**
     * Gets a password token, then runs getAllCacheData. The token is stored before that chain
     * starts, so the follow-up requests run with it in place. An error from the token request ends
     * the stream before anything is stored.
     */
    public Observable<APIMultiRequestState> loginUserAndGetAllThings(String userName, String password) {
        return getPasswordToken(userName, password).flatMap((tokenResponse) -> {
                    tokenRepository.storeToken(tokenResponse);
                    return getAllCacheData();
                }
        );
    }

    /**
     * Loads everything needed after login, one step after another: user and homes, then the
     * current home's active incidents, then turning test mode off for that home. API_NO_ERROR is
     * emitted only when every step up to the incident fetch succeeds.
     */
    public Observable<APIMultiRequestState> getAllCacheData() {

        // Get user associated with access token.
        return getUserAndHomeData()
                .flatMap((state) -> {
                    // Any failure state from the user or home step, such as API_ERROR_GET_USER, is
                    // emitted as is and skips both the incident request and the test-mode request.
                    if ( state != APIMultiRequestState.API_NO_ERROR) {
                        return Observable.just(state);
                    }
                    // The current home is read from the database manager at this point, so a
                    // current home must already be set by the earlier steps. The true argument
                    // asks for active incidents only.
                    return getIncidents(dataManager.getDataBaseManager().getCurrentHome().getId(),true)
                            .flatMap((result) -> {
                                // Active incidents are cached in the data container before test
                                // mode is touched, so they stay cached even if the test-mode call
                                // then fails.
                                dataManager.getDataContainer().setActiveIncidents(result);
                                return Observable.just(APIMultiRequestState.API_NO_ERROR);
                            }).flatMap((result) -> homeApiClient.changeHomeTestMode(dataManager.getDataBaseManager().getCurrentHome().getId(),
                                    false)
                            .flatMap(v -> {
                                // The test-mode response itself is discarded; the state from the
                                // incident step is emitted in its place.
                                return Observable.just(result);
                            }).onErrorReturn((e) -> {
                                // A test-mode failure is swallowed here and the earlier state is
                                // returned, so it cannot turn a successful load into an error. An
                                // error from the incident request is outside this handler and
                                // still reaches the subscriber.
                                return result;
                            }));
                });
    }

    /**
     * Fetches the signed-in user and stores it, then loads homes with their things, and finally
     * hands the resulting state to the geofence client.
     */
    public Observable<APIMultiRequestState> getUserAndHomeData() {

        // Get user associated with access token.
        return getOnlyUser()
                // Get homes for user.
                .flatMap((user) -> {
                    // A null user yields API_ERROR_GET_USER and no home request is made. Otherwise
                    // the user is saved both to DataManager and to its database manager before the
                    // homes are fetched.
                    if (user != null) {
                        dataManager.setCurrentUser(user);
                        dataManager.getDataBaseManager().setCurrentUser(user);
                        return getHomesWithThings();
                    } else {
                        return Observable.just(APIMultiRequestState.API_ERROR_GET_USER);
                    }
                })
                .flatMap((state) -> {
                    // This runs for every state, including the null-user error, so
                    // getGeoFencePoints receives that state and its result becomes the final one.
                    return getGeoFencePoints(state);
                });
    }

    public Observable<Response<ResponseBody>> registerNewToken(NotificationTarget data) {
        return userApiClient.registerNewToken(data);
    }

    public Observable<TokenResponse> getPasswordToken(String userName, String password) {
        return userApiClient.getPasswordToken(userName, password);
    }

    public Observable<Thing> getLatestThumbnail(Thing thing) {
        return cameraApiClient.updateSmartCamThumbnailURL(thing);
    }

    public Observable<CameraRegistrationResponseData> registerCamera(String homeId, String cameraName, String roomId, String roomName) {
        return cameraApiClient.registerCamera(homeId, cameraName, roomId, roomName);
    }

    public Observable<CameraRegistrationData> getCameraMetadata(String cameraId, String registrationToken) {
        return cameraApiClient.getCameraMetadata(cameraId, registrationToken);
    }

    public Observable<ClipsResponseModel> getClips(String homeId, String cameraId) {
        return cameraApiClient.getClips(homeId, cameraId);
    }

    public Observable<ClipsResponseModel> getClipsWithDate(String homeId, String cameraId, String date) {
        return cameraApiClient.getClipsWithDate(homeId, cameraId, date);
    }

    public Observable<ClipDatesResponseModel> getClipDates(String cameraId) {
        return cameraApiClient.getClipDates(cameraId);
    }

    public Observable<ClipModel> getClip(String clipId) {
        return cameraApiClient.getClip(clipId);
    }

    public Observable<List<InsuranceViewModel>> getInsurances() {
        return insuranceApiClient.getInsurances();
    }

    public Observable<List<AttachmentViewModel>> getInsuranceAttachments(String policyId) {
        return insuranceApiClient.getInsuranceAttachments(policyId);
    }

    public Observable<InsuranceAttachmentResponse> postPolicyAttachment(String policyId, String fileType,
                                                                        String fileExtension, File file) {
        return insuranceApiClient.postPolicyAttachment(policyId, fileType, fileExtension, file);
    }

    public Observable<Response<ResponseBody>> deletePolicyAttachment(String policyId, String attachmentId) {
        return insuranceApiClient.deletePolicyAttachment(policyId, attachmentId);
    }

    public Observable<InsuranceDetailsViewModel> getInsuranceDetailsWithCategoryAndProviders(InsuranceDetailsViewModel viewModel) {
        return insuranceApiClient.getInsuranceDetailsWithCategoryAndProviders(viewModel);
    }

    public Observable<Response<ResponseBody>> deleteInsurance(String policyId) {
        return insuranceApiClient.deleteInsurance(policyId);
    }

    public Observable<Response<ResponseBody>> saveInsurance(String insuranceId, InsuranceRequest insuranceRequest) {
        return insuranceApiClient.saveInsurance(insuranceId, insuranceRequest);
    }

    public Observable<List<InsuranceAttachmentResponse>> addPolicyWithAttachments(InsuranceRequest insuranceRequest, List<AttachmentViewModel> attachments) {
        return insuranceApiClient.addPolicyWithAttachments(insuranceRequest, attachments);
    }

    public Observable<Response<ResponseBody>> getPolicesData(String policyId) {
        return insuranceApiClient.getPolicesData(policyId);
    }

    public Observable<IncidentsLogSectionsViewModel> getIncidentsLog(String homeId, String incidentId) {
        return incidentApiClient.getIncidentsLog(homeId, incidentId);
    }

    public Observable<List<Incident>> getArchivedIncidents(String homeId) {
        return incidentApiClient.getArchivedIncidents(homeId);
    }

    public Observable<List<Incident>> getIncidents(String homeId, boolean isActive) {
        return incidentApiClient.getIncidents(homeId, isActive);
    }

    public Observable<Void> updateIncidentState(String homeId, String incidentId, String state) {
        return incidentApiClient.updateIncidentState(homeId, incidentId, state);
    }

    public Observable<Event> getEvent(String incidentId, String eventId) {
        return incidentApiClient.getEvent(incidentId, eventId);
    }

    public Observable<List<Event>> getEvents(String incidentId, String homeId) {
        return incidentApiClient.getEvents(incidentId, homeId);
    }

    /**
     * Unlike its neighbours, this method passes a listener instead of returning an Observable, so
     * the result comes back through PdfDataListener.
     */
    public void getPdfFile(String stateModel, final PdfDataListener listener) {
        incidentApiClient.getPdfFile(stateModel, listener);
    }

    public Observable<Thing> getThing(String id, String thingId) {
        return thingApiClient.getThing(id, thingId);
    }

    /**
     * Emits a request state rather than the things themselves, as getHomesWithThings does, so
     * callers must check the APIMultiRequestState value.
     */
    public Observable<APIMultiRequestState> downloadThingList() {
        return thingApiClient.downloadThingList();
    }

    public Observable<ThingState> getThingsState(String id, String thingId) {
        return thingApiClient.getThingsState(id, thingId);
    }

    public Observable<Response<ResponseBody>> deleteThing(String id, String thingId) {
        return thingApiClient.deleteThing(id, thingId);
    }

    public Observable<Thing> updateThingData(String id, Thing unit, String roomId, boolean roomIdValid, boolean myLeakbotUnit) {
        return thingApiClient.updateThingData(id, unit, roomId, roomIdValid, myLeakbotUnit);
    }

    public Observable<DMSVersion> getDMSVersion(String id) {
        return thingApiClient.getDMSVersion(id);
    }

    public Observable<List<String>> getRoomTypes() {
        return roomApiClient.getRoomTypes();
    }

    public Observable<Void> deleteTrustee(String id, String itemToDelete) {
        return peopleApiClient.deleteTrustee(id, itemToDelete);
    }

    public Observable<Trustee> updateTrustee(TrusteeToPut trusteeToPut, String uuid, String itemToUpdate) {
        return peopleApiClient.updateTrustee(trusteeToPut, uuid, itemToUpdate);
    }

    public Observable<Trustee> postTrustee(TrusteeToPut trusteeToPut, String uuid) {
        return peopleApiClient.postTrustee(trusteeToPut, uuid);
    }

    public Observable<List<User>> getInvitations() {
        return peopleApiClient.getInvitations();
    }

    public Observable<User> postInvitation(User invitationToPost) {
        return peopleApiClient.postInvitation(invitationToPost);
    }

    public Observable<Response<ResponseBody>> resendInvitation(String locatorToResend) {
        return peopleApiClient.resendInvitation(locatorToResend);
    }

    /**
     * Revokes access, then re-reads the current home so that the cached copy reflects the change.
     * homeId is sent only with the revoke call; the refresh uses whichever home the database
     * manager holds as current.
     */
    public Observable<Response<ResponseBody>> revokeUserAccess(String item, String homeId) {
        return peopleApiClient.revokeUserAccess(item, homeId).flatMap(userEmail -> {
            return homeApiClient.getHome(dataManager.getDataBaseManager().getCurrentHome().getId())
                    .flatMap((newDataFetchedSuccess) -> {
                        // The refreshed home replaces both the data container's selected home and
                        // the database's current home, and then the original revoke response is
                        // emitted. If this refresh fails, the subscriber gets an error even though
                        // the revoke request itself succeeded.
                        dataManager.getDataContainer().setSelectedHome(newDataFetchedSuccess);
                        dataManager.getDataBaseManager().setCurrentHome(newDataFetchedSuccess);
                        return Observable.just(userEmail);
                    });
        });
    }

    /**
     * Same refresh sequence as revokeUserAccess, but for a pending invitation rather than a user
     * who already has access.
     */
    public Observable<Response<ResponseBody>> revokeInvitationAccess(String item) {
        return peopleApiClient.revokeInvitationAccess(item).flatMap(userEmail -> {
            return homeApiClient.getHome(dataManager.getDataBaseManager().getCurrentHome().getId())
                    .flatMap((newDataFetchedSuccess) -> {
                        dataManager.getDataContainer().setSelectedHome(newDataFetchedSuccess);
                        dataManager.getDataBaseManager().setCurrentHome(newDataFetchedSuccess);
                        return Observable.just(userEmail);
                    });
        });
    }

    public Observable<User> getOnlyUser() {
        return peopleApiClient.getOnlyUser();
    }

    public Observable<PeopleViewModel> getPeople(Home home, boolean forFlaring) {
        return peopleApiClient.getPeople(home, forFlaring);
    }

    public Observable<LoginWithHomeViewModel> getUser() {
        return peopleApiClient.getUser();
    }

    public Observable<List<Home>> getHomes() {
        return homeApiClient.getHomes();
    }

    public Observable<APIMultiRequestState> getHomesWithThings() {
        return homeApiClient.getHomesWithThings();
    }

    /**
     * Loads homes and then takes one of three results. The list is saved and geofence points are
     * fetched, starting from API_NO_ERROR, only when the list is non-empty and at least one home
     * is enabled.
     */
    public Observable<APIMultiRequestState> getHomesWithGeoFences() {
        return getHomes()
                .flatMap((homeList) -> {
                    // Example: an empty list gives API_ERROR_GET_HOMES, and two homes that are
                    // both disabled give API_ERROR_ALL_HOMES_DISABLED. In both cases no new home
                    // list is saved and no geofence request is made.
                    if (homeList.size() > 0) {
                        if (homeApiClient.isAtLeastOneHomeEnabled(homeList)) {
                            dataManager.getDataBaseManager().setHomesList(homeList);
                            // Goes through the getter, but reaches the same geoFenceApiClient
                            // field that getGeoFencePoints uses below.
                            return getGeoFenceApiClient().getGeoFencePoints(APIMultiRequestState.API_NO_ERROR);
                        } else {
                            return Observable.just(APIMultiRequestState.API_ERROR_ALL_HOMES_DISABLED);
                        }
                    } else {
                        return Observable.just(APIMultiRequestState.API_ERROR_GET_HOMES);
                    }
                });
    }

    public Observable<Response<ResponseBody>> updateHome(String uuid, String homeNameToUpdate) {
        return homeApiClient.updateHome(uuid, homeNameToUpdate);
    }

    public Observable<Response<ResponseBody>> setHomeNick(String uuid, String noteId, String homeNickToUpdate) {
        return homeApiClient.setHomeNick(uuid, noteId, homeNickToUpdate);
    }

    public Observable<Response<ResponseBody>> setHomeDetails(String uuid, String firstName, String lastName, String address, String postCode, String phoneNumber) {
        return homeApiClient.setHomeDetails(uuid, firstName, lastName, address, postCode, phoneNumber);
    }

    /**
     * getAllCacheData calls the home client's changeHomeTestMode directly with false rather than
     * going through this method.
     */
    public Observable<Response<ResponseBody>> changeHomeTestMode(String uuid, boolean inactive) {
        return homeApiClient.changeHomeTestMode(uuid, inactive);
    }

    /**
     * result is the state produced by an earlier step, and it is passed to the geofence client
     * with the request.
     */
    public Observable<APIMultiRequestState> getGeoFencePoints(APIMultiRequestState result) {
        return geoFenceApiClient.getGeoFencePoints(result);
    }

    public Observable<Response<ResponseBody>> addNewHub(String homeId, String hubSerialNumber) {
        return selfInstallApiClient.addNewHub(homeId, hubSerialNumber);
    }

    public Observable<Response<ResponseBody>> changeWifiPassword(String homeId, String idOfThing, WiFiCredentialsData data) {
        return selfInstallApiClient.changeWifiPassword(homeId, idOfThing, data);
    }

    /**
     * Built here rather than in a feature client. The request is subscribed and observed on the
     * provider's schedulers, run through the token-refresh and error-response transformers in that
     * order, and then wrapped in a view model.
     */
    public Observable<TenantDetailsViewModel> getTenantDetails() {
        return apiService.getTenantDetails()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<TenantDetails>addRefreshTokenErrorHandler(new TypeToken<TenantDetails>(){}.getType()))
                .compose(handleErrorResponse())
                .flatMap(details -> Observable.just(new TenantDetailsViewModel(context,details)));
    }

    public Observable<Home> addRetailAppHome(RetailAppHomeModel homeModel) {
        return retailAppApiClient.addRetailAppHome(homeModel);
    }

    public Observable<Response<ResponseBody>> editHome(String id, RetailAppHomeModel homeModel) {
        return retailAppApiClient.editHome(id, homeModel);
    }

    public Observable<Response<ResponseBody>> addHomeLocation(String homeId, double latitude, double longitude) {
        return retailAppApiClient.addHomeLocation(homeId, latitude, longitude);
    }

    public Observable<RoostRegisterModel> getRoostDeviceId(String ssid, String bssid) {
        return roostApiClient.getRoostDeviceId(ssid, bssid);
    }

    public Observable<Response<ResponseBody>> getRoostDeviceNetworks() {
        return roostApiClient.getRoostDeviceNetworks();
    }

    public Observable<RoostDeviceResultModel> connectDeviceWithNetwork(RoostDeviceConnectDataModel model) {
        return roostApiClient.connectDeviceWithNetwork(model);
    }

    public Observable<Thing> updateThingAndAddRoomIfNeeded(String id, String thingId, String roomId, String roomName) {
        return thingApiClient.updateThingAndAddRoomIfNeeded(id, thingId, roomId, roomName);
    }

    public Observable<List<Thing>> getAllThings(String credentialsWebSocketId) {
        return thingApiClient.getAllThings(credentialsWebSocketId);
    }

    public Observable<Response<ResponseBody>> deleteCameraEventWithClipId(String clipId) {
        return cameraApiClient.deleteCameraEventWithClipId(clipId);
    }

    public Observable<Response<ResponseBody>> putSubscription(String homeId, String productId, String packageId, String orderId) {
        return purchaseApiClient.putSubscription(homeId, productId, packageId, orderId);
    }

    public Observable<List<ScheduledArmingConfigurationModel>> getScheduledArmingConfiguration(String currentHomeId) {
        return homeApiClient.getScheduledArmingConfiguration(currentHomeId);
    }

    public Observable<Response<ResponseBody>> putScheduledArmingConfiguration(String currentHomeId, String start, String end, String days) {
        return homeApiClient.putScheduledArmingConfiguration(currentHomeId, start, end, days);
    }

    public Observable<Response<ResponseBody>> editScheduledArmingConfiguration(String currentHomeId, String armingId, String start, String end, String days) {
        return homeApiClient.editScheduledArmingConfiguration(currentHomeId, armingId, start, end, days);
    }

    public Observable<Response<ResponseBody>> deleteScheduledArmingConfiguration(String id, String idForDeletion) {
        return homeApiClient.deleteScheduledArmingConfiguration(id, idForDeletion);
    }

    /**
     * Takes its home id from dataManager.getMyHome(), whereas getSubscriptionInformation below
     * uses the database manager's current home, so the two methods read the home from different
     * sources.
     */
    public Observable<SubscriptionPromoText> getSubsPromoText() {
        return purchaseApiClient.getSubsPromoText(dataManager.getMyHome().getId());
    }

    public Observable<SubscriptionsList> getSubscriptionInformation() {
        return purchaseApiClient.getSubscriptionInformation(dataManager.getDataBaseManager().getCurrentHome().getId());
    }

    public Observable<Response<ResponseBody>> putMotionZones(String id, String macAddress, HashMap<String,MotionStateModel> motionZones) {
        return thingApiClient.putMotionZones(id, macAddress, motionZones);
    }

    /**
     * The name here is singular, but the call forwards to the thing client's getMotionZones and
     * returns the ThingState it emits for that MAC address.
     */
    public Observable<ThingState> getMotionZone(String id, String macAddress) {
        return thingApiClient.getMotionZones(id, macAddress);
    }

    /**
     * The flag is passed as a String, not a boolean, and forwarded unchanged.
     */
    public Observable<Response<ResponseBody>> putHomeFeatureFlag(String id, String isNestEnabled) {
        return homeApiClient.putHomeFeatureFlag(id, isNestEnabled);
    }

    public Observable<Response<ResponseBody>> getHomeAdvisorCategoryMapping() {
        return profinderApiClient.getHomeAdvisorCategoryMapping();
    }

    public Observable<ProfinderMatchResponse> getHomeAdvisorProList(HomeAdvisorProxyRequestBodyPost requestBody) {
        return profinderApiClient.getHomeAdvisorProList(requestBody);
    }

    /**
     * listPosition is forwarded as is; this class does not check it against any list size.
     */
    public Observable<ProfinderAdditionalProsInfoResponse> getAdditionalProInfoList(int listPosition) {
        return profinderApiClient.getAdditionalProInfoList(listPosition);
    }

    public Observable<Response<ResponseBody>> contactProfessionalService(HomeAdvisorProxyRequestBodyPost requestBody) {
        return profinderApiClient.contactProfessionalService(requestBody);
    }

    /**
     * The timezone update goes through the camera client, and the map is handed over exactly as
     * the caller built it.
     */
    public Observable<Response<ResponseBody>> setTimezone(HashMap<String, String> dataMap) {
        return cameraApiClient.setTimezone(dataMap);
    }
}
