/*
 * Application start-up. onCreate sets the static context, initialises the Firebase and Realm
 * libraries, builds the core graph and the app graph around one shared mutex, injects this object,
 * then starts payments, support chat and the camera SDK. The order matters because later steps
 * read what earlier ones set; supportChat, for example, exists only after inject.
 */
package com.brimelio.homeinsurance;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.DravoMex.DRAVOMEX;
import com.brimelio.homeinsurance.components.DaggerNeosAppComponent;
import com.brimelio.homeinsurance.components.NeosAppComponent;
import com.brimelio.homeinsurance.modules.NeosAppModule;
import com.google.firebase.FirebaseApp;
import com.stripe.android.PaymentConfiguration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import uk.co.elnero.android.core_data.db.prefs.KeyGenerator;
import uk.co.elnero.android.core_data.db.realmDB.RealmMigrations;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.component.DaggerCoreComponent;
import uk.co.elnero.android.core_injection.helper.CoreComponentProvider;
import uk.co.elnero.android.core_injection.modules.application.ApplicationModule;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.android.core_tenant.keys.KeyUtils;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule;
import uk.co.elnero.android.navigation.Navigator;

/**
 * The application: builds the app graph (NeosAppComponent) and the core graph the feature modules
 * reach through CoreComponentProvider, and starts the SDKs the screens expect started.
 */
public class NeosApplication extends Application implements CoreComponentProvider {

    /**
     * Set at the start of onCreate; null before the application is created.
     */
    public static Context applicationContext;

    @Inject
    SupportChatManger supportChat;

    private NeosAppComponent component;
    private CoreComponent coreComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        // Crashlytics, Remote Config and messaging are reached through the default FirebaseApp.
        FirebaseApp.initializeApp(this);
        // Keys and encrypted preferences are decrypted with a key derived from this name.
        KeyGenerator.applicationClass = NeosApplication.class.getSimpleName();

        Realm.init(this);
        // Must follow Realm.init; the schema version and migration decide how an older database on
        // the device is upgraded when it is first opened.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(RealmMigrations.DATABASE_VERSION)
                .migration(new RealmMigrations())
                .build());

        // One lock for the token refresh of both graphs.
        Mutex mutex = MutexKt.Mutex(false);
        // Feature modules receive this graph through provideCoreComponent.
        coreComponent = DaggerCoreComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkModule(new NetworkModule(this))
                .repositoriesModule(new RepositoriesModule(mutex))
                .navigationComponent(new Navigator())
                .build();
        // Built with its own NetworkModule and RepositoriesModule instances; only the mutex is
        // shared with the core graph.
        component = DaggerNeosAppComponent.builder()
                .neosAppModule(new NeosAppModule(this))
                .chatModule(new ChatModule(this))
                .networkModule(new NetworkModule(this))
                .repositoriesModule(new RepositoriesModule(mutex))
                .geofenceModule(new GeofenceModule(this))
                .build();
        // Fills supportChat, which is null until this line, so initChat below must stay after it.
        component.inject(this);

        // Must run before any payment screen opens; the publishable key comes from KeyUtils.
        PaymentConfiguration.init(this, KeyUtils.INSTANCE.getStripePublishableKey());
        supportChat.initChat();
        initCameraSdk();
    }

    private void initCameraSdk() {
        // Init runs first, then setServer picks the server for this build.
        DRAVOMEX.init(this, new Intent(), false);
        // The first true flag picks the server, checking UAT, then dev, then the app variant; any
        // other build uses the production server.
        if (FlavorsUtils.INSTANCE.isUAT()) {
            DRAVOMEX.setServer(DRAVOMEX.SERVER_UAT);
        } else if (FlavorsUtils.INSTANCE.isDev()) {
            DRAVOMEX.setServer(DRAVOMEX.SERVER_UK_STAGING);
        } else if (FlavorsUtils.INSTANCE.isHedgeAppVariant()) {
            DRAVOMEX.setServer(DRAVOMEX.SERVER_US_AMFAM);
        } else {
            DRAVOMEX.setServer(DRAVOMEX.SERVER_UK_PRODUCTION);
        }
    }

    /**
     * Null until onCreate has run.
     */
    public NeosAppComponent getComponent() {
        return component;
    }

    @Override
    public CoreComponent provideCoreComponent() {
        return coreComponent;
    }

    /**
     * True on an emulator, where the camera SDK's native calls are skipped.
     */
    public static boolean isEmulator() {
        // Any single match returns true; the stock SDK emulator, for example, reports MODEL
        // "Android SDK built for x86". It is static and reads only Build fields, so it works
        // before onCreate.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}
