/*
 * Declares the typed view fields and the view-model slot for the firmware progress dialog binding.
 * The subclass passes the views in from its id lookup and supplies setViewModel. Readers use
 * getViewModel to get back whatever model was last set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiFirmwareProgressViewModel;
import de.melledor.spo.hunting.shared.views.ProgressBarView;
import de.melledor.spo.hunting.shared.views.ProgressStepView;

public abstract class DialogShanghaiFirmwareProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBarView progressBar;

  @NonNull
  public final View progressLoopWrapper;

  @NonNull
  public final ProgressStepView progressStep;

  @NonNull
  public final View progressWrapper;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass's setViewModel and read by its executeBindings; getViewModel returns it
   * unchanged, which may be null.
   */
  @Bindable
  public CPShanghaiFirmwareProgressViewModel mViewModel;

  public DialogShanghaiFirmwareProgressBinding(Object _bindingComponent, View _root,
      ProgressBarView progressBar, View progressLoopWrapper, ProgressStepView progressStep,
      View progressWrapper, TextView title) {
    // The 1 reserves one observable-listener slot, which the subclass uses as slot 0 for the view
    // model's message resource id field.
    super(_bindingComponent, _root, 1);
    this.progressBar = progressBar;
    this.progressLoopWrapper = progressLoopWrapper;
    this.progressStep = progressStep;
    this.progressWrapper = progressWrapper;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable CPShanghaiFirmwareProgressViewModel viewModel);

  public CPShanghaiFirmwareProgressViewModel getViewModel() {
    return mViewModel;
  }
}
