/*
 * Dagger component that takes its bindings from CoreComponent and has one injection method, for
 * the tips overlay activity.
 */
package uk.co.elnero.android.feature_inapp_hints.di

import dagger.Component
import uk.co.elnero.android.core_injection.component.CoreComponent
import uk.co.elnero.android.feature_inapp_hints.ui.TipsOveralyActivity

/**
 * Tips content component
 */
@Component(
    dependencies = [CoreComponent::class]
)
interface InappTipsContentComponent {

    fun injectActivity(activity: TipsOveralyActivity)

}
