/*
 * Wires the camera settings feature's dependencies. Objects the CoreComponent already holds are
 * passed straight through after a null check. Everything else comes from calling a module's static
 * factory method, with those core objects as inputs. Builder collects the modules and the core
 * component once and fills in default modules, and the private constructor keeps them in final
 * fields. No provided object is stored here, so each accessor call, including the nested
 * cloudApiManager() and userManager() calls, goes back to the module factories. A caller must
 * supply a ChatModule and a CoreComponent before build() succeeds.
 */
package uk.co.elnero.android.feature_camera_settings.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.assets.AssetsModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule_ProvidesRealmLocalDBFactory;
import uk.co.elnero.android.core_injection.modules.camera_control.CameraControlModule;
import uk.co.elnero.android.core_injection.modules.camera_control.CameraControlModule_ProvideCameraControlSdk$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.camera_control.sdk.CameraControlSdk;
import uk.co.elnero.android.core_injection.modules.camera_sdk.SdkModule;
import uk.co.elnero.android.core_injection.modules.camera_sdk.SdkModule_ProvideCloudApiManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.CloudApiManager;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update.CameraFirmwareUpdateManager;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update.CameraFirmwareUpdateModule;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update.CameraFirmwareUpdateModule_ProvideCameraFirmwareUpdateManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateManager;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateModule;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateModule_ProvideFirmwareUpdateManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule_ProvidesSupportFactory;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.user.UserModule;
import uk.co.elnero.android.core_injection.modules.user.UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsActivity;

@SuppressWarnings("all")
public final class DaggerCameraSettingsContentComponent implements CameraSettingsContentComponent {
  /**
   * Source of app-wide objects such as the context, the application, the repositories and the
   * shared preferences manager; every accessor that needs one reads it through here on each call
   * rather than keeping its own copy.
   */
  private final CoreComponent coreComponent;

  private final ChatModule chatModule;

  private final CacheModule cacheModule;

  private final UserModule userModule;

  private final TenantModule tenantModule;

  private final SdkModule sdkModule;

  private final CameraFirmwareUpdateModule cameraFirmwareUpdateModule;

  private final FirmwareUpdateModule firmwareUpdateModule;

  private final CameraControlModule cameraControlModule;

  /**
   * Only Builder.build() calls this, and only after it has filled every optional module with a
   * default, so none of these fields is null in a component that build() returned.
   */
  private DaggerCameraSettingsContentComponent(ChatModule chatModuleParam,
                                               CacheModule cacheModuleParam, UserModule userModuleParam, TenantModule tenantModuleParam, SdkModule sdkModuleParam, CameraControlModule cameraControlModuleParam, AssetsModule assetsModuleParam, CameraFirmwareUpdateModule cameraFirmwareUpdateModuleParam, FirmwareUpdateModule firmwareUpdateModuleParam, CoreComponent coreComponentParam) {

    this.coreComponent = coreComponentParam;
    this.chatModule = chatModuleParam;
    this.cacheModule = cacheModuleParam;
    this.userModule = userModuleParam;
    this.tenantModule = tenantModuleParam;
    this.sdkModule = sdkModuleParam;
    this.cameraFirmwareUpdateModule = cameraFirmwareUpdateModuleParam;
    this.firmwareUpdateModule = firmwareUpdateModuleParam;
    this.cameraControlModule = cameraControlModuleParam;
    
  }

  /**
   * Entry point for making a component: chain chatModule(...) and coreComponent(...) before
   * build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Private helper feeding cameraFirmwareUpdateManager() and cameraControlSdk(). It reads the
   * context and token repository from the core component each time, so those two managers each get
   * the result of a separate provider call rather than one shared value.
   */
  private CloudApiManager cloudApiManager() {
    return SdkModule_ProvideCloudApiManager$core_injection_neosRetailProductionReleaseFactory.provideCloudApiManager$core_injection_neosRetailProductionRelease(sdkModule, Preconditions.checkNotNull(coreComponent.context(),
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.tokenRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public AddNewDeviceNavigator navigator() {
    // Core component accessors are wrapped in Preconditions.checkNotNull, so a null coming back
    // from CoreComponent fails here with a NullPointerException carrying this message instead of
    // reaching the feature.
    return Preconditions.checkNotNull(coreComponent.addNewDeviceNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ThingRepository thingRepository() {
    return Preconditions.checkNotNull(coreComponent.thingRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomeRepository homeRepository() {
    return Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SupportChatManger supportChatManager() {
    // Needs a UserManager, obtained through userManager(), which in turn reaches the Realm local
    // DB through cacheModule; the home repository comes from the core component.
    return ChatModule_ProvidesSupportFactory.providesSupport(chatModule, userManager(), Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Not an override of the component interface. The Realm local DB the user manager is built on
   * comes from the cache module's provider, the same call cameraControlSdk() makes for its own DB
   * argument.
   */
  public UserManager userManager() {
    return UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory.provideUserManager$core_injection_neosRetailProductionRelease(userModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule));
  }

  @Override
  public TenantManager tenantManager() {
    // Uses the Application from the core component, not the Context that cloudApiManager() and
    // firmwareUpdateManager() use.
    return TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory.providesTenantManager$core_injection_neosRetailProductionRelease(tenantModule, Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public CameraFirmwareUpdateManager cameraFirmwareUpdateManager() {
    // Combines five inputs: the module, the Application, a fresh cloudApiManager() result, and the
    // thing and home repositories. Each core value is null-checked before the module factory runs.
    return CameraFirmwareUpdateModule_ProvideCameraFirmwareUpdateManager$core_injection_neosRetailProductionReleaseFactory.provideCameraFirmwareUpdateManager$core_injection_neosRetailProductionRelease(cameraFirmwareUpdateModule, Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method"), cloudApiManager(), Preconditions.checkNotNull(coreComponent.thingRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public FirmwareUpdateManager firmwareUpdateManager() {
    // Needs only the module and the core Context.
    return FirmwareUpdateModule_ProvideFirmwareUpdateManager$core_injection_neosRetailProductionReleaseFactory.provideFirmwareUpdateManager$core_injection_neosRetailProductionRelease(firmwareUpdateModule, Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public CameraControlSdk cameraControlSdk() {
    // Takes the widest set of inputs: the Application, cloudApiManager(), the thing repository,
    // the Realm DB from cacheModule and the shared preferences manager. Any null core value stops
    // the call before the module factory is reached.
    return CameraControlModule_ProvideCameraControlSdk$core_injection_neosRetailProductionReleaseFactory.provideCameraControlSdk$core_injection_neosRetailProductionRelease(cameraControlModule, Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method"), cloudApiManager(), Preconditions.checkNotNull(coreComponent.thingRepository(), "Cannot return null from a non-@Nullable component method"), CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule), Preconditions.checkNotNull(coreComponent.sharedPreferencesManager(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public SubscriptionRepository subscriptionRepository() {
    // Plain pass-through of the core component's subscription repository, null-checked like the
    // others.
    return Preconditions.checkNotNull(coreComponent.subscriptionRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectActivity(CameraSettingsActivity activity) {
  }

  /**
   * Collects the modules for one component. Setters exist only for chat, cache, user and core, so
   * the tenant, sdk, camera control, assets and both firmware modules are always the default
   * instances created in build().
   */
  public static final class Builder {
    private AssetsModule assetsModule;

    private CacheModule cacheModule;

    private CameraControlModule cameraControlModule;

    private CoreComponent coreComponent;

    private CameraFirmwareUpdateModule cameraFirmwareUpdateModule;

    private ChatModule chatModule;

    private UserModule userModule;

    private TenantModule tenantModule;

    private SdkModule sdkModule;

    private FirmwareUpdateModule firmwareUpdateModule;

    private Builder() {
    }


    public Builder chatModule(ChatModule chatModule) {
      // Rejects null immediately with a NullPointerException, so a missing module shows up at the
      // call that passed it rather than later in build().
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public CameraSettingsContentComponent build() {
      // Checked before anything is defaulted. If chatModule(...) was never called, this throws
      // IllegalStateException naming ChatModule, because ChatModule gets no default here.
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      // Any optional module the caller did not set is replaced by a new instance from its
      // no-argument constructor. For example, calling only chatModule(...) and coreComponent(...)
      // yields a component with default cache, user, tenant, sdk, camera control, assets and
      // firmware modules.
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (tenantModule == null) {
        this.tenantModule = new TenantModule();
      }
      if (sdkModule == null) {
        this.sdkModule = new SdkModule();
      }
      if (cameraControlModule == null) {
        this.cameraControlModule = new CameraControlModule();
      }
      if (assetsModule == null) {
        this.assetsModule = new AssetsModule();
      }
      if (cameraFirmwareUpdateModule == null) {
        this.cameraFirmwareUpdateModule = new CameraFirmwareUpdateModule();
      }
      if (firmwareUpdateModule == null) {
        this.firmwareUpdateModule = new FirmwareUpdateModule();
      }
      // Checked after the defaults are filled. A missing core component therefore fails here only
      // when chatModule was set, and the error names CoreComponent.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // The defaults are written back into the builder's own fields. Calling build() a second time
      // returns another component sharing the same module and core instances.
      return new DaggerCameraSettingsContentComponent(chatModule, cacheModule, userModule, tenantModule, sdkModule, cameraControlModule, assetsModule, cameraFirmwareUpdateModule, firmwareUpdateModule, coreComponent);
    }
  }
}
