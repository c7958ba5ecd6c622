/*
 * Declares the HTTP endpoints of the backend and of local devices as a Retrofit interface;
 * Retrofit builds the implementation, and a request is only sent once the returned Observable or
 * Completable is subscribed or the Call is executed or enqueued. Methods returning
 * Observable<Response<ResponseBody>> hand back the status code and raw body for any HTTP status,
 * leaving parsing and error checks to the caller. Methods typed with a model class have the body
 * converted, and a non-2xx status is delivered as an error. Paths resolve against the base URL
 * given when the Retrofit instance is built, except where an absolute URL or an @Url argument
 * replaces it.
 */
package com.brimelio.homeinsurance.backend.requests;

import com.brimelio.homeinsurance.models.POJOState;
import com.brimelio.homeinsurance.models.self_install.Leakbot.LeakbotNetworkListModel;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Completable;
import rx.Observable;

import uk.co.elnero.android.core_data.backend.models.LoginPOJO;
import uk.co.elnero.android.core_data.backend.models.MotionStateModel;
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequest;
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequestPassword;
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequestRefresh;
import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel;
import uk.co.elnero.android.core_data.backend.models.TokenResponse;
import uk.co.elnero.android.core_data.backend.models.TrusteeToPut;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.camera.CameraRegistrationData;
import uk.co.elnero.android.core_data.backend.models.home.HomeEventData;
import uk.co.elnero.android.core_data.backend.models.home.HomeOccupation;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceAttachmentResponse;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceRequest;
import uk.co.elnero.android.core_data.backend.models.insurance.valuable_request.ValuableDataRequest;
import uk.co.elnero.android.core_data.backend.models.leakbot.LeakbotRegistrationData;
import uk.co.elnero.android.core_data.backend.models.notification.NotificationTarget;
import uk.co.elnero.android.core_data.backend.models.profinder.HomeAdvisorProxyRequestBodyGet;
import uk.co.elnero.android.core_data.backend.models.profinder.HomeAdvisorProxyRequestBodyPost;
import uk.co.elnero.android.core_data.backend.models.self_install.HubRequest;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.WiFiCredentialsData;
import uk.co.elnero.android.core_data.backend.models.status.StatusPage;

public interface ApiService {
    /**
     * Interface fields are implicitly public static final, so this value of 20 is a shared
     * compile-time constant that callers can pass as a page size, for example to the limit
     * parameter of events.
     */
    int LIST_PAGINATION_LIMIT = 20;

    //region User Methods
    @GET("/api/customer_app/user")
    Observable<Response<ResponseBody>> user();

    /**
     * Paths without a leading slash resolve under the base URL's own path, while paths starting
     * with a slash keep only its host; with a base URL ending in /v1/, this one becomes
     * /v1/api/... but user() becomes /api/customer_app/user. Completable only signals completion
     * or error, so any response body is dropped.
     */
    @POST("api/customer_app/users/resend_confirmation")
    Completable resendVerificationCode(@Body HashMap<String, String> emailObject);


    /**
     * Unlike the raw-response methods, the body is converted straight into a TokenResponse, and a
     * non-2xx status arrives in onError instead of as a Response.
     */
    @POST("api/customer_app/users/activate")
    Observable<TokenResponse> authRetailAppUser(@Body HashMap<String, String> data);

    /**
     * This path has no leading slash either, so it resolves under the base URL's path like
     * resendVerificationCode.
     */
    @GET("api/users/{id}")
    Observable<Response<ResponseBody>> getUser(@Path("id") String id);


    @GET("/api/customer_app/tenant_details")
    Observable<Response<ResponseBody>> getTenantDetails();


    /**
     * Four methods post to oauth/token and differ only in the body type sent and the result type;
     * this Call variant is not tied to RxJava, so the caller runs it with execute() on the current
     * thread or enqueue() for a callback.
     */
    @POST("oauth/token")
    Call<TokenResponse> oauthToken(@Body OAuthTokenRequest oAuthTokenRequest);


    @POST("oauth/token")
    Observable<TokenResponse> oauthTokenRx(@Body OAuthTokenRequest oAuthTokenRequest);


    @POST("oauth/token")
    Observable<TokenResponse> oauthTokenPassword(@Body OAuthTokenRequestPassword oAuthTokenRequest);


    /**
     * The refresh variant keeps the raw response, so a rejected refresh token reaches the caller
     * as a Response carrying its status code and not as an error.
     */
    @POST("oauth/token")
    Observable<Response<ResponseBody>> oauthTokenRefresh(@Body OAuthTokenRequestRefresh oAuthTokenRequestRefresh);

    /**
     * The string map goes through the configured body converter, so its entries become the fields
     * of the request body.
     */
    @POST("/oauth/revoke")
    Observable<Response<ResponseBody>> revokeOauth(@Body HashMap<String, String> data);


    @DELETE("/api/customer_app/homes/{home_id}/home_memberships/{id}")
    Observable<Response<ResponseBody>> revokeUserAccess(@Path("home_id") String homeId, @Path("id") String id);


    @GET("/api/customer_app/invitations")
    Observable<Response<ResponseBody>> getInvitations();

    @POST("/api/customer_app/invitations")
    Observable<Response<ResponseBody>> postInvitation(@Body User user);


    @DELETE("/api/customer_app/invitations/{id}")
    Observable<Response<ResponseBody>> revokeInvitationAccess(@Path("id") String id);


    /**
     * Posting to the resend sub-path of an existing invitation sends no body; the invitation is
     * picked only by the id segment.
     */
    @POST("/api/customer_app/invitations/{id}/resend")
    Observable<Response<ResponseBody>> resendInvitation(@Path("id") String invitationId);
    //endregion

    //region Insurance Methods
    @GET("/api/insurance_policies_categories")
    Observable<Response<ResponseBody>> getInsuranceCategory();

    @GET("/api/insurance_providers")
    Observable<Response<ResponseBody>> getInsuranceProviders();

    @POST("/api/insurance_policies")
    Observable<Response<ResponseBody>> postInsurance(@Body InsuranceRequest insuranceRequest);

    /**
     * Creation posts to the collection, while an update puts the same InsuranceRequest shape to
     * the item URL named by id.
     */
    @PUT("/api/insurance_policies/{id}")
    Observable<Response<ResponseBody>> putInsurance(@Path("id") String id, @Body InsuranceRequest insuranceRequest);


    @DELETE("/api/insurance_policies/{id}")
    Observable<Response<ResponseBody>> deleteInsurance(@Path("id") String id);

    @GET("/api/insurance_policies")
    Observable<Response<ResponseBody>> getInsurancePolicies();

    @GET("/api/customer_app/insurance_policies/{policy_id}/attachments")
    Observable<Response<ResponseBody>> getInsuranceAttachments(@Path("policy_id") String policyId);

    /**
     * In this multipart request the attachment argument becomes a part named attachment, and each
     * entry of info becomes another part named by its key, so an empty map sends only the
     * attachment part.
     */
    @Multipart
    @POST("/api/customer_app/insurance_policies/{policy_id}/attachments")
    Observable<InsuranceAttachmentResponse> postAttachment(@Path("policy_id") String id, @Part("attachment") RequestBody attachment, @PartMap HashMap<String, RequestBody> info);


    @DELETE("/api/customer_app/insurance_policies/{policy_id}/attachments/{id}")
    Observable<Response<ResponseBody>> deletePolicyAttachment(@Path("policy_id") String policyId, @Path("id") String attachmentId);
    //endregion


    //region Valuable Methods
    @Multipart
    @POST("/api/customer_app/valuables/{valuable_id}/attachments")
    Observable<InsuranceAttachmentResponse> postValuablesAttachment(@Path("valuable_id") String id, @Part("attachment") RequestBody attachment, @PartMap HashMap<String, RequestBody> info);

    /**
     * Valuables follow the same pattern as insurance policies: POST to the collection creates one,
     * while PUT and DELETE target a single item by id.
     */
    @POST("/api/customer_app/valuables")
    Observable<Response<ResponseBody>> postValuable(@Body ValuableDataRequest valuableDataRequest);


    @PUT("/api/customer_app/valuables/{id}")
    Observable<Response<ResponseBody>> putValuable(@Path("id") String id, @Body ValuableDataRequest listItem);

    @DELETE("/api/customer_app/valuables/{id}")
    Observable<Response<ResponseBody>> deleteValuable(@Path("id") String id);


    @DELETE("/api/customer_app/valuables/{valuable_id}/attachments/{id}")
    Observable<Response<ResponseBody>> deleteValuableAttachment(@Path("valuable_id") String policyId, @Path("id") String attachmentId);
    //endregion


    //region Home Methods
    @GET("/api/customer_app/homes/{id}/incidents")
    Observable<Response<ResponseBody>> incidents(@Path("id") String id);

    /**
     * This overload adds an active query parameter, sent as the text true or false; the other
     * overload is the one that leaves the filter out.
     */
    @GET("/api/customer_app/homes/{id}/incidents")
    Observable<Response<ResponseBody>> incidents(@Path("id") String id, @Query("active") boolean active);

    /**
     * incidentId comes first but fills the second placeholder; both bind by name, so swapping
     * arguments at the call site would swap the segments.
     */
    @GET("/api/customer_app/homes/{home_id}/incidents/{incident_id}/events")
    Observable<Response<ResponseBody>> getIncidentsLog(@Path("incident_id") String incidentId, @Path("home_id") String homeId);

    /**
     * The action is a path segment taken from incidentType; with Void the response body is not
     * converted, so subscribers learn only success or failure.
     */
    @POST("/api/customer_app/homes/{home_id}/incidents/{id}/{type}")
    Observable<Void> postIncident(@Path("home_id") String homeId, @Path("id") String incidentId, @Path("type") String incidentType);

    @GET("/api/customer_app/homes/{id}/events")
    Observable<Response<ResponseBody>> events(@Path("id") String id, @Query("limit") int limit, @Query("before") String before);

    @GET("/api/customer_app/homes/{id}/things")
    Observable<Response<ResponseBody>> thingsObservable(@Path("id") String id);

    /**
     * thingsObservable and getThings build the same GET for a home's things; only the placeholder
     * name differs.
     */
    @GET("/api/customer_app/homes/{home_id}/things")
    Observable<Response<ResponseBody>> getThings(@Path("home_id") String homeId);

    @GET("/api/customer_app/homes/{id}/states")
    Observable<Response<ResponseBody>> getAllThingState(@Path("id") String id);

    @GET("/api/customer_app/homes/{id}/trustees")
    Observable<Response<ResponseBody>> getTrusteesObservable(@Path("id") String id);

    @GET("/api/customer_app/room_types")
    Observable<Response<ResponseBody>> getRoomsTypes();

    /**
     * The trailing slash is part of the path, so the request URL ends in rooms/ for both this GET
     * and the POST below.
     */
    @GET("/api/customer_app/homes/{home_id}/rooms/")
    Observable<Response<ResponseBody>> getRoomsObservable(@Path("home_id") String homeId);


    @POST("/api/customer_app/homes/{home_id}/rooms/")
    Observable<Response<ResponseBody>> postNewRoom(@Path("home_id") String homeId, @Body HashMap<String, String> request);


    //endregion

    //region new api methods
    @GET("/api/customer_app/homes/{home_id}/things/{id}")
    Observable<Response<ResponseBody>> thing(@Path("id") String id2, @Path("home_id") String homeId);

    /**
     * getThingState and getMotionZones send the identical GET; each caller reads the raw state
     * body in its own way.
     */
    @GET("/api/customer_app/homes/{home_id}/things/{id}/state")
    Observable<Response<ResponseBody>> getThingState(@Path("home_id") String home, @Path("id") String id2);


    /**
     * Three methods PUT to this state URL with different bodies: a POJOState here, a map of
     * MotionStateModel values in putMotionZones, and a free-form JsonObject in
     * putThingStateCameraSettings.
     */
    @PUT("/api/customer_app/homes/{home_id}/things/{thing_id}/state")
    Observable<Void> putThingState(@Path("home_id") String home, @Path("thing_id") String thingId, @Body POJOState state);

    //endregion


    //region Leakbot api
    @POST("/api/customer_app/notification_targets")
    Observable<Response<ResponseBody>> postNewToken(@Body NotificationTarget target);

    @DELETE("/api/customer_app/homes/{home_id}/things/{thing_id}")
    Observable<Response<ResponseBody>> deleteThing(@Path("home_id") String homeId, @Path("thing_id") String thingId);

    /**
     * The map is sent as the body, so the caller picks which thing fields change through the keys
     * it puts in.
     */
    @PUT("/api/customer_app/homes/{home_id}/things/{id}")
    Observable<Response<ResponseBody>> putThing(@Path("home_id") String homeId, @Path("id") String thingId, @Body HashMap<String, String> thingName);


    @GET
    Observable<Response<ResponseBody>> pairLeakbotToWifi(@Url String pairString);

    /**
     * These device endpoints use an absolute URL with a fixed private-network host, so the request
     * goes to that host and not to the base URL.
     */
    @GET("http://192.168.7.1/LoginStatus")
    Observable<Response<ResponseBody>> checkLoginStatus();

    @GET("http://192.168.7.1/deviceping")
    Observable<Response<ResponseBody>> pingDeviceLeakbot();

    @GET("http://192.168.7.1/Login")
    Observable<Response<ResponseBody>> loginLeakbot();

    @GET("http://192.168.7.1/Ping")
    Observable<Response<ResponseBody>> pingLeakbotConnection();

    /**
     * The body is converted straight into LeakbotNetworkListModel, so a non-2xx status or a body
     * the converter cannot read arrives as an error.
     */
    @GET("http://192.168.7.1/NetList")
    Observable<LeakbotNetworkListModel> getLeakbotNetList();

    @GET("/api/customer_app/homes/{home_id}/things/{id}/state")
    Observable<Response<ResponseBody>> getMotionZones(@Path("home_id") String homeId, @Path("id") String thingId);

    /**
     * The body wraps MotionStateModel values under string keys and is sent to the same state URL
     * used by putThingState.
     */
    @PUT("/api/customer_app/homes/{home_id}/things/{id}/state")
    Observable<Response<ResponseBody>> putMotionZones(@Path("home_id") String homeId, @Path("id") String thingId, @Body HashMap<String, MotionStateModel> sensitivityAndMonitored);
    //endregion


    //region insurance retail app integration
    @POST("api/customer_app/homes")
    Observable<Response<ResponseBody>> addRetailAppHome(@Body RetailAppHomeModel retailAppHomeModel);

    //endregion

    //region camera app add Hualai
    @GET("/api/admin/homes/{home_id}/things/{id}/state")
    Observable<Response<ResponseBody>> getHualaiCameraState(@Path("home_id") String home_id, @Path("id") String id);


    /**
     * The arguments come as camera id then home id, reversed from the URL, which still works
     * because placeholders bind by name; the JsonObject is sent as built, so the caller supplies
     * the whole state payload.
     */
    @PUT("/api/customer_app/homes/{home_id}/things/{id}/state")
    Observable<Void> putThingStateCameraSettings(@Path("id") String cameraId, @Path("home_id") String homeId, @Body JsonObject thingState);
    //endregion


    //region Home Advisor
    @POST("/home_advisor/get")
    Observable<Response<ResponseBody>> homeAdvisorGetRequest(@Body HomeAdvisorProxyRequestBodyGet proxyRequest);

    @Headers("Content-Type: application/json")
    @POST("/home_advisor/post")
    Observable<Response<ResponseBody>> homeAdvisorPostRequest(@Body HomeAdvisorProxyRequestBodyPost proxyRequest);


    @GET("/home_advisor/categories")
    Observable<Response<ResponseBody>> getHomeAdvisorCategoryMapping();

    /**
     * Returns a Call parsed into StatusPage for a caller-supplied URL, so the address is not tied
     * to the base URL.
     */
    @GET
    Call<StatusPage> getBackendStatus(@Url String url);
    //endregion
    // Home hubs endpoints
    @POST("/api/customer_app/homes/{home_id}/hubs")
    Observable<Response<ResponseBody>> postNewHub(@Path("home_id") String homeId, @Body HubRequest hubRequest);

    /**
     * As in getBackendStatus, the address comes wholly from the url argument, but here the raw
     * response is returned.
     */
    @GET
    Observable<Response<ResponseBody>> getDMSVersion(@Url String url);

    //region Home Details
    @PUT("api/customer_app/homes/{home_id}")
    Observable<Response<ResponseBody>> addHomeLocation(@Path("home_id") String homeId, @Body HashMap<String, Double> homeData);


    @GET("/api/customer_app/homes/{home_id}/users")
    Observable<Response<ResponseBody>> getHomeOccupants(@Path("home_id") String id);

    /**
     * The body parameter comes before the path parameter; Retrofit reads each role from its
     * annotation, so parameter order does not matter.
     */
    @POST("/api/customer_app/homes/{id}/trustees")
    Observable<Response<ResponseBody>> postTrustee(@Body TrusteeToPut newTrustee, @Path("id") String id);


    @POST("/api/customer_app/homes/{home_id}/events")
    Observable<Response<ResponseBody>> postEventToHome(@Path("home_id") String homeId, @Body HomeEventData homeEventData);


    @PUT("/api/customer_app/homes/{home_id}/trustees/{id}")
    Observable<Response<ResponseBody>> updateTrustee(@Body TrusteeToPut newTrustee, @Path("home_id") String homeId, @Path("id") String id);


    /**
     * Several methods PUT to the same home URL with different bodies: a HomeOccupation here,
     * string or double maps in others, and a RetailAppHomeModel in editHome; each request carries
     * only what its body type serializes.
     */
    @PUT("/api/customer_app/homes/{home_id}")
    Observable<Response<ResponseBody>> updateHomeOccupation(@Path("home_id") String id, @Body HomeOccupation homeOccupation);


    @DELETE("/api/customer_app/homes/{home_id}/trustees/{id}")
    Observable<Void> deleteTrustee(@Path("home_id") String homeId, @Path("id") String id);


    @PUT("/api/customer_app/homes/{home_id}")
    Observable<Response<ResponseBody>> putHomesDetails(@Path("home_id") String homeId, @Body HashMap<String, String> values);

    @PUT("/api/customer_app/homes/{home_id}/home_memberships/{id}")
    Observable<Response<ResponseBody>> putHomesNick(@Path("home_id") String homeId, @Path("id") String id, @Body HashMap<String, String> stringStringHashMap);

    @PUT("/api/customer_app/homes/{home_id}/feature_flags/{flag}")
    Observable<Response<ResponseBody>> putHomeFeatureFlag(@Path("home_id") String homeId, @Path("flag") String flag);


    @PUT("api/customer_app/homes/{home_id}")
    Observable<Response<ResponseBody>> editHome(@Path("home_id") String homeId, @Body RetailAppHomeModel retailAppHomeModel);


    /**
     * The credentials are posted as a hub command on the thing and are not written to its state
     * URL.
     */
    @POST("/api/customer_app/homes/{home_id}/things/{thing_id}/hub_commands")
    Observable<Response<ResponseBody>> changeWiFiCredentials(@Path("home_id") String homeId, @Path("thing_id") String thingId, @Body WiFiCredentialsData wiFiCredentialsData);

    @POST("/api/customer_app/homes/{home_id}/test_mode")
    Observable<Response<ResponseBody>> changeTestMode(@Path("home_id") String homeId, @Body HashMap<String, Boolean> value);

    @GET("/api/customer_app/homes/{home_id}")
    Observable<Response<ResponseBody>> getHome(@Path("home_id") String homeId);

    @PUT("/api/customer_app/homes/{id}")
    Observable<Response<ResponseBody>> updateHome(@Path("id") String homeId, @Body HashMap<String, String> values);

    @DELETE("/api/customer_app/homes/{home_id}/scheduled_arming_configurations/{id}")
    Observable<Response<ResponseBody>> deleteScheduledArmingConfigurations(@Path("home_id") String home_id, @Path("id") String id);

    @GET("/api/customer_app/homes/{home_id}/scheduled_arming_configurations")
    Observable<Response<ResponseBody>> getScheduledArmingConfigurations(@Path("home_id") String home_id);

    @PUT("/api/customer_app/homes/{home_id}/scheduled_arming_configurations/{id}")
    Observable<Response<ResponseBody>> editScheduledArmingConfiguration(@Path("home_id") String home_id, @Path("id") String id, @Body HashMap<String, String> configurations);

    /**
     * This POST to the collection creates a new configuration, while the PUT above changes one
     * identified by id.
     */
    @POST("/api/customer_app/homes/{home_id}/scheduled_arming_configurations")
    Observable<Response<ResponseBody>> putScheduledArmingConfiguration(@Path("home_id") String home_id, @Body HashMap<String, String> configurations);


    /**
     * The trailing slash is kept, so the request URL ends in homes/.
     */
    @GET("/api/customer_app/homes/")
    Observable<Response<ResponseBody>> getHomes();

    @GET("/api/customer_app/homes/{home_id}/events/{id}")
    Observable<Response<ResponseBody>> getEvent(@Path("home_id") String homeId, @Path("id") String messageID);
    //endregion

    //region Home Subscription
    @POST("/subscriptions/subscribe_google")
    Observable<Response<ResponseBody>> putSubscription(@Body HashMap<String, String> purchaseData);


    /**
     * The path has a leading slash and no api prefix, so it resolves from the host root like the
     * other slash-led paths.
     */
    @GET("/subscriptions/active_subscriptions/{home_id}")
    Observable<Response<ResponseBody>> getSubscriptionInformation(@Path("home_id") String homeId);

    @GET("/api/customer_app/homes/{home_id}/subscription_promo")
    Observable<Response<ResponseBody>> getSubsPromoText(@Path("home_id") String home_id);
    //endregion


    // region insurance policy
    @GET("/policy_admin/customer_portal/policies/mobile_details")
    Observable<Response<ResponseBody>> getPolicesData();
    //endregion

    //region register hub
    @PUT("/smart_cam/timezone")
    Observable<Response<ResponseBody>> setTimezone(@Body HashMap<String, String> timeZone);

    /**
     * A POST with a string map body; this call and the registration calls below return the raw
     * response for the caller to read.
     */
    @POST("/roost/register")
    Observable<Response<ResponseBody>> getRoostDeviceId(@Body HashMap<String, String> data);

    @POST("http://192.168.1.1:81")
    Observable<Response<ResponseBody>> getRoostDeviceNetworks(@Body HashMap<String, String> data);

    /**
     * getRoostDeviceNetworks and this method POST to the same fixed private-network host and port
     * and differ only in the map body, so the device can tell the two requests apart only by the
     * body contents.
     */
    @POST("http://192.168.1.1:81")
    Observable<Response<ResponseBody>> connectDeviceWithNetwork(@Body HashMap<String, String> networkData);

    /**
     * With no leading slash this resolves under the base URL's path, unlike /smart_cam/timezone
     * above.
     */
    @POST("smart_cam/register")
    Observable<Response<ResponseBody>> registerCamera(@Body CameraRegistrationData registrationData);

    @POST("leakbot/register")
    Observable<Response<ResponseBody>> registerLeakbot(@Body LeakbotRegistrationData registrationData);

    //endregion

    @GET("smart_cam/clip_details/{clip_id}")
    Observable<Response<ResponseBody>> getClip(@Path("clip_id") String clip_id);

    /**
     * The clip id fills {clipId}; this path has a leading slash while the other smart_cam calls do
     * not.
     */
    @DELETE("/smart_cam/delete_clip/{clipId}")
    Observable<Response<ResponseBody>> deleteCameraEventWithClipId(@Path("clipId") String clipId);

    @GET("smart_cam/cameras/{home_id}/{thing_id}")
    Observable<Response<ResponseBody>> getCamerasMetadata(@Path("home_id") String home_id, @Path("thing_id") String thing_id);

    @GET("smart_cam/clip_dates/{mac_address}")
    Observable<Response<ResponseBody>> getClipDates(@Path("mac_address") String mac_address);

    /**
     * page is a String query value, and a null page leaves the parameter out of the URL.
     */
    @GET("smart_cam/clips/{mac_address}")
    Observable<Response<ResponseBody>> getClips(@Path("mac_address") String mac_address, @Query("page") String page);

    /**
     * This is the same endpoint as getClips with an added date parameter; date and page are each
     * omitted when null.
     */
    @GET("smart_cam/clips/{mac_address}")
    Observable<Response<ResponseBody>> getClipsWithDate(@Path("mac_address") String mac_address, @Query("date") String timeStamp, @Query("page") String page);


    //region Password reset
    @POST("/api/customer_app/users/reset_password")
    Call<Void> resetPassword(@Body LoginPOJO loginPOJO);
    //endregion

    @GET
    @Headers("Content-Type:application/json")
    Call<ResponseBody> getPDFFile(@Url String url);


    @GET("/api/customer_app/geofences")
    Observable<Response<ResponseBody>> getGeoFences();

    /**
     * This is a relative path with one thing id segment; the thumbnail comes back as the raw body
     * for the caller to decode.
     */
    @GET("smart_cam/latest_thumbnail/{thing_id}")
    Observable<Response<ResponseBody>> getLatestThumbnail(@Path("thing_id") String thingId);

    /**
     * The home id fills the only placeholder, and the path resolves under the base URL's path like
     * the other relative smart_cam calls.
     */
    @GET("smart_cam/latest_firmware_version/{home_id}")
    Observable<Response<ResponseBody>> getLatestFirmwareVersion(@Path("home_id") String homeId);
}
