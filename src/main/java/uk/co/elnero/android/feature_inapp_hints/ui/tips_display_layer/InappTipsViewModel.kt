/*
 * Holds the visible tip index, starting at 0, which InappTipsFragment observes.
 */
package uk.co.elnero.android.feature_inapp_hints.ui.tips_display_layer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uk.co.elnero.android.feature_inapp_hints.di.InappTipsContentComponent

class InappTipsViewModel : ViewModel() {

    val currentShownTipIndex: MutableLiveData<Int> = MutableLiveData(0)

    fun incrementCurrentShownTipIndex() {
        // postValue updates value later on the main thread, so two calls before delivery both read
        // the same value.
        currentShownTipIndex.value?.let { value ->
            currentShownTipIndex.postValue(value + 1)
        }
    }

    // The component is accepted but not kept
    fun setComp(comp: InappTipsContentComponent) {
    }

}
