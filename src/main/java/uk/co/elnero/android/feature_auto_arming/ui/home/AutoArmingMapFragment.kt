/*
 * Shows a map where the user places a home location and picks a geofence radius with a slider,
 * drawn as a marker and a circle. State lives in the activity-scoped AutoArmingHomeViewModel. Its
 * homeLocation and currentRadius values feed updateMap, which clears the map and redraws it on
 * each change. Marker drags, camera pans and slider moves write back into that state. uiState
 * toggles a progress bar, shows errors and navigates back after a save. The GoogleMap reference
 * exists only between onMapReady and onDestroyView, so map calls before or after that window are
 * skipped.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.slider.Slider
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.helpers.PermissionsHelper
import uk.co.elnero.android.feature_auto_arming.R
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingMapFragmentBinding

class AutoArmingMapFragment : Fragment(), OnMapReadyCallback, PermissionsHelper.PermissionsListener,
        GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraChangeListener {

    lateinit var binding: AutoArmingMapFragmentBinding
    private var viewModel: AutoArmingHomeViewModel? = null
    private var googleMap: GoogleMap? = null
    private var homeMarker: MarkerOptions? = null
    /**
     * Zoom used for each redraw; onCameraChange keeps it at the user's latest zoom so redraws do
     * not snap back to 15.
     */
    private var zoom: Float = 15f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.auto_arming_map_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this view model;
        // the cast below throws if the host is another activity.
        viewModel = activity?.let { ViewModelProvider(it).get(AutoArmingHomeViewModel::class.java) }
        viewModel?.comp = (activity as AutoArmingHomeActivity).comp
        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel

        viewModel?.let {
            it.homeLocation.observe(viewLifecycleOwner, object : Observer<LatLng?> {
                override fun onChanged(latLng: LatLng?) {
                    updateMap(latLng)
                }
            })

            // Each slider move stores the radius and redraws at once, so the circle follows the
            // thumb.
            requireView().findViewById<Slider>(R.id.autoArmingRadiusSlider).addOnChangeListener(object : Slider.OnChangeListener {
                override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
                    it.currentRadius.value = value.toDouble()
                    updateMap(it.homeLocation.value)
                }
            })

            val geoFenceData = it.comp.geoFenceData()
            // Null when there is no current home or no stored geofence for it; the slider then
            // keeps its layout value and currentRadius is left unset.
            val geofencedRadius = geoFenceData.getGeoFenceForHome(it.comp.homeRepository().getCurrentHome()?.id)?.radius?.toDouble()
            geofencedRadius?.let { radius ->
                val tv = TypedValue()
                resources.getValue(R.dimen.small_radius, tv, true)
                val smallRadius = tv.float
                resources.getValue(R.dimen.big_radius, tv, true)
                val bigRadius = tv.float

                // Out-of-range radii start the slider at the small radius
                val initialRadius = if (radius.toFloat() < smallRadius || radius.toFloat() > bigRadius) {
                    smallRadius
                } else {
                    radius
                }.toDouble()

                val slider: Slider = requireView().findViewById(R.id.autoArmingRadiusSlider)
                slider.value = initialRadius.toFloat()
                it.currentRadius.value = radius.toDouble()
            }

            it.uiState.observe(viewLifecycleOwner, object : Observer<UIState> {
                override fun onChanged(state: UIState?) {
                    when (state) {
                        is UIState.NavigateTo -> {
                            //Stop progress
                            binding.pbAutoArmingSaveAddress.visibility = View.INVISIBLE
                            // Only a NavigateTo whose key matches navigateToPreviousFragment
                            // navigates; popping up to homeMapFragment inclusively drops the old
                            // copy from the back stack, so Back does not land on it.
                            if (state.key != null && state.key == it.navigateToPreviousFragment) {
                                findNavController()
                                        .navigate(R.id.action_mapFragment_to_homeMapFragment, null,
                                                NavOptions.Builder().setPopUpTo(R.id.homeMapFragment, true).build())
                            }
                        }
                        is UIState.InProgress -> {
                            //Show progress
                            binding.pbAutoArmingSaveAddress.visibility = View.VISIBLE
                        }
                        is UIState.Error -> {
                            //Stop progress
                            binding.pbAutoArmingSaveAddress.visibility = View.INVISIBLE
                            //Show error
                            state.stateError.displayErrorMessage(requireContext())
                        }
                        else -> {}
                    }
                }
            })

            // Runs only when a view model was found, so without one the MapView is never created.
            initMap(savedInstanceState)
        }
    }

    /**
     * Redraws from scratch: clear() drops the old marker and circle, so each call leaves at most
     * one of each. A null location draws nothing. Before onMapReady the map calls are skipped, but
     * homeMarker is still set, so saveAddress can use it.
     */
    fun updateMap(latLng: LatLng?) {
        viewModel?.let {
            latLng?.let {
                val cp = CameraPosition.Builder()
                cp.target(latLng)
                cp.zoom(zoom)
                val camera = cp.build()

                googleMap?.clear()

                homeMarker = MarkerOptions()
                homeMarker?.position(latLng)
                homeMarker?.draggable(true)

                // homeMarker was just assigned above, so the non-null assertion holds; icon() sets
                // the pin on the same options object.
                googleMap?.addMarker(homeMarker!!.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ping)))
                googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(camera))

                // No circle is drawn while currentRadius has no value.
                viewModel?.currentRadius?.value?.let { radius ->
                    googleMap?.addCircle(CircleOptions().center(latLng).radius(radius)
                            .strokeWidth(resources.getDimension(R.dimen.map_radius_stroke))
                            .strokeColor(ContextCompat.getColor(activity!!, R.color.map_blue_color))
                            .fillColor(ContextCompat.getColor(activity!!, R.color.map_blue_color_transparent)))
                }
            }
        }
    }

    /**
     * homeLocation may have changed before the map existed, so the current value is drawn once the
     * listeners are in place.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnMarkerDragListener(this)
        googleMap.setOnCameraChangeListener(this)
        activity?.let {
            // The my-location layer is turned on only if fine location is already granted; no
            // permission is requested here.
            if (ContextCompat.checkSelfPermission(it, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                this.googleMap?.isMyLocationEnabled = true
            }
        }
        updateMap(viewModel?.homeLocation?.value)
    }

    private fun initMap(savedInstanceState: Bundle?) {
        MapsInitializer.initialize(activity)
        binding.mvAutoArmingRadiusMap.onCreate(savedInstanceState)
        // The MapView is resumed right after creation; later resumes, pauses and its
        // destruction are forwarded from this fragment.
        binding.mvAutoArmingRadiusMap.onResume()
        binding.mvAutoArmingRadiusMap.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        binding.mvAutoArmingRadiusMap.onResume()
    }

    /**
     * The MapView is destroyed with the view, and googleMap is cleared so later callbacks do
     * nothing.
     */
    override fun onDestroyView() {
        binding.mvAutoArmingRadiusMap.onDestroy()
        googleMap = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Resetting uiState stops a NavigateTo or Error from being handled again when the observer
        // is attached after a resume.
        viewModel?.uiState?.value = null
        binding.mvAutoArmingRadiusMap.onPause()
        super.onPause()
    }

    override fun granted() {

    }

    /**
     * Saves the position from the last redraw, not from the marker being dragged. A drag end
     * writes homeLocation, which redraws, so the two agree once the drag ends.
     */
    fun saveAddress() {
        homeMarker?.let {
            viewModel?.addHomeLocation(it.position.latitude.toFloat(), it.position.longitude.toFloat())
        }
    }

    fun saveRadius() {
        viewModel?.currentRadius?.value?.let {
            viewModel?.saveRadius(it)
        }
    }

    /**
     * The radius call is issued before the address call.
     */
    fun saveRadiusAndAddress() {
        saveRadius()
        saveAddress()
    }

    override fun onMarkerDragStart(marker: Marker?) {
    }

    override fun onMarkerDrag(marker: Marker?) {
    }

    /**
     * Writing homeLocation triggers the observer, which redraws the marker and circle at the drop
     * point.
     */
    override fun onMarkerDragEnd(marker: Marker?) {
        marker?.let {
            viewModel?.homeLocation?.value = LatLng(it.position.latitude, it.position.longitude)
        }
    }

    /**
     * Panning the map moves the home location to the camera centre. The equality check stops a
     * loop: updateMap animates to, say, (51.5, -0.12). The idle event then reports that same
     * target, and LatLng compares by value, so nothing is written again.
     */
    override fun onCameraIdle() {
        googleMap?.cameraPosition?.target?.let { newTarget ->
            if (newTarget != viewModel?.homeLocation?.value) {
                viewModel?.homeLocation?.value = newTarget
            }
        }
    }

    /**
     * Only the zoom is kept; the target is handled in onCameraIdle.
     */
    override fun onCameraChange(camera: CameraPosition?) {
        camera?.let {
            zoom = camera.zoom
        }
    }
}
