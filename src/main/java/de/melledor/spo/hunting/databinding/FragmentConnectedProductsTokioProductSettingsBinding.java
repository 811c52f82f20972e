/*
 * Declares the views, included bindings and bindable variables of the Tokio product settings
 * screen for a concrete subclass. The constructor only stores what it is given. Assigning mHandler
 * is left to the subclass through the abstract setHandler. The superclass is asked to reserve
 * fifteen observable slots for that subclass to register.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioProductSettingsOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsTokioProductSettingsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRight;

  /**
   * This is the first of twelve included ExpandableSettingsBinding sections. Each section is a
   * separate child binding with its own views.
   */
  @NonNull
  public final ExpandableSettingsBinding includeExpandableActiveColorModes;

  @NonNull
  public final ExpandableSettingsBinding includeExpandableAutoCalibration;

  @NonNull
  public final ExpandableSettingsBinding includeExpandableAutoOffTimer;

  @NonNull
  public final ExpandableSettingsBinding includeExpandableDateTime;

  @NonNull
  public final ExpandableSettingsBinding includeExpandableDisplay;

  @NonNull
  public final ExpandableSettingsBinding includeExpandableIconMode;

  @NonNull
  public final ExpandableSettingsBinding includeExpandableIconOptimization;

  @NonNull
  public final ExpandableSettingsBinding includeExpandableLanguage;

  @NonNull
  public final ExpandableSettingsBinding includeExpandableMagnification;

  @NonNull
  public final ExpandableSettingsBinding includeExpandableSceneMode;

  @NonNull
  public final ExpandableSettingsBinding includeExpandableSmartStandby;

  @NonNull
  public final ExpandableSettingsBinding includeExpandableZeroingProfiles;

  /**
   * Included binding for the pixel repair controls, typed differently from the expandable
   * sections.
   */
  @NonNull
  public final PixelRepairControlBinding includePixelRepairControls;

  @NonNull
  public final ScrollView scrollView;

  /**
   * SeparatorDottedBinding comes from the core databinding package, not from this package.
   */
  @NonNull
  public final SeparatorDottedBinding separatorDotted;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @Bindable
  public CPTokioProductSettingsViewModel mViewModel;

  @Bindable
  public CPTokioProductSettingsOverviewHandler mHandler;

  public FragmentConnectedProductsTokioProductSettingsBinding(Object _bindingComponent,
      View _root, ImageView imageViewLeft, ImageView imageViewRight,
      ExpandableSettingsBinding includeExpandableActiveColorModes, ExpandableSettingsBinding includeExpandableAutoCalibration,
      ExpandableSettingsBinding includeExpandableAutoOffTimer, ExpandableSettingsBinding includeExpandableDateTime,
      ExpandableSettingsBinding includeExpandableDisplay, ExpandableSettingsBinding includeExpandableIconMode,
      ExpandableSettingsBinding includeExpandableIconOptimization, ExpandableSettingsBinding includeExpandableLanguage,
      ExpandableSettingsBinding includeExpandableMagnification, ExpandableSettingsBinding includeExpandableSceneMode,
      ExpandableSettingsBinding includeExpandableSmartStandby, ExpandableSettingsBinding includeExpandableZeroingProfiles,
      PixelRepairControlBinding includePixelRepairControls,
      ScrollView scrollView, SeparatorDottedBinding separatorDotted, TextView titleText,
      SwitchCompat toggleSwitch, TextView subtitleText, TextView footerText) {
    // The 15 is the number of observable slots the subclass may pass to updateRegistration, so the
    // slot ids it uses must lie between 0 and 14.
    super(_bindingComponent, _root, 15);
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.includeExpandableActiveColorModes = includeExpandableActiveColorModes;
    this.includeExpandableAutoCalibration = includeExpandableAutoCalibration;
    this.includeExpandableAutoOffTimer = includeExpandableAutoOffTimer;
    this.includeExpandableDateTime = includeExpandableDateTime;
    this.includeExpandableDisplay = includeExpandableDisplay;
    this.includeExpandableIconMode = includeExpandableIconMode;
    this.includeExpandableIconOptimization = includeExpandableIconOptimization;
    this.includeExpandableLanguage = includeExpandableLanguage;
    this.includeExpandableMagnification = includeExpandableMagnification;
    this.includeExpandableSceneMode = includeExpandableSceneMode;
    this.includeExpandableSmartStandby = includeExpandableSmartStandby;
    this.includeExpandableZeroingProfiles = includeExpandableZeroingProfiles;
    this.includePixelRepairControls = includePixelRepairControls;
    this.scrollView = scrollView;
    this.separatorDotted = separatorDotted;
    this.titleText = titleText;
    this.toggleSwitch = toggleSwitch;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Abstract: this class has no code that assigns mHandler, so storing the handler is left to the
   * subclass.
   */
  public abstract void setHandler(
      @Nullable CPTokioProductSettingsOverviewHandler handler);

  /**
   * Returns mHandler as stored, or null before any handler has been set.
   */
  public CPTokioProductSettingsOverviewHandler getHandler() {
    return mHandler;
  }
}
