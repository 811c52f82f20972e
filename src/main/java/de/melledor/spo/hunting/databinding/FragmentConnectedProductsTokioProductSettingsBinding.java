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

/**
 * Abstract binding for the Tokio product settings fragment. A generated subclass holds the binding
 * logic. Every view field is final and is set once by the constructor.
 */
public abstract class FragmentConnectedProductsTokioProductSettingsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRight;

  /**
   * The twelve sections are separate instances of the same included binding, and each is reached
   * through its own field.
   */
  @NonNull
  public final ExpandableSettingsBinding expandableSection1;

  @NonNull
  public final ExpandableSettingsBinding expandableSection2;

  @NonNull
  public final ExpandableSettingsBinding expandableSection3;

  @NonNull
  public final ExpandableSettingsBinding expandableSection4;

  @NonNull
  public final ExpandableSettingsBinding expandableSection5;

  @NonNull
  public final ExpandableSettingsBinding expandableSection6;

  @NonNull
  public final ExpandableSettingsBinding expandableSection7;

  @NonNull
  public final ExpandableSettingsBinding expandableSection8;

  @NonNull
  public final ExpandableSettingsBinding expandableSection9;

  @NonNull
  public final ExpandableSettingsBinding expandableSection10;

  @NonNull
  public final ExpandableSettingsBinding expandableSection11;

  @NonNull
  public final ExpandableSettingsBinding expandableSection12;

  @NonNull
  public final PixelRepairControlBinding pixelRepairControl;

  @NonNull
  public final ScrollView scrollView;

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
      ExpandableSettingsBinding expandableSection1, ExpandableSettingsBinding expandableSection2,
      ExpandableSettingsBinding expandableSection3, ExpandableSettingsBinding expandableSection4,
      ExpandableSettingsBinding expandableSection5, ExpandableSettingsBinding expandableSection6,
      ExpandableSettingsBinding expandableSection7, ExpandableSettingsBinding expandableSection8,
      ExpandableSettingsBinding expandableSection9, ExpandableSettingsBinding expandableSection10,
      ExpandableSettingsBinding expandableSection11, ExpandableSettingsBinding expandableSection12,
      PixelRepairControlBinding pixelRepairControl,
      ScrollView scrollView, SeparatorDottedBinding separatorDotted, TextView titleText,
      SwitchCompat toggleSwitch, TextView subtitleText, TextView footerText) {
    // 15 is the number of local observable ids, so a subclass can register observables under ids 0
    // to 14.
    super(_bindingComponent, _root, 15);
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.expandableSection1 = expandableSection1;
    this.expandableSection2 = expandableSection2;
    this.expandableSection3 = expandableSection3;
    this.expandableSection4 = expandableSection4;
    this.expandableSection5 = expandableSection5;
    this.expandableSection6 = expandableSection6;
    this.expandableSection7 = expandableSection7;
    this.expandableSection8 = expandableSection8;
    this.expandableSection9 = expandableSection9;
    this.expandableSection10 = expandableSection10;
    this.expandableSection11 = expandableSection11;
    this.expandableSection12 = expandableSection12;
    this.pixelRepairControl = pixelRepairControl;
    this.scrollView = scrollView;
    this.separatorDotted = separatorDotted;
    this.titleText = titleText;
    this.toggleSwitch = toggleSwitch;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * The argument may be null, so the implementation has to bind without a handler.
   */
  public abstract void setHandler(
      @Nullable CPTokioProductSettingsOverviewHandler handler);

  public CPTokioProductSettingsOverviewHandler getHandler() {
    return mHandler;
  }
}
