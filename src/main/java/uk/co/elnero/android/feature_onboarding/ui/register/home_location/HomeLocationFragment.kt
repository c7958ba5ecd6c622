/*
 * Shows the registered home's address, geocodes it to centre a map on it, and lets the user
 * confirm the home's position by where the map's camera points. State is shared through an
 * activity-scoped RegisterViewModel, whose uiState this fragment observes to show progress,
 * display errors and navigate. The map loads only when location permission is already granted.
 * onMapReady then moves the camera to the geocoded start point. The picker button sends the camera
 * target to the view model. Every failure path shows a dialog whose button navigates back up.
 */
package uk.co.elnero.android.feature_onboarding.ui.register.home_location

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.helpers.PermissionsHelper
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.databinding.HomeLocationFragmentBinding
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel

class HomeLocationFragment : Fragment(), OnMapReadyCallback,
    PermissionsHelper.PermissionsListener {

    /**
     * Obtained from the OnboardingActivity's ViewModelProvider, so other registration screens in
     * the same activity share registeredHome and uiState with this one.
     */
    private lateinit var viewModel : RegisterViewModel
    private lateinit var binding: HomeLocationFragmentBinding
    /**
     * Null until onMapReady runs and again after onDestroyView; the picker button checks it before
     * reading the camera position.
     */
    private var googleMap: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.home_location_fragment, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.view = this

        (activity as? OnboardingActivity)?.let {
            viewModel = ViewModelProvider(it).get(RegisterViewModel::class.java)
            viewModel.comp = it.comp
            binding.viewModel = viewModel
        }

        // Setting Initialized clears any leftover state in the shared activity-scoped view model
        // before the observer below is attached.
        viewModel.uiState.value = UIState.Initialized

        // Visibility is reset to INVISIBLE on every emission, so the progress bar shows only while
        // the latest state is InProgress.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { state ->
            viewModel.pbVisibility.value = View.INVISIBLE
            if (state is UIState.InProgress) {
                viewModel.pbVisibility.value = View.VISIBLE
            } else if (state is UIState.Error) {
                context?.let { state.stateError.displayErrorMessage(it) }
            } else if (state is UIState.NavigateTo){
                // Keys other than goBack and dashboard trigger no navigation but still reset the
                // state below.
                when (state.key) {
                    viewModel.goBack -> findNavController().navigateUp()
                    viewModel.dashboard -> (activity as? OnboardingActivity)?.let { it.openDashboard() }
                }
                // Resetting to Initialized after handling keeps a recreated view's new observer
                // from receiving the same NavigateTo again and navigating twice.
                viewModel.uiState.postValue(UIState.Initialized)
            }
        })

        initToolbar()

        // set the home text
        viewModel.registeredHome.value?.let { home ->
            binding.homeInfoConfirmationAddress.text = String.format(
                "%s %s",
                home.addressline1,
                home.addressline2 ?: ""
            )
        }

        // initialize map
        MapsInitializer.initialize(activity)
        // A MapView must be forwarded lifecycle calls by its host; onCreate and onResume are
        // called here so the map renders before getMapAsync.
        // Later resumes, pauses and its destruction are forwarded from this fragment.
        binding.homeMapView.onCreate(savedInstanceState)
        binding.homeMapView.onResume()
        checkPermissions()

        binding.homeInfoConfirmationPickerButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                googleMap?.let { it ->
                    var latitude = it.cameraPosition.target.latitude.toFloat()
                    var longitude = it.cameraPosition.target.longitude.toFloat()
                    viewModel.addHomeLocation(latitude, longitude)
                } ?: run {
                    showErrorMessage()
                }
            }
        })
    }

    private fun checkPermissions() {
        // When permission is granted, the map loads at once. Otherwise the request goes out with
        // this fragment as the listener.
        if (PermissionsHelper.isLocationPermissionGranted(context)) {
            initMap()
        } else {
            PermissionsHelper.askLocationPermission(this, this)
        }
    }

    private fun initMap() {
        // load the map
        binding.homeMapView.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap

        // 17.5 is a street-level zoom. A null start point means the geocoder threw an IOException.
        getStartLocation()?.let {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 17.5f))
            if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        } ?: run {
            showErrorMessage()
        }
    }

    private fun getStartLocation(): LatLng? {
        var startLocation: LatLng? = null

        val home = viewModel.registeredHome.value
        val geo = Geocoder(context)
        // Example: postcode "AB1 2CD", city "Town", lines "1 High St" and "Flat 2" give "AB1 2CD
        // Town, 1 High St Flat 2".
        val addressString = String.format("%s %s, %s %s", home?.postcode , home?.city, home?.addressline1, home?.addressline2)
        var addresses: List<Address>? = null

        try {
            addresses = geo.getFromLocationName(addressString, 1)
            // With no match, the start point falls back to 0,0, so the camera still moves there
            // behind the error dialog.
            if (addresses == null || addresses.isEmpty()) {
                startLocation = LatLng(0.0, 0.0)
                showErrorMessage()
            } else {
                startLocation = LatLng(addresses[0].latitude, addresses[0].longitude)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return startLocation
    }

    private fun showErrorMessage() {
        // Its single button navigates up, so the user leaves the screen rather than confirming a
        // map with no usable start point.
        DialogHelper.showInfoMessage(context,
            getString(R.string.retail_app_wrong_address_title),
            getString(R.string.retail_app_wrong_address_message),
            object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    findNavController().navigateUp()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        binding.homeMapView.onResume()
    }

    override fun onPause() {
        // The map view is paused before the fragment, the reverse of the order in onResume.
        binding.homeMapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The map reference is dropped with the view, so a later button tap shows the error dialog
        // instead of using a destroyed map.
        binding.homeMapView.onDestroy()
        googleMap = null
        super.onDestroyView()
    }

    override fun granted() {
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(R.string.retail_app_confirm_location)
        binding.toolbar.setNavigationIcon(R.drawable.retail_app_back_button_white)
        context?.let {
            // MULTIPLY tints the back icon with chevronTintColor.
            binding.toolbar.navigationIcon?.setColorFilter(
                ContextCompat.getColor(it, R.color.chevronTintColor),
                PorterDuff.Mode.MULTIPLY
            )
        }
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Back goes through the view model instead of navigating here. The uiState
                // observer performs navigation when a NavigateTo state arrives.
                viewModel.onBackPressed()
            }
        })
    }
}
