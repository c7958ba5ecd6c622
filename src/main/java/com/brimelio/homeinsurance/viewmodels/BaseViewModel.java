/*
 * Common base for view models: it holds an optional Context and a list of Rx subscriptions that
 * subclasses add to and release through unsubscribe.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Base view data container
 *
 */

public abstract class BaseViewModel {
    protected Context context;

    protected List<Subscription> subscriptions;

    // constructors
    public BaseViewModel(){
        initVariables();
    }

    public BaseViewModel(Context context){
        this.context = context;
        initVariables();
    }

    /**
     * init variables
     */
    private void initVariables(){
        // Both constructors call this, so the list is never null.
        subscriptions = new ArrayList<>();
    }

    /**
     * unsubscribe from all subscriptions
     */
    public void unsubscribe(){
        // The list is not cleared, so a second call unsubscribes the same subscriptions again.
        for(Subscription subscription : subscriptions){
            subscription.unsubscribe();
        }
    }
}
