/*
 * Backs the auto-arming home screen. It loads the current home, its geofence radius and device
 * state (internet, location services, battery optimisation) into LiveData fields that the UI
 * observes, and sends user edits to the home and geofence repositories. Every member reads comp,
 * so comp must be assigned before initScreen runs. Address edits flow from saveAddress to
 * updateHomeLocation (geocoding on the IO dispatcher) and then to addHomeLocation, which stores
 * the coordinates, re-runs initHome and moves the geofence centre. Progress and navigation are
 * reported through uiState.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rx.functions.Action1

import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFenceUpdateData
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.helpers.NetworkConnectionHelper
import uk.co.elnero.android.feature_add_device.di.AutoArmingContentComponent

class AutoArmingHomeViewModel : BaseViewModel() {
    /**
     * Starting value of currentRadius, and the value initHome uses in place of a stored radius of
     * exactly 0.0.
     */
    private val defaultRadius = 300.0

    /**
     * Sent as the target in UIState.NavigateTo once an address or location save completes.
     */
    val navigateToPreviousFragment = "navigateToPreviousFragment"
    internal val defaultZoom = 15f
    val registeredHome = MutableLiveData<Home?>(null)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var comp: AutoArmingContentComponent

    val isAutoArmingEnabled = MutableLiveData(false)
    val isConnectedToTheInternet = MutableLiveData(false)
    val isAddressChangeAllowed = MutableLiveData(false)
    val isGeofencePositionChangeAllowed = MutableLiveData(false)
    val isHomeLocationAvailable = MutableLiveData(false)
    /**
     * Starts as true until initScreen reads the real location state.
     */
    val isLocationServicesSetUp = MutableLiveData(true)
    val isBatteryOptimizationEnable = MutableLiveData(false)
    private val isLocationEnabled = MutableLiveData(false)
    val currentRadius = MutableLiveData<Double?>(defaultRadius)
    val homeLocation = MutableLiveData<LatLng?>(null)

    enum class Destinations {
        LocationSettings,
        AutoArmingLocationPermissionRationale
    }

    fun initScreen() {
        isConnectedToTheInternet.value = NetworkConnectionHelper.checkForInternetConnection(comp.application())
        // Keeps the flag current after the one-off check above, as connectivity changes.
        comp.servicesStateManager().internetStateChangeObservable.subscribe(
            Action1 {
                isConnectedToTheInternet.value = it
            }
        )

        isAddressChangeAllowed.value = comp.tenantManager().isAddressChangeAllowed()
        isGeofencePositionChangeAllowed.value = comp.tenantManager().isGeofencePositionChangeAllowed()

        // isIgnoringBatteryOptimizations exists only from API 23; on older devices optimisation is
        // treated as active.
        val isBatteryControl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = (comp.application().getSystemService(Context.POWER_SERVICE) as PowerManager)
            !powerManager.isIgnoringBatteryOptimizations(comp.application().packageName)
        } else {
            true
        }
        isBatteryOptimizationEnable.value = isBatteryControl

        // LocationManager.isLocationEnabled exists from API 28; older devices read the
        // LOCATION_MODE setting, which counts as off when the setting is missing.
        isLocationServicesSetUp.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = comp.application().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            Settings.Secure.getInt(comp.application().contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) !=
                Settings.Secure.LOCATION_MODE_OFF
        }
        comp.servicesStateManager().locationStateChangeObservable.subscribe(
            Action1 {
                isLocationServicesSetUp.value = it
            }
        )

        isLocationEnabled.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = comp.application().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            Settings.Secure.getInt(comp.application().contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) !=
                Settings.Secure.LOCATION_MODE_OFF
        }

        // With no current home, the home-related fields keep their initial values.
        comp.homeRepository().getCurrentHome()?.let {
            initHome(it)
        }
    }

    internal fun initHome(home: Home) {
        registeredHome.value = home
        val lat = home.latitude
        val lng = home.longitude
        homeLocation.value = LatLng(lat, lng)
        // A zero in either coordinate counts as "no location": lat 51.5 with lng 0.0 gives false.
        isHomeLocationAvailable.value = lat != 0.0 && lng != 0.0
        isAutoArmingEnabled.value = home.autoArming

        // The result is null when the home has no geofence, and null is kept as is. Only an exact
        // 0.0 is swapped for defaultRadius, so 0.0 becomes 300.0.
        currentRadius.value = comp.geoFenceData().getGeoFenceForHome(home.id)?.radius

        if (currentRadius.value == 0.0) {
            currentRadius.value = defaultRadius
        }
    }

    fun updateAutoArming(isEnable: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            val home = comp.homeRepository().getCurrentHome() ?: return@launch
            val homeId = home.id ?: return@launch
            // Local state, the cached home and the geofence flag change only when the response
            // reports success; otherwise the previous values stay.
            val result = comp.geoFenceRepository().updateGeoFenceAutoArming(homeId, isEnable)
            if (result?.isSuccessful == true) {
                isAutoArmingEnabled.value = isEnable
                registeredHome.value?.autoArming = isEnable
                registeredHome.value?.let { comp.homeRepository().updateHome(it) }
                comp.geoFenceData().setGeoFenceAllowed(isEnable)
            }
        }
    }

    fun saveAddress(homeModel: RetailAppHomeModel) {
        val home = registeredHome.value
        // Returns without launching anything if there is no registered home or it has no id.
        val homeId = home?.id ?: return

        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            val updatedHome = comp.homeRepository().updateHome(homeId, homeModel)

            updatedHome?.let {
                registeredHome.postValue(updatedHome)
                uiState.postValue(UIState.NavigateTo(navigateToPreviousFragment))
                // Geocoding blocks on I/O, so it runs on the IO dispatcher, and updateHomeLocation
                // posts its LiveData updates instead of setting them.
                withContext(Dispatchers.IO) { updateHomeLocation(homeModel) }
            }
        }
    }

    internal fun updateHomeLocation(model: RetailAppHomeModel) {
        val address = String.format(
            "%s %s, %s %s",
            model.postcode,
            model.city,
            model.addressline1,
            model.addressline2
        )

        val geocoder = Geocoder(comp.application())

        try {
            // Asks for at most one match.
            val addressList = geocoder.getFromLocationName(address, 1)
            // A null or empty result leaves the stored location unchanged; an IOException is only
            // printed.
            if (addressList?.isEmpty() == false) {
                val lat = addressList[0].latitude
                val lng = addressList[0].longitude
                homeLocation.postValue(LatLng(lat, lng))
                // Sends the first match, narrowed to Float, to the backend through
                // addHomeLocation.
                addHomeLocation(addressList[0].latitude.toFloat(), addressList[0].longitude.toFloat())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun saveRadius(radius: Double) {
        val radiusModel = GeoFenceUpdateData(radius)
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            // The geofence to update is looked up by the current home's id each time.
            comp.geoFenceRepository().updateGeoFence(
                geoFenceId = comp.geoFenceData().getGeoFenceForHome(comp.homeRepository().getCurrentHome()?.id).id,
                data = radiusModel
            )?.let {
                if (it.isSuccessful) {
                    // currentRadius and the cached geofence radius change only after a successful
                    // response.
                    currentRadius.value = radius
                    comp.geoFenceData().getGeoFenceForHome(comp.homeRepository().getCurrentHome()?.id).radius = radius
                }
            }
        }
    }

    fun addHomeLocation(lat: Float, lng: Float) {
        // Does nothing when no home is registered.
        registeredHome.value?.let { home ->
            val model = RetailAppHomeModel().apply {
                latitude = lat
                longitude = lng
            }

            viewModelScope.launch(exceptionHandler) {
                uiState.postValue(UIState.InProgress)
                // Stops here when the home update returns null, so the geofence is not moved.
                val updatedHome = comp.homeRepository().updateHome(home.id, model) ?: return@launch
                // Refreshes every home-derived field, including the availability flag and radius,
                // from the server's copy.
                initHome(updatedHome)

                // Built from coordinates here, so this update moves the geofence centre;
                // saveRadius builds the same type from a radius alone.
                val radiusModel = GeoFenceUpdateData(lat.toDouble(), lng.toDouble())
                comp.geoFenceRepository().updateGeoFence(
                    geoFenceId = comp.geoFenceData().getGeoFenceForHome(updatedHome.id).id,
                    data = radiusModel
                )?.let {
                    // Navigation is posted for any non-null response, whether or not it reports
                    // success.
                    uiState.postValue(UIState.NavigateTo(navigateToPreviousFragment))
                }
            }
        }
    }
}
