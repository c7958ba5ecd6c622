/*
 * Dagger module binding one DataManager per component, constructed from the Application and the
 * GeoFenceData instance the graph supplies.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;

import com.brimelio.homeinsurance.data.DataManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import uk.co.elnero.android.feature_geofence.GeoFenceData;

@Module
public class DataModule {

    @Singleton
    @Provides
    public DataManager providesDataManager(Application application, GeoFenceData geoFenceData){
        return new DataManager(application, geoFenceData);
    }
}
