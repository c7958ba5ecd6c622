/*
 * Abstract Navigator that keeps the NavController given to bind; popBackStack does nothing until
 * bind is called, and subclasses supply goToHelpPageActivity.
 */
package uk.co.elnero.android.core_navigation.base

import androidx.navigation.NavController

@Suppress("EmptyFunctionBlock")
abstract class BaseNavigator : Navigator {
    private var navController: NavController? = null

    override fun bind(navController: NavController) {
        this.navController = navController
    }

    override fun popBackStack() {
        navController?.popBackStack()
    }
}
