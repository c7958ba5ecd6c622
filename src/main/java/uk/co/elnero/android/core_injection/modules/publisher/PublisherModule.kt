/*
 * Supplies a PublisherManager built on the Application context, marked @Singleton; a null
 * application throws here.
 */
package uk.co.elnero.android.core_injection.modules.publisher

import android.app.Application
import javax.inject.Singleton

class PublisherModule {
    @Singleton
    fun providesPublisherManager(application: Application?): PublisherManager = PublisherManager(application!!)
}
