/*
 * Activity-scoped view model that holds the auto-arming component, which the fragment assigns
 * after getting it.
 */
package uk.co.elnero.android.feature_auto_arming.ui.location_rational

import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.feature_add_device.di.AutoArmingContentComponent

class LocationRationalViewModel : BaseViewModel() {

    internal lateinit var comp: AutoArmingContentComponent
}
