/*
 * A Dagger component for the in-app tips feature, created through its Builder. Building requires a
 * CoreComponent, which is checked for null both when it is set and again in build(). A CmsModule
 * is created by default when build() finds none set.
 */
package uk.co.elnero.android.feature_inapp_hints.di;

import dagger.internal.Preconditions;

import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.cms.CmsModule;
import uk.co.elnero.android.feature_inapp_hints.ui.TipsOveralyActivity;

public final class DaggerInappTipsContentComponent implements InappTipsContentComponent {
  private final CoreComponent coreComponent;

  private DaggerInappTipsContentComponent(CmsModule cmsModuleParam, CoreComponent coreComponentParam) {

    this.coreComponent = coreComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectActivity(TipsOveralyActivity activity) {
  }

  public static final class Builder {
    private CmsModule cmsModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects a null CoreComponent right here, at the setter, rather than later in build().
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public InappTipsContentComponent build() {
      // The Builder shown has no setter for cmsModule, so build() always creates a new CmsModule
      // here.
      if (cmsModule == null) {
        this.cmsModule = new CmsModule();
      }
      // Throws an IllegalStateException if coreComponent() was never called before build().
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerInappTipsContentComponent(cmsModule, coreComponent);
    }
  }
}
