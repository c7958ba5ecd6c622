/*
 * Navigator contract: bind a NavController, go back, and open the help page from an activity.
 */
package uk.co.elnero.android.core_navigation.base

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface Navigator {
    fun bind(navController: NavController)
    fun popBackStack()
    fun goToHelpPageActivity(activity: FragmentActivity?)
}
