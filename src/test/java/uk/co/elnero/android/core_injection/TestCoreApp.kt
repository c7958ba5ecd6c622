package uk.co.elnero.android.core_injection

import android.app.Application
import kotlinx.coroutines.sync.Mutex
import uk.co.elnero.android.core_data.db.prefs.KeyGenerator
import uk.co.elnero.android.core_injection.component.CoreComponent
import uk.co.elnero.android.core_injection.component.DaggerCoreComponent
import uk.co.elnero.android.core_injection.helper.CoreComponentProvider
import uk.co.elnero.android.core_injection.modules.application.ApplicationModule
import uk.co.elnero.android.core_injection.modules.network.NetworkModule
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule
import uk.co.elnero.android.core_navigation.di.NavigationComponent
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator

/** Test-only Application for the feature modules until the app's own NeosApplication is in the build. */
class TestCoreApp : Application(), CoreComponentProvider {
    var navigator: AddNewDeviceNavigator? = null

    private val coreComponent: CoreComponent by lazy {
        DaggerCoreComponent.builder()
            .applicationModule(ApplicationModule(this))
            .networkModule(NetworkModule(this))
            .repositoriesModule(RepositoriesModule(Mutex()))
            .navigationComponent(object : NavigationComponent {
                override fun provideAddNewDeviceNavigator() = navigator!!
            })
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        KeyGenerator.applicationClass = "NeosApplication"
    }

    override fun provideCoreComponent(): CoreComponent = coreComponent
}
