/*
 * Holds the onboarding slides and pager position shared by the tips fragment and its adapter.
 * Slides are loaded through the content repository from comp, which must be set before
 * getOnboardingContent runs.
 */
package uk.co.elnero.android.feature_onboarding.ui.onboarding_tips

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.contentful.onboarding.OnboardingSlideModel
import uk.co.elnero.android.feature_onboarding.di.OnboardingContentComponent

class OnboardingViewModel : BaseViewModel() {
    internal lateinit var comp: OnboardingContentComponent
    val onboardingSlidesData = MutableLiveData<List<OnboardingSlideModel>>()
    val onboardingSlidesNumber = MutableLiveData<Int>(1)
    val currentViewPagerPage = MutableLiveData<Int>(0)
    val shouldCloseActivity = MutableLiveData<Boolean>(false)

    @SuppressLint("CheckResult")
    fun getOnboardingContent() {
        uiState.postValue(UIState.InProgress)
        viewModelScope.launch(exceptionHandler) {
            val repository = comp.contentRepository()
            val slidesList = repository.getContentForOnboarding()
            // An empty result raises the close signal, which the fragment turns into closeScreen.
            shouldCloseActivity.postValue(slidesList.isEmpty())
            // Slides appear in displayOrder, and the slide count is taken from this sorted list.
            onboardingSlidesData.value = slidesList.sortedBy { it.displayOrder }
            onboardingSlidesNumber.value = onboardingSlidesData.value?.size
            uiState.postValue(UIState.OnResults)
        }
    }

    fun incrementViewPagerPage() {
        onboardingSlidesData.value?.size?.apply {
            val currentPage = currentViewPagerPage.value ?: return
            // With 3 slides the pages run from 0 to 2: on page 2 this requests closing, and
            // otherwise, for example, page 1 becomes page 2. Nothing happens before the slides
            // have loaded.
            if (currentPage == this - 1)
                shouldCloseActivity.postValue(true)
            else currentViewPagerPage.postValue(currentPage + 1)
        }
    }
}
