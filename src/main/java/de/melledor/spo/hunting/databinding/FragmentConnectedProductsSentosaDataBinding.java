/*
 * Declares the view handles for a data screen. These are three header text views, four value text
 * views and an icon. There are also five dotted and nine line separator bindings, each the binding
 * of an included layout, plus a bindable CPDataSentosaViewModel. Both setters are abstract, so the
 * subclass can set dirty bits and request a rebind when either the model or its observable field
 * is replaced.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.CPDataSentosaViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsSentosaDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  /**
   * The separator fields hold bindings of included layouts, not views. Their root views sit inside
   * this layout.
   */
  @NonNull
  public final SeparatorDottedBinding dottedSeparator1;

  @NonNull
  public final SeparatorDottedBinding dottedSeparator2;

  @NonNull
  public final SeparatorDottedBinding dottedSeparator3;

  @NonNull
  public final SeparatorDottedBinding dottedSeparator4;

  @NonNull
  public final SeparatorDottedBinding dottedSeparator5;

  @NonNull
  public final SeparatorLineBinding lineSeparator1;

  @NonNull
  public final SeparatorLineBinding lineSeparator2;

  @NonNull
  public final SeparatorLineBinding lineSeparator3;

  @NonNull
  public final SeparatorLineBinding lineSeparator4;

  @NonNull
  public final SeparatorLineBinding lineSeparator5;

  @NonNull
  public final SeparatorLineBinding lineSeparator6;

  @NonNull
  public final SeparatorLineBinding lineSeparator7;

  @NonNull
  public final TextView firstValueView;

  @NonNull
  public final TextView secondValueView;

  @NonNull
  public final SeparatorLineBinding lineSeparator8;

  @NonNull
  public final TextView thirdValueView;

  @NonNull
  public final SeparatorLineBinding lineSeparator9;

  @NonNull
  public final TextView fourthValueView;

  @NonNull
  public final ImageView iconView;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel.
   */
  @Bindable
  public CPDataSentosaViewModel mViewModel;

  public FragmentConnectedProductsSentosaDataBinding(Object _bindingComponent, View _root,
      TextView titleView, TextView subtitleView, TextView valueView,
      SeparatorDottedBinding dottedSeparator1, SeparatorDottedBinding dottedSeparator2,
      SeparatorDottedBinding dottedSeparator3, SeparatorDottedBinding dottedSeparator4,
      SeparatorDottedBinding dottedSeparator5, SeparatorLineBinding lineSeparator1,
      SeparatorLineBinding lineSeparator2, SeparatorLineBinding lineSeparator3,
      SeparatorLineBinding lineSeparator4, SeparatorLineBinding lineSeparator5,
      SeparatorLineBinding lineSeparator6, SeparatorLineBinding lineSeparator7,
      TextView firstValueView, TextView secondValueView, SeparatorLineBinding lineSeparator8,
      TextView thirdValueView, SeparatorLineBinding lineSeparator9, TextView fourthValueView,
      ImageView iconView) {
    // The 21 is the number of local field ids. Each id is a slot that updateRegistration can use
    // to watch one observable, and changes come back to onFieldChange under that id.
    super(_bindingComponent, _root, 21);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.dottedSeparator1 = dottedSeparator1;
    this.dottedSeparator2 = dottedSeparator2;
    this.dottedSeparator3 = dottedSeparator3;
    this.dottedSeparator4 = dottedSeparator4;
    this.dottedSeparator5 = dottedSeparator5;
    this.lineSeparator1 = lineSeparator1;
    this.lineSeparator2 = lineSeparator2;
    this.lineSeparator3 = lineSeparator3;
    this.lineSeparator4 = lineSeparator4;
    this.lineSeparator5 = lineSeparator5;
    this.lineSeparator6 = lineSeparator6;
    this.lineSeparator7 = lineSeparator7;
    this.firstValueView = firstValueView;
    this.secondValueView = secondValueView;
    this.lineSeparator8 = lineSeparator8;
    this.thirdValueView = thirdValueView;
    this.lineSeparator9 = lineSeparator9;
    this.fourthValueView = fourthValueView;
    this.iconView = iconView;
  }

  /**
   * The parameter is the ObservableField wrapper, not a SentosaModel value.
   */
  public abstract void setSentosaModel(@Nullable ObservableField<SentosaModel> sentosaModel);

  public abstract void setViewModel(@Nullable CPDataSentosaViewModel viewModel);

  /**
   * Returns the stored view model with no copy or null check.
   */
  public CPDataSentosaViewModel getViewModel() {
    return mViewModel;
  }
}
