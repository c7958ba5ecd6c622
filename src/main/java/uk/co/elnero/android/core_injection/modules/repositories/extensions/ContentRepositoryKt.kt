/*
 * Wraps ContentRepository's content loaders as RxJava 1 Singles. On every subscription, each
 * function's Single launches a GlobalScope coroutine that carries its own exception handler. The
 * loader's result goes to onSuccess, and an exception thrown by the loader reaches the handler,
 * which passes it to onError. JvmName fixes the class name Java callers use.
 */
@file:JvmName("ContentRepositoryKt")

package uk.co.elnero.android.core_injection.modules.repositories.extensions

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Single
import uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.home_maintenance_services.HomeMaintenanceServices
import uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.support.SupportWorkingHours
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.TipModel
import uk.co.elnero.android.core_data.backend.models.contentful.subscription_ads.SubscriptionBannerAd
import uk.co.elnero.android.core_data.backend.models.contentful.subscription_ads.SubscriptionClipAd
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository

fun ContentRepository.getSupportWorkingHoursObservable(): Single<SupportWorkingHours> {
    // The context has no dispatcher, so the coroutine runs on Dispatchers.Default and subscribe
    // returns before the content arrives.
    return Single.create<SupportWorkingHours> { emitter ->
        GlobalScope.launch(SupportWorkingHoursExceptionHandler(emitter = emitter)) {
            // If the loader throws, onSuccess is never reached and the handler reports the
            // exception instead.
            emitter.onSuccess(getContentForSupportWorkingHours())
        }
    }
}

fun ContentRepository.getInappTipsObservable(eventType: String, eventsId: List<String>): Single<List<TipModel>> {
    return Single.create<List<TipModel>> { emitter ->
        GlobalScope.launch(InappTipsExceptionHandler(emitter = emitter)) {
            // Both arguments reach the loader unchanged, and each new subscription runs the lookup
            // again.
            emitter.onSuccess(getContentForInappTips(eventType, eventsId))
        }
    }
}

fun ContentRepository.getHomeMaintenanceServicesObservable(): Single<HomeMaintenanceServices> {
    return Single.create<HomeMaintenanceServices> { emitter ->
        GlobalScope.launch(HomeMaintenanceServicesExceptionHandler(emitter = emitter)) {
            emitter.onSuccess(getContentForHomeMaintenanceServices())
        }
    }
}

fun ContentRepository.getBannerAdObservable(): Single<SubscriptionBannerAd> {
    return Single.create<SubscriptionBannerAd>{ emitter ->
        GlobalScope.launch(BannerAdExceptionHandler(emitter = emitter)) {
            emitter.onSuccess(getContentForBannerAd())
        }
    }
}

fun ContentRepository.getClipAdObservable(): Single<SubscriptionClipAd> {
    return Single.create<SubscriptionClipAd> { emitter ->
        GlobalScope.launch(ClipAdExceptionHandler(emitter = emitter)) {
            emitter.onSuccess(getContentForClipAd())
        }
    }
}
