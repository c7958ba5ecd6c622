/*
 * Starts the program as the home screen would: the backend first, then the one launcher activity
 * that the app's manifest declares for its package, built with NeosApplication as the application.
 * If that activity starts another within three seconds of idle main-looper time, the started one
 * is built and becomes the top screen. After two more seconds its window's decor view is drawn
 * into a bitmap and written as a PNG, and the top screen's class name is printed.
 */
package com.brimelio.homeinsurance

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (run-app.sh): the backend stand-in, then NeosApplication and the launcher the manifest names,
 * as the home screen starts them; the first screen is drawn to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {
    @Test
    fun start() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<NeosApplication>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() throws unless exactly one activity answers the launcher intent for this
        // package.
        val name = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        val activity = Robolectric.buildActivity(Class.forName(name).asSubclass(android.app.Activity::class.java),
            Intent(launcher).setClassName(app, name)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // When nothing was started, the launcher activity itself stays the top screen that gets
        // drawn.
        val top = shadowOf(app).nextStartedActivity?.let { Robolectric.buildActivity(Class.forName(it.component!!.className)
            .asSubclass(android.app.Activity::class.java), it).setup().get() } ?: activity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = top.window.decorView
        // createBitmap rejects a width or height of zero, so a window that has not been laid out
        // still yields a 1 by 1 image instead of an exception.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The system property program.screenshot overrides the output path.
        File(System.getProperty("program.screenshot", "target/first-screen.png")).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("first screen: ${top.javaClass.name}")
    }
}
