/*
 * Declares the Retrofit HTTP endpoints for the user account, homes, rooms, things and their state,
 * events, incidents, geofences, analytics, subscriptions, camera bindings and an onboarding shop
 * with carts, cards, orders and payments. Retrofit generates the implementation; each suspend
 * method sends one request and returns the Retrofit Response, leaving status checks and error
 * bodies to the caller. Most home-scoped calls take the home id as a path segment, and several
 * paths are served by more than one method with different body or response models.
 */
package uk.co.elnero.android.core_data.repository

import com.google.gson.JsonObject

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import uk.co.elnero.android.core_data.backend.models.BindingProcessResponse
import uk.co.elnero.android.core_data.backend.models.BindingTokenResponse
import uk.co.elnero.android.core_data.backend.models.DeviceBindingBody
import uk.co.elnero.android.core_data.backend.models.Incident
import uk.co.elnero.android.core_data.backend.models.IncidentResponseObject
import uk.co.elnero.android.core_data.backend.models.LoginPOJO
import uk.co.elnero.android.core_data.backend.models.NeosDevice
import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel
import uk.co.elnero.android.core_data.backend.models.RoomModel
import uk.co.elnero.android.core_data.backend.models.TokenResponse
import uk.co.elnero.android.core_data.backend.models.User
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event
import uk.co.elnero.android.core_data.backend.models.analytics.AnalyticsEventData
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFenceStateData
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFenceUpdateData
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.home.TechSupportAccessHomeModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.BatteryModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartResponse
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CustomerAddress
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ProductModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.card.Card
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse
import uk.co.elnero.android.core_data.backend.models.retailapp.RetailAppUserWrapperModel
import uk.co.elnero.android.core_data.backend.models.senseSettings.SettingsThingPutState
import uk.co.elnero.android.core_data.backend.models.senseSettings.SettingsThingState
import uk.co.elnero.android.core_data.backend.models.status.StatusPage
import uk.co.elnero.android.core_data.backend.models.subscriptions.SubscriptionResponse
import uk.co.elnero.android.core_data.backend.models.thing.CameraBridge
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.core_data.backend.models.thing.ThingState

interface NeosApiClientInterface {
    /**
     * Paths that start with a slash resolve from the root of the base URL's host, so any path
     * segment in the base URL is dropped for these calls.
     */
    @GET("/api/customer_app/user")
    suspend fun user(): Response<User>

    @PUT("/api/customer_app/user")
    suspend fun updateUser(@Body user: User): Response<User>

    @GET("/api/customer_app/homes/{home_id}/devices")
    suspend fun devices(@Path("home_id") homeId: String): Response<ArrayList<NeosDevice>>

    /**
     * No leading slash, so Retrofit resolves this path relative to the base URL's own path; the
     * same holds for addRetailAppUser and authenticateNewlyCreatedUser.
     */
    @POST("api/customer_app/users/resend_confirmation")
    suspend fun resendVerificationCode(@Body body: HashMap<String, String>): Response<ResponseBody>

    @GET("/amfam-onboarding/v2/carts/{cart_id}")
    suspend fun getCart(
        @Path("cart_id") cartId: String
    ): Response<CartResponse>

    @GET("/amfam-onboarding/v2/payment_options")
    suspend fun getCards(): Response<List<Card>>

    @GET("/amfam-onboarding/v2/packages")
    suspend fun getPackages(): Response<List<ProductModel>>

    @GET("/amfam-onboarding/v2/products")
    suspend fun getProducts(): Response<List<ProductModel>>

    @GET("/amfam-onboarding/v2/batteries")
    suspend fun getBatteries(): Response<List<BatteryModel>>

    @GET("/amfam-onboarding/v2/suggested_address")
    suspend fun getSuggestedAddress(): Response<CustomerAddress>

    /**
     * The card token travels in the query string, not a body; a null token is left out of the URL,
     * so the POST then carries no token.
     */
    @POST("/amfam-onboarding/v2/payment_options")
    suspend fun addCard(@Query("token") token: String?): Response<ResponseBody>

    @POST("api/customer_app/users")
    suspend fun addRetailAppUser(@Body model: RetailAppUserWrapperModel): Response<User>

    /**
     * No body is sent: cart, cart_id and tag all travel as query parameters, and any null one is
     * left out of the URL.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/amfam-onboarding/v2/cart")
    suspend fun updateCartItem(
        @Query("cart") cart: String?, @Query("cart_id") cartId: String?,
        @Query("tag") tag: String?
    ): Response<CartResponse>

    /**
     * The body type is nullable, so callers must handle a null body even when the response is
     * successful.
     */
    @GET("/amfam-onboarding/v2/orders/{order_id}")
    suspend fun getOrder(@Path("order_id") orderId: String?): Response<OrderResponse?>

    /**
     * A null orderId makes Retrofit throw before sending, as path values must not be null; the
     * address fields use bracketed delivery_address[...] query names and null ones are omitted.
     */
    @PUT("/amfam-onboarding/v2/orders/{order_id}/delivery_address")
    suspend fun updateDeliveryAddress(
        @Path("order_id") orderId: String?, @Query("delivery_address[name]") name: String?,
        @Query("delivery_address[address]") address: String?, @Query("delivery_address[city]") city: String?,
        @Query("delivery_address[state]") state: String?, @Query("delivery_address[zipcode]") zipCode: String?,
        @Query("delivery_address[telephone]") phone: String?
    ): Response<OrderResponse?>

    @POST("/amfam-onboarding/v2/orders")
    suspend fun createOrder(@Query("cart_id") cartId: String): Response<OrderResponse>

    /**
     * Both values use bracketed payment[...] query names; a null one is left out rather than sent
     * empty.
     */
    @POST("/amfam-onboarding/v2/payments")
    suspend fun createPayment(
        @Query("payment[order_id]") orderId: String?,
        @Query("payment[payment_method]") paymentMethod: String?
    ): Response<OrderResponse>

    @GET("/amfam-onboarding/v2/orders")
    suspend fun getOrders(): Response<List<OrderResponse>>

    @POST("/smart_cam/cameras/{camera_mac}/bindings")
    suspend fun getBindingToken(
        @Path("camera_mac") camera_mac: String,
        @Body body: DeviceBindingBody
    ): Response<BindingTokenResponse>

    /**
     * Reads one binding under the same camera path that getBindingToken posts to, addressed by the
     * binding_token segment.
     */
    @GET("/smart_cam/cameras/{camera_mac}/bindings/{binding_token}")
    suspend fun bindDeviceToCamera(
        @Path("camera_mac") camera_mac: String,
        @Path("binding_token") binding_token: String
    ): Response<BindingProcessResponse>

    /**
     * with_dongle and by_online default to true, so a caller passing only the home id sends both
     * filters as true.
     */
    @GET("/smart_cam/cameras")
    suspend fun cameraBridges(
        @Query("by_home_id") by_home_id: String,
        @Query("with_dongle") with_dongle: Boolean = true,
        @Query("by_online") by_online: Boolean = true
    ): Response<ArrayList<CameraBridge>>

    @GET("/api/customer_app/homes/{home_id}/things")
    suspend fun getThings(@Path("home_id") home_id: String): Response<ArrayList<Thing>>

    @GET("/api/customer_app/room_types")
    suspend fun getRoomsTypes(): Response<List<RoomModel>>

    /**
     * The trailing slash is kept in the URL; postNewRoom posts a string map to the same path to
     * add a room.
     */
    @GET("/api/customer_app/homes/{home_id}/rooms/")
    suspend fun getRoomsAvailableForHome(@Path("home_id") home_id: String): Response<List<RoomModel>>

    @POST("/api/customer_app/homes/{home_id}/rooms/")
    suspend fun postNewRoom(@Path("home_id") home_id: String, @Body body: HashMap<String, String>): Response<RoomModel>

    @GET("/api/customer_app/homes/")
    suspend fun getHomes(): Response<ArrayList<Home>>

    /**
     * Path values bind by name, so this id-first order, unlike putThing and deleteThings, does not
     * change the URL.
     */
    @GET("/api/customer_app/homes/{home_id}/things/{id}")
    suspend fun getThingById(@Path("id") id: String, @Path("home_id") home_id: String): Response<Thing>

    /**
     * id is nullable here, but Retrofit rejects a null path value with IllegalArgumentException
     * before any request is sent.
     */
    @PUT("/api/customer_app/homes/{home_id}/things/{id}")
    suspend fun putThing(@Path("home_id") home_id: String, @Path("id") id: String?, @Body body: HashMap<String, Any?>): Response<Thing>

    @DELETE("/api/customer_app/homes/{home_id}/things/{id}")
    suspend fun deleteThings(@Path("home_id") home_id: String, @Path("id") id: String): Response<ResponseBody>

    /**
     * Same GET path as getThingState, parsed into ThingState instead of SettingsThingState, with
     * the arguments in the opposite order.
     */
    @GET("/api/customer_app/homes/{home_id}/things/{id}/state")
    suspend fun getThingStateById(
        @Path("id") id: String,
        @Path("home_id") home_id: String
    ): Response<ThingState>

    @GET("/api/customer_app/homes/{home_id}/things/{id}/state")
    suspend fun getThingState(
        @Path("home_id") homeId: String,
        @Path("id") id: String
    ): Response<SettingsThingState>

    /**
     * Fetches states for the whole home in one call, using the same ThingState model as
     * getThingStateById.
     */
    @GET("/api/customer_app/homes/{home_id}/states")
    suspend fun getAllThingState(
        @Path("home_id") homeId: String
    ): Response<ArrayList<ThingState>>

    /**
     * putThingState and updateThingState hit the same PUT path; this one sends a typed
     * SettingsThingPutState, the next a JsonObject as given.
     */
    @PUT("/api/customer_app/homes/{home_id}/things/{id}/state")
    suspend fun putThingState(
        @Path("home_id") home_id: String,
        @Path("id") id: String,
        @Body content: SettingsThingPutState
    ): Response<ResponseBody>

    @PUT("/api/customer_app/homes/{home_id}/things/{id}/state")
    suspend fun updateThingState(
        @Path("home_id") home_id: String,
        @Path("id") id: String,
        @Body content: JsonObject
    ): Response<ResponseBody>

    /**
     * before defaults to null and a null query value is omitted, so a first call sends only
     * thing_id and limit.
     */
    @GET("/api/customer_app/homes/{home_id}/events/")
    suspend fun getEventsForThing(
        @Path("home_id") home_id: String,
        @Query("thing_id") thing_id: String,
        @Query("limit") limit: Int,
        @Query("before") before: String? = null
    ): Response<ArrayList<Event>>

    /**
     * updateHome and updateHomeTechSupport PUT to the same home path and differ only in the body
     * model.
     */
    @PUT("/api/customer_app/homes/{home_id}")
    suspend fun updateHome(@Path("home_id") homeId: String, @Body model: RetailAppHomeModel): Response<Home>

    @PUT("/api/customer_app/homes/{home_id}")
    suspend fun updateHomeTechSupport(@Path("home_id") homeId: String, @Body model: TechSupportAccessHomeModel): Response<Home>

    @POST("/api/customer_app/homes")
    suspend fun createHome(@Body model: RetailAppHomeModel): Response<Home>

    @GET("/api/customer_app/homes/{home_id}/incidents")
    suspend fun getIncidents(@Path("home_id") home_id: String): Response<List<Incident>>

    @GET("/api/customer_app/incident_responses")
    suspend fun getIncidentResponses(): Response<IncidentResponseObject>

    /**
     * type fills the last path segment after the incident id, so its value selects the endpoint
     * posted to; no body is sent.
     */
    @POST("/api/customer_app/homes/{home_id}/incidents/{id}/{type}")
    suspend fun postIncident(
        @Path("home_id") home_id: String,
        @Path("id") id: String,
        @Path("type") type: String
    ): Response<ResponseBody>

    /**
     * Geofences are addressed by their own id, not nested under a home path.
     */
    @PUT("/api/customer_app/geofences/{id}")
    suspend fun updateGeoFence(@Path("id") id: String, @Body body: GeoFenceUpdateData): Response<GeoFence>

    @POST("/api/customer_app/geofences/{geofence_id}/transition/")
    suspend fun updateState(@Path("geofence_id") geofenceId: String, @Body data: GeoFenceStateData): Response<ResponseBody>

    /**
     * The body maps string keys to booleans; the home id selects whose auto-arming setting is
     * posted.
     */
    @POST("/api/customer_app/homes/{home_id}/auto_arming")
    suspend fun updateGeoFenceAutoArming(@Path("home_id") homeId: String, @Body body: HashMap<String, Boolean>): Response<ResponseBody>

    @POST("/api/customer_app/homes/{home_id}/app_interaction_events")
    suspend fun postAnalyticsEvent(@Path("home_id") home_id: String, @Body body: HashMap<String, AnalyticsEventData>): Response<ResponseBody>

    /**
     * homeId is nullable, yet a null path value makes Retrofit throw instead of sending the
     * request.
     */
    @GET("/subscriptions/active_subscriptions/{home_id}")
    suspend fun getSubscriptions(@Path("home_id") homeId: String?): Response<SubscriptionResponse>

    @POST("/subscriptions/subscribe_google")
    suspend fun putSubscription(@Body body: HashMap<String, String?>): Response<ResponseBody>

    @POST("/api/customer_app/users/reset_password")
    suspend fun resetPassword(@Body body: LoginPOJO): Response<ResponseBody>

    @POST("api/customer_app/users/activate")
    suspend fun authenticateNewlyCreatedUser(@Body body: HashMap<String, String>): Response<TokenResponse>

  @GET
  suspend fun getBackendStatus(@Url url: String): Response<StatusPage>

}
