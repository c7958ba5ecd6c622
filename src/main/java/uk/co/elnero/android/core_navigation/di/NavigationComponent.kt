/*
 * Exposes an AddNewDeviceNavigator to code that depends on this component rather than on a
 * concrete navigator.
 */
package uk.co.elnero.android.core_navigation.di

import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator

@Suppress("TooManyFunctions")
interface NavigationComponent {
    fun provideAddNewDeviceNavigator(): AddNewDeviceNavigator
}
