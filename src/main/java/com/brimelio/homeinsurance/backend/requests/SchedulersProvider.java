package com.brimelio.homeinsurance.backend.requests;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Gives the schedulers used to subscribe and observe requests, and can be replaced with a subclass
 * to run both on a test scheduler.
 */
public class SchedulersProvider {

    /**
     * Provides the main thread scheduler.
     *
     * @return AndroidSchedulers.mainThread()
     */
    public Scheduler provideObserverScheduler() {
        // Results are delivered on the Android main thread so callers can update views.
        return AndroidSchedulers.mainThread();
    }

    /**
     * Provides the IO scheduler.
     *
     * @return Schedulers.io()
     */
    public Scheduler provideSubscriberScheduler() {
        // Network work runs on the IO pool, which grows as needed for blocking calls.
        return Schedulers.io();
    }

}
