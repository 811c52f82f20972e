/*
 * Holds direct references to every view and nested separator binding of a device data screen, so a
 * fragment can reach them without looking up views by id. It also carries two bindable variables,
 * a view model and an error handler. Subclasses supply the two setters, and the getters return
 * whatever was last stored. The constructor only copies its arguments into final fields and hands
 * the root, the binding component and a slot count to the base class.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.interfaces.DataScreenErrorHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.data.CPDataSingapurViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

/**
 * Abstract so that a concrete subclass decides how setting a variable marks bindings dirty. This
 * class itself only stores the references and exposes them.
 */
public abstract class FragmentConnectedProductsSingapurDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  /**
   * The five dotted separators are bindings of included layouts, not plain views, so their own
   * views are reached through these objects.
   */
  @NonNull
  public final SeparatorDottedBinding dottedSeparatorOne;

  @NonNull
  public final SeparatorDottedBinding dottedSeparatorTwo;

  @NonNull
  public final SeparatorDottedBinding dottedSeparatorThree;

  @NonNull
  public final SeparatorDottedBinding dottedSeparatorFour;

  @NonNull
  public final SeparatorDottedBinding dottedSeparatorFive;

  /**
   * The SeparatorLineBinding type is used without an import, so it is resolved from this same
   * package.
   */
  @NonNull
  public final SeparatorLineBinding lineSeparatorOne;

  @NonNull
  public final SeparatorLineBinding lineSeparatorTwo;

  @NonNull
  public final SeparatorLineBinding lineSeparatorThree;

  @NonNull
  public final SeparatorLineBinding lineSeparatorFour;

  @NonNull
  public final SeparatorLineBinding lineSeparatorFive;

  @NonNull
  public final SeparatorLineBinding lineSeparatorSix;

  @NonNull
  public final SeparatorLineBinding lineSeparatorSeven;

  @NonNull
  public final TextView labelOneView;

  @NonNull
  public final TextView labelTwoView;

  @NonNull
  public final SeparatorLineBinding lineSeparatorEight;

  @NonNull
  public final TextView labelThreeView;

  @NonNull
  public final TextView labelFourView;

  @NonNull
  public final SeparatorLineBinding lineSeparatorNine;

  @NonNull
  public final TextView footerOneView;

  @NonNull
  public final TextView footerTwoView;

  @NonNull
  public final ImageView iconView;

  /**
   * Stays null until a subclass setter assigns it, and getViewModel returns it unchanged.
   */
  @Bindable
  public CPDataSingapurViewModel mViewModel;

  /**
   * Same rule as mViewModel: null until set, and getErrorHandler returns it as stored.
   */
  @Bindable
  public DataScreenErrorHandler mErrorHandler;

  public FragmentConnectedProductsSingapurDataBinding(Object _bindingComponent, View _root,
      TextView titleView, TextView subtitleView, Group firstGroup,
      Group secondGroup, TextView valueView, TextView unitView,
      SeparatorDottedBinding dottedSeparatorOne, SeparatorDottedBinding dottedSeparatorTwo,
      SeparatorDottedBinding dottedSeparatorThree, SeparatorDottedBinding dottedSeparatorFour,
      SeparatorDottedBinding dottedSeparatorFive, SeparatorLineBinding lineSeparatorOne,
      SeparatorLineBinding lineSeparatorTwo, SeparatorLineBinding lineSeparatorThree,
      SeparatorLineBinding lineSeparatorFour, SeparatorLineBinding lineSeparatorFive,
      SeparatorLineBinding lineSeparatorSix, SeparatorLineBinding lineSeparatorSeven,
      TextView labelOneView, TextView labelTwoView, SeparatorLineBinding lineSeparatorEight,
      TextView labelThreeView, TextView labelFourView, SeparatorLineBinding lineSeparatorNine,
      TextView footerOneView, TextView footerTwoView, ImageView iconView) {
    // The 22 tells ViewDataBinding how many local observable slots to reserve for listener
    // registration.
    super(_bindingComponent, _root, 22);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.valueView = valueView;
    this.unitView = unitView;
    this.dottedSeparatorOne = dottedSeparatorOne;
    this.dottedSeparatorTwo = dottedSeparatorTwo;
    this.dottedSeparatorThree = dottedSeparatorThree;
    this.dottedSeparatorFour = dottedSeparatorFour;
    this.dottedSeparatorFive = dottedSeparatorFive;
    this.lineSeparatorOne = lineSeparatorOne;
    this.lineSeparatorTwo = lineSeparatorTwo;
    this.lineSeparatorThree = lineSeparatorThree;
    this.lineSeparatorFour = lineSeparatorFour;
    this.lineSeparatorFive = lineSeparatorFive;
    this.lineSeparatorSix = lineSeparatorSix;
    this.lineSeparatorSeven = lineSeparatorSeven;
    this.labelOneView = labelOneView;
    this.labelTwoView = labelTwoView;
    this.lineSeparatorEight = lineSeparatorEight;
    this.labelThreeView = labelThreeView;
    this.labelFourView = labelFourView;
    this.lineSeparatorNine = lineSeparatorNine;
    this.footerOneView = footerOneView;
    this.footerTwoView = footerTwoView;
    this.iconView = iconView;
  }

  /**
   * Implementations store the value in mViewModel. Reading it back goes through getViewModel,
   * which does no further work.
   */
  public abstract void setViewModel(@Nullable CPDataSingapurViewModel viewModel);

  public abstract void setErrorHandler(@Nullable DataScreenErrorHandler errorHandler);

  public CPDataSingapurViewModel getViewModel() {
    return mViewModel;
  }

  public DataScreenErrorHandler getErrorHandler() {
    return mErrorHandler;
  }
}
