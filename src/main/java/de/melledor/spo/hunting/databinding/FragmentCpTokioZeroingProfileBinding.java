/*
 * Declares the binding for a zeroing-profile screen. It holds final references to the text views,
 * edit field, shooting target view, scroll view, five numerical widget bindings and a separator
 * line binding of one layout, plus a view model and a handler variable. The constructor only
 * stores what it receives. The two setters are abstract, so a concrete subclass decides how
 * setting a variable updates the views, while the getters return the stored values.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.custom.ZeroingProfileShootingTargetView;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioZeroingProfileHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfileViewModel;

public abstract class FragmentCpTokioZeroingProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView profileNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView distanceLabelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText zeroingEditText;

  @NonNull
  public final ZeroingProfileShootingTargetView shootingTargetView;

  @NonNull
  public final WidgetZeroingProfileNumericalBinding distanceNumerical;

  @NonNull
  public final WidgetZeroingProfileNumericalBinding deviationDownNumerical;

  @NonNull
  public final WidgetZeroingProfileNumericalBinding deviationUpNumerical;

  @NonNull
  public final WidgetZeroingProfileNumericalBinding deviationRightNumerical;

  @NonNull
  public final WidgetZeroingProfileNumericalBinding deviationLeftNumerical;

  @NonNull
  public final SeparatorLineBinding separatorLine;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView ringText;

  @NonNull
  public final TextView deviationLabelText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView deviationValueText;

  @NonNull
  public final TextView indexText;

  /**
   * Written through the subclass's setViewModel; getViewModel returns it as stored.
   */
  @Bindable
  public CPTokioZeroingProfileViewModel mViewModel;

  /**
   * Written through the subclass's setHandler; getHandler returns it as stored.
   */
  @Bindable
  public CPTokioZeroingProfileHandler mHandler;

  public FragmentCpTokioZeroingProfileBinding(Object _bindingComponent, View _root,
      TextView profileNameText, TextView titleText, TextView distanceLabelText,
      TextView subtitleText, EditText zeroingEditText,
      ZeroingProfileShootingTargetView shootingTargetView, WidgetZeroingProfileNumericalBinding distanceNumerical,
      WidgetZeroingProfileNumericalBinding deviationDownNumerical,
      WidgetZeroingProfileNumericalBinding deviationUpNumerical,
      WidgetZeroingProfileNumericalBinding deviationRightNumerical,
      WidgetZeroingProfileNumericalBinding deviationLeftNumerical, SeparatorLineBinding separatorLine,
      ScrollView scrollView, TextView ringText, TextView deviationLabelText, TextView unitText,
      TextView deviationValueText, TextView indexText) {
    // 15 is the number of observable slots handed to ViewDataBinding, which sizes its table of
    // field listeners, so a subclass can register observables in slots 0 to 14.
    super(_bindingComponent, _root, 15);
    // The arguments are stored as given; nothing is looked up or checked here.
    this.profileNameText = profileNameText;
    this.titleText = titleText;
    this.distanceLabelText = distanceLabelText;
    this.subtitleText = subtitleText;
    this.zeroingEditText = zeroingEditText;
    this.shootingTargetView = shootingTargetView;
    this.distanceNumerical = distanceNumerical;
    this.deviationDownNumerical = deviationDownNumerical;
    this.deviationUpNumerical = deviationUpNumerical;
    this.deviationRightNumerical = deviationRightNumerical;
    this.deviationLeftNumerical = deviationLeftNumerical;
    this.separatorLine = separatorLine;
    this.scrollView = scrollView;
    this.ringText = ringText;
    this.deviationLabelText = deviationLabelText;
    this.unitText = unitText;
    this.deviationValueText = deviationValueText;
    this.indexText = indexText;
  }

  /**
   * Abstract: the subclass decides how a new view model reaches the views, and the annotation
   * permits null.
   */
  public abstract void setViewModel(@Nullable CPTokioZeroingProfileViewModel viewModel);

  public abstract void setHandler(@Nullable CPTokioZeroingProfileHandler handler);

  /**
   * Returns the stored view model, which is null until one has been set.
   */
  public CPTokioZeroingProfileViewModel getViewModel() {
    return mViewModel;
  }

  public CPTokioZeroingProfileHandler getHandler() {
    return mHandler;
  }
}
