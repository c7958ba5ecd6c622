/*
 * Pops one entry when the destination is on the back stack; otherwise getBackStackEntry throws and
 * the activity is finished instead.
 */
package uk.co.elnero.android.core_android.extension

import android.app.Activity
import androidx.annotation.IdRes
import androidx.navigation.NavController

fun NavController.popIfDestinationExistsOrFinish(@IdRes destinationId:Int, activity: Activity?){
    try {
        this.getBackStackEntry(destinationId)
        this.popBackStack()
    } catch (ignored: Throwable) {
        activity?.finish()
    }
}
