/*
 * Declares the incident log screen's view handles and its single bound variable, the view model.
 * Subclasses fill the three final view fields once and implement setViewModel, which stores the
 * value in mViewModel and schedules a rebind. getViewModel reads that field back, so it returns
 * null until a model is set.
 */
package uk.co.elnero.android.feature_incidents.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.feature_incidents.ui.incidents_log.view_model.IncidentLogFragmentViewModel;

/**
 * Binding for the incident log: the list, a progress bar and the warning shown while an incident
 * still waits for a response.
 */
public abstract class FragmentIncidentLogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView incidentLogRv;

  @NonNull
  public final TextView incidentsWarning;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected IncidentLogFragmentViewModel mViewModel;

  protected FragmentIncidentLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView incidentLogRv, TextView incidentsWarning, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incidentLogRv = incidentLogRv;
    this.incidentsWarning = incidentsWarning;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable IncidentLogFragmentViewModel viewModel);

  @Nullable
  public IncidentLogFragmentViewModel getViewModel() {
    return mViewModel;
  }
}
