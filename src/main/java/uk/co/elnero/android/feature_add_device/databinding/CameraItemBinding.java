/*
 * Base for one camera bridge row binding. It exposes the thumbnail and name views as public fields
 * and keeps the item and view model that the subclass setters assign, which the getters read back.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_data.backend.models.thing.CameraBridge;
import uk.co.elnero.android.feature_add_device.ui.camera_bridge.SelectSmartcamBridgeViewModel;

/**
 * Base binding for one camera bridge row: the bridge's location as text beside its thumbnail.
 */
public abstract class CameraItemBinding extends ViewDataBinding {
  /**
   * Held as a field for callers, and no binding expression sets its image.
   */
  public final ImageView ivThumbnail;

  public final TextView tvName;

  /**
   * Null until setItem runs. The subclass reads it both when it rebinds the name and when the row
   * is tapped.
   */
  protected CameraBridge mItem;

  protected SelectSmartcamBridgeViewModel mViewModel;

  protected CameraItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.tvName = tvName;
  }

  /**
   * Setting a null item is allowed and clears the name text on the next rebind.
   */
  public abstract void setItem(@Nullable CameraBridge item);

  @Nullable
  public CameraBridge getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable SelectSmartcamBridgeViewModel viewModel);

  @Nullable
  public SelectSmartcamBridgeViewModel getViewModel() {
    return mViewModel;
  }
}
