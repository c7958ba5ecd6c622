/*
 * Shows the event feed for one sensor device (leak, contact or motion) and drives it through a
 * SenseDeviceViewModel shared with the hosting activity. onCreateView inflates the data-bound
 * layout. onActivityCreated wires the view model, restores the last UI state and observes it to
 * toggle the refresh, progress, empty and offline indicators, then calls initializeView.
 * initializeView picks images, texts and a list adapter by the device's thingType string and
 * subscribes to events, device changes, info dialogs and tips. Tips are shown through an overlay
 * activity whose result stores a seen flag, and edits from the settings screens come back through
 * the navigation back-stack savedStateHandle.
 */
package uk.co.elnero.android.feature_sense_device.ui.feed

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import uk.co.elnero.android.core_android.extension.getPosition
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.IntentTipModel
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.ScreenTipDirection
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.feature_inapp_hints.ui.TipsOveralyActivity
import uk.co.elnero.android.feature_sense_device.R
import uk.co.elnero.android.feature_sense_device.databinding.SenseDeviceFeedFragmentBinding
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel
import uk.co.elnero.android.feature_sense_device.ui.feed.adapter.SenseContactResultsAdapter
import uk.co.elnero.android.feature_sense_device.ui.feed.adapter.SenseLeakResultsAdapter
import uk.co.elnero.android.feature_sense_device.ui.feed.adapter.SenseMotionResultsAdapter

class SenseDeviceFeedFragment : Fragment() {

    private lateinit var viewModel: SenseDeviceViewModel
    private lateinit var binding: SenseDeviceFeedFragmentBinding
    /**
     * Only the adapter matching the device's thingType is ever created, and the events observer
     * switches on the same string, so it never reads an uninitialized adapter.
     */
    private lateinit var leakAdapter: SenseLeakResultsAdapter
    private lateinit var contactAdapter: SenseContactResultsAdapter
    private lateinit var motionAdapter: SenseMotionResultsAdapter

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the Fragment adds the returned root to its container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.sense_device_feed_fragment, parent, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoped to the activity, not the fragment, so the same instance and its previousState
            // outlive this fragment's view when the user navigates to settings and back.
            viewModel = ViewModelProvider(it).get(SenseDeviceViewModel::class.java)
            val activity = (activity as SenseDeviceActivity)
            viewModel.comp = activity.comp
            viewModel.currentHome.value = viewModel.comp.homeRepository().getCurrentHome()
            binding.lifecycleOwner = viewLifecycleOwner
            binding.view = this
            binding.viewModel = viewModel
            // item is assigned once from the current thing; the thing observer below does not
            // reassign it.
            binding.item = viewModel.thing.value
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setColorSchemeResources(R.color.colorAccent2_00, R.color.colorAccent2_30, R.color.colorAccent2_60, R.color.colorAccent2_90)

        // Restoring previousState makes a returning view show its last state instead of starting
        // over at Initialized.
        with(viewModel) {
            if (previousState != null) uiState.value = previousState
            else uiState.value = UIState.Initialized
        }
        viewModel.uiState.observe(viewLifecycleOwner, Observer { state ->

            viewModel.srlRefreshing.value = false
            viewModel.pbVisibility.value = View.INVISIBLE
            viewModel.noResultsVisibility.value = View.INVISIBLE
            viewModel.offlineVisibility.postValue(if(viewModel.isDeviceOffline()) View.VISIBLE else View.GONE)

            // NavigateTo is never stored, so the restore above cannot replay a navigation when the
            // view is recreated after coming back from settings.
            if (state is UIState.NavigateTo == false) viewModel.previousState = state

            when {
                state is UIState.Refreshing -> {
                    viewModel.srlRefreshing.value = true
                }
                state is UIState.InProgress -> {
                    viewModel.pbVisibility.value = View.VISIBLE
                }
                state is UIState.OnResults -> {
                    viewModel.rvVisibility.value = View.VISIBLE
                }
                state is UIState.NoResults -> {
                    viewModel.noResultsVisibility.value = View.VISIBLE
                }
                state is UIState.Error -> {
                    viewModel.noResultsVisibility.value = View.VISIBLE
                    context?.let {
                        state.stateError.displayErrorMessage(it)
                    }
                }
                // A NavigateTo with any other key only resets the indicators above.
                state is UIState.NavigateTo && state.key == viewModel.deviceSettings -> {
                    goToSettingsPage()
                }
            }
        })

        initializeView()
        // Null when there is no current home or no feature list, in which case no tips are
        // requested.
        val homeHasInappTipsFeature = viewModel.comp.homeRepository().getCurrentHome()?.activeFeatures?.contains("inapp_tips")
        homeHasInappTipsFeature?.let { homeHasTipsFeature ->
            val prefsHelper = PrefsHelper(context)
            // The seen flag defaults to false, so tips are fetched on every visit until the
            // overlay reports them shown and onActivityResult stores the flag.
            if (!prefsHelper.getBoolean(viewModel.getTipsSeenKey(), false) && homeHasTipsFeature) {
                viewModel.getContenfulTipData()
            }
        }

        // A settings screen can leave a map under "deviceDataToUpdate" in this entry's
        // savedStateHandle; a missing sensorLocation or sensorName falls back to the thing's
        // roomName or name, then to an empty string.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<LinkedHashMap<String, String>>("deviceDataToUpdate")?.observe(viewLifecycleOwner,  Observer<LinkedHashMap<String, String>> {
            requireView().findViewById<TextView>(R.id.tv_location).text = it["sensorLocation"] ?: (viewModel.thing.value?.roomName ?: "")
            activity?.title = it["sensorName"] ?: (viewModel.thing.value?.name ?: "")
            // Removing the key once applied stops the same update from being applied again when
            // this view is recreated.
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<LinkedHashMap<String, String>>("deviceDataToUpdate")
        })
    }

    private fun initializeView() {
        val rvEvents = requireView().findViewById<RecyclerView>(R.id.rvSenseEvents)
        rvEvents.layoutManager = LinearLayoutManager(activity)
        // The leak and contact branches below remove every item decoration, so this divider stays
        // only for motion devices and for types that match no branch.
        rvEvents.addItemDecoration(DividerItemDecoration(activity, (rvEvents.layoutManager as LinearLayoutManager).orientation))

        // A thingType matching none of these strings sets no adapter, and both the events observer
        // and goToSettingsPage then do nothing for it.
        when (viewModel.thing.value?.thingType) {
            "neos.smartcam.water" -> {
                binding.root.findViewById<ImageView>(R.id.iv_device).setImageResource(R.drawable.sense_leak)
                binding.root.findViewById<ImageView>(R.id.iv_noResults).setImageResource(R.drawable.leak)
                binding.root.findViewById<ImageView>(R.id.iv_noResults).setImageDrawable(viewModel.comp.assetsManager().getDrawable(R.drawable.leak))
                binding.root.findViewById<TextView>(R.id.tv_noResults).text = getString(R.string.feed_no_leak_events)
                viewModel.tempAndHumidityVisibility.value = View.VISIBLE

                leakAdapter = SenseLeakResultsAdapter(viewModel, this@SenseDeviceFeedFragment)

                val rvEvents = requireView().findViewById<RecyclerView>(R.id.rvSenseEvents)
                rvEvents.layoutManager = LinearLayoutManager(activity)
                rvEvents.adapter = leakAdapter

                while (rvEvents.itemDecorationCount > 0) {
                    rvEvents.removeItemDecorationAt(0)
                }

                // While the device is offline, temperature and humidity show "-" instead of a
                // reading.
                viewModel.temperature.postValue(if(viewModel.isDeviceOffline()) "-" else viewModel.getThingTemperature())
                viewModel.humidity.postValue(if(viewModel.isDeviceOffline()) "-" else viewModel.getThingHumidity())
            }
            "neos.smartcam.contact" -> {
                binding.root.findViewById<ImageView>(R.id.iv_device).setImageResource(R.drawable.sense_contact)
                binding.root.findViewById<ImageView>(R.id.iv_noResults).setImageResource(R.drawable.closed)
                binding.root.findViewById<ImageView>(R.id.iv_noResults).setImageDrawable(viewModel.comp.assetsManager().paintAsset(R.drawable.closed, R.color.colorAccent2))
                binding.root.findViewById<TextView>(R.id.tv_noResults).text = getString(R.string.feed_no_contact_motion_events)
                viewModel.tempAndHumidityVisibility.value = View.INVISIBLE

                contactAdapter = SenseContactResultsAdapter(viewModel, this@SenseDeviceFeedFragment)

                val rvEvents = requireView().findViewById<RecyclerView>(R.id.rvSenseEvents)
                rvEvents.layoutManager = LinearLayoutManager(activity)
                rvEvents.adapter = contactAdapter
                while (rvEvents.itemDecorationCount > 0) {
                    rvEvents.removeItemDecorationAt(0)
                }
            }
            "neos.smartcam.motion" -> {
                binding.root.findViewById<ImageView>(R.id.iv_device).setImageResource(R.drawable.sense_motion)
                binding.root.findViewById<ImageView>(R.id.iv_noResults).setImageResource(R.drawable.person_red)
                binding.root.findViewById<ImageView>(R.id.iv_noResults).setImageDrawable(viewModel.comp.assetsManager().getDrawable(R.drawable.person_red))
                binding.root.findViewById<TextView>(R.id.tv_noResults).text = getString(R.string.feed_no_contact_motion_events)
                viewModel.tempAndHumidityVisibility.value = View.INVISIBLE

                motionAdapter = SenseMotionResultsAdapter(viewModel, this@SenseDeviceFeedFragment)

                val rvEvents = requireView().findViewById<RecyclerView>(R.id.rvSenseEvents)
                rvEvents.layoutManager = LinearLayoutManager(activity)
                rvEvents.adapter = motionAdapter
            }
        }

        // Called before the events observer is registered below.
        viewModel.initPagedList()

        viewModel.events.observe(viewLifecycleOwner, Observer { list ->
            if (viewModel.uiState.value == UIState.Initialized || viewModel.uiState.value == UIState.Refreshing) {
                viewModel.uiState.postValue(UIState.OnResults)
            }
            when (viewModel.thing.value?.thingType) {
                "neos.smartcam.water" -> leakAdapter.submitList(list)
                "neos.smartcam.contact" -> contactAdapter.submitList(list)
                "neos.smartcam.motion" -> motionAdapter.submitList(list)
            }
        })

        // Whenever the thing changes, status icons and the offline banner are recomputed, and
        // temperature and humidity are refreshed for leak devices only, as initializeView does.
        viewModel.thing.observe(viewLifecycleOwner, Observer {
            viewModel.initStatusIcons()
            viewModel.offlineVisibility.postValue(if(viewModel.isDeviceOffline()) View.VISIBLE else View.GONE)

            if (viewModel.thing.value?.thingType == "neos.smartcam.water") {
                viewModel.temperature.postValue(if(viewModel.isDeviceOffline()) "-" else viewModel.getThingTemperature())
                viewModel.humidity.postValue(if(viewModel.isDeviceOffline()) "-" else viewModel.getThingHumidity())
            }
        })

        // dialogData acts as a one-shot event: after a dialog is shown, null is posted back, and
        // the null check skips that reset emission so the dialog is not shown twice.
        viewModel.dialogData.observe(viewLifecycleOwner, Observer { dialogModel ->
            if (dialogModel !== null) {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.settings_info_dialog, null)
                dialogView.findViewById<TextView>(R.id.settingsInfoBannerTitle).setText(dialogModel.title)
                dialogView.findViewById<TextView>(R.id.settingsInfoBannerText).setText(dialogModel.text)

                val dialog = AlertDialog.Builder(context)
                        .setView(dialogView)
                        .show()
                // A transparent window background lets the custom layout's own background show
                // instead of the default dialog frame.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
                // The button is looked up on the dialog after show(), once its view is inflated.
                dialog.findViewById<Button>(R.id.settingsInfoBannerButton).setOnClickListener { dialog.dismiss() }
                viewModel.dialogData.postValue(null)
            }
        })

        viewModel.tipData.observe(viewLifecycleOwner, Observer { tipModelList ->
            if(tipModelList.isNotEmpty()) {
                for (tipModel in tipModelList) {
                    val settingsImage = requireView().findViewById<ImageView>(R.id.iv_settings)
                    // Every tip is anchored at the settings icon's position from getPosition,
                    // moved 20 left and 20 down. For example, an icon at (300, 80) gives each tip
                    // (280, 100) with direction RIGHT_TOP.
                    tipModel.positionX = settingsImage.getPosition(context)[0] - 20f

                    tipModel.positionY = requireView().findViewById<ImageView>(R.id.iv_settings).getPosition(context)[1] + 20f

                    tipModel.tipDirection = ScreenTipDirection.RIGHT_TOP

                }


                activity?.let {
                    val intentData = IntentTipModel(tipModelList)
                    // The tip list travels to the overlay under "tipDataKey", and request code
                    // 1000 is what onActivityResult matches when the overlay returns.
                    val intent = TipsOveralyActivity.getNoAnimationIntent(it).apply { putExtra("tipDataKey", intentData) }
                    startActivityForResult(intent, 1000)
                }
            }
        })

    }

    /**
     * Maps the device type to its settings destination; it runs when the UI state becomes
     * NavigateTo with the deviceSettings key.
     */
    private fun goToSettingsPage() {
        when(viewModel.thing.value?.thingType) {
            "neos.smartcam.water" -> findNavController().navigate(R.id.action_senseDeviceFeedFragment_to_senseLeakSettingsFragment)
            "neos.smartcam.contact" -> findNavController().navigate(R.id.action_senseDeviceFeedFragment_to_senseContactSettingsFragment)
            "neos.smartcam.motion" -> findNavController().navigate(R.id.action_senseDeviceFeedFragment_to_senseMotionSettingsFragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tips overlay reports 1200 once its tips have been shown
        if (requestCode == 1000 && resultCode == 1200) {
            setTipsSeenFlagInSharedPreferences()
            // Posting an empty list clears the tips, and the tips observer ignores an empty list,
            // so the overlay is not launched again.
            viewModel.tipData.postValue(emptyList())
        }
    }

    /**
     * Stores the flag under the same key onActivityCreated checks, so later visits skip fetching
     * tips.
     */
    private fun setTipsSeenFlagInSharedPreferences() {
        val prefsHelper: PrefsHelper = PrefsHelper(context)
        prefsHelper.setBoolean(viewModel.getTipsSeenKey(), true)
    }
}
