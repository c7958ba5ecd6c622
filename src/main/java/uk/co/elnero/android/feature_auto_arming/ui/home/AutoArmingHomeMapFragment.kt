/*
 * Shows the home location on a Google map as a pin with an optional radius circle, and routes to
 * the address, pin-and-radius, help, battery and location-permission screens. onActivityCreated
 * takes the activity-scoped AutoArmingHomeViewModel and calls initScreen. It sends the user to the
 * permission screen when location services are set up but fine location is not granted, and it
 * observes homeLocation to redraw the map. The embedded MapView is created in initMap, and its
 * lifecycle is forwarded from onResume, onPause and onDestroyView. onMapReady stores the map and
 * calls initScreen again; until then googleMap is null and every drawing call on it is skipped.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MarkerOptions
import uk.co.elnero.android.feature_auto_arming.R
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingHomeMapFragmentBinding

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) in initMap delivers the map to
 * onMapReady.
 */
class AutoArmingHomeMapFragment : Fragment(), OnMapReadyCallback {


    /**
     * Null before onMapReady and after onDestroyView; each use goes through ?. so drawing while it
     * is null does nothing.
     */
    var googleMap: GoogleMap? = null

    private lateinit var binding: AutoArmingHomeMapFragmentBinding

    private var viewModel: AutoArmingHomeViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.auto_arming_home_map_fragment,
                container,
                false
            )
        return this.binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = activity?.run {
            ViewModelProvider(this).get(AutoArmingHomeViewModel::class.java)
        }
        viewModel?.comp = (activity as AutoArmingHomeActivity).comp

        this.binding.lifecycleOwner = this
        this.binding.view = this
        this.binding.viewModel = viewModel
        viewModel?.initScreen()

        viewModel?.let { vm ->
            val value = vm.isLocationServicesSetUp.value
            // A null value counts as not set up, so no permission check runs.
            if (value != null && value) {
                checkLocationPermissions()
            }
            // The !! throws NullPointerException if the view model holds no homeLocation object.
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
            vm.homeLocation!!.observe(viewLifecycleOwner, Observer { homeLocation ->
                homeLocation?.let { homeLoc ->

                    val cameraPositionBuilder = CameraPosition.Builder()
                    cameraPositionBuilder.target(homeLoc)
                    cameraPositionBuilder.zoom(vm.defaultZoom)
                    val cameraPosition = cameraPositionBuilder.build()
                    // Clearing first removes the previous pin and circle, so each new location
                    // leaves one pin and at most one circle.
                    googleMap?.clear()
                    googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

                    googleMap?.addMarker(
                        MarkerOptions().apply {
                            this.position(homeLoc)
                            this.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ping))
                        }
                    )

                    // With no currentRadius value no circle is drawn.
                    vm.currentRadius.value?.let { rad ->
                        googleMap?.addCircle(
                            CircleOptions().apply {
                                this.center(homeLoc)
                                // CircleOptions takes the radius in metres, so a currentRadius of
                                // 500.0 draws a ring 500 m from the pin.
                                this.radius(rad)
                                this.strokeWidth(resources.getDimension(R.dimen.map_radius_stroke))
                                this.strokeColor(
                                    ContextCompat.getColor(
                                        activity as Context,
                                        R.color.map_blue_color
                                    )
                                )
                                this.fillColor(
                                    ContextCompat.getColor(
                                        activity as Context,
                                        R.color.map_blue_color_transparent
                                    )
                                )
                            }
                        )
                    }
                }
            })
            initMap(savedInstanceState)
        }
    }

    override fun onPause() {
        // Clears the shared UI state as the address screen does, then pauses the MapView before
        // the fragment itself pauses.
        viewModel?.uiState?.value = null
        binding.mvAutoArmingHomeMap.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mvAutoArmingHomeMap.onResume()
    }

    private fun checkLocationPermissions() {
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without fine location the user is sent to the permission screen; with it, the
                // map screen stays.
                findNavController().navigate(R.id.action_homeMapFragment_to_locationPermissionsFragment)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // initScreen runs a second time now that googleMap is set; any homeLocation drawn before
        // this point was skipped by the null-safe calls.
        viewModel?.initScreen()
    }


    private fun initMap(savedInstanceState: Bundle?) {
        // Initialises the Maps SDK so that BitmapDescriptorFactory and CameraUpdateFactory can be
        // used before the map is ready.
        MapsInitializer.initialize(activity)


        // A MapView needs its lifecycle forwarded by hand; it is resumed at once so it draws
        // without waiting for the fragment's own onResume. Later resumes, pauses and its
        // destruction are forwarded from this fragment.
        binding.mvAutoArmingHomeMap.onCreate(savedInstanceState)
        binding.mvAutoArmingHomeMap.onResume()
        binding.mvAutoArmingHomeMap.getMapAsync(this)
    }


    fun onInfoClick() {
        findNavController().navigate(R.id.action_homeMapFragment_to_helpFragment)
    }

    fun onAddressClick() {
        findNavController().navigate(R.id.action_homeMapFragment_to_homeAddressFragment)
    }

    fun onPinAndRadiusClick() {
        // Opens the pin-and-radius editor only when isAutoArmingEnabled holds true; a null or
        // false value leaves the click without effect.
        viewModel?.let { vm ->
            vm.isAutoArmingEnabled.let { flag ->
                flag.value?.let { autoArmingEnabled ->
                    if (autoArmingEnabled)
                        findNavController().navigate(R.id.action_homeMapFragment_to_mapFragment)
                }
            }
        }
    }

    fun batterySettings() {
        findNavController().navigate(R.id.action_homeMapFragment_to_batteryFragment)
    }

    fun locationSettings() {
        // Opens the system location settings as a separate activity; nothing is read back from it.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }


    override fun onDestroyView() {
        // Destroys the MapView together with the fragment's view, and drops the reference to the
        // destroyed map.
        binding.mvAutoArmingHomeMap.onDestroy()
        googleMap = null
        super.onDestroyView()
    }


}
