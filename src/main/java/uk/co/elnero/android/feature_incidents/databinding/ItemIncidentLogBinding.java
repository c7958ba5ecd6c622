/*
 * Keeps the four text views of an incident row as final fields, one of which serves as the respond
 * button, so the holder can fill and wire them directly.
 */
package uk.co.elnero.android.feature_incidents.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one incident row: time, name, status and the respond button, all filled by the
 * view holder.
 */
public abstract class ItemIncidentLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView incidentName;

  @NonNull
  public final TextView incidentStatus;

  @NonNull
  public final TextView incidentTime;

  @NonNull
  public final TextView respondNowButton;

  /**
   * Parameters come in alphabetical order, so the subclass reorders its slots; for instance, slot
   * 1, the time, is passed third.
   */
  protected ItemIncidentLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView incidentName, TextView incidentStatus, TextView incidentTime,
      TextView respondNowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incidentName = incidentName;
    this.incidentStatus = incidentStatus;
    this.incidentTime = incidentTime;
    this.respondNowButton = respondNowButton;
  }
}
