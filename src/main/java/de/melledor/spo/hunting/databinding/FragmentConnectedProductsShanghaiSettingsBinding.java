/*
 * Base binding for a settings screen that holds two icons, eight expandable settings sections, a
 * pixel repair control, a scroll view, a separator, a switch and two text views. It has no
 * bindable variables and no setters, so content is driven through the nested bindings and views
 * directly. The constructor reserves 10 local observable slots in ViewDataBinding and assigns each
 * field exactly once, making every reference final and non-null by annotation.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsShanghaiSettingsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView firstIcon;
  @NonNull
  public final android.widget.ImageView secondIcon;
  /**
   * Each of the eight ExpandableSettingsBinding fields wraps a separate included layout of the
   * same type, told apart only by which parameter position fills it.
   */
  @NonNull
  public final ExpandableSettingsBinding expandableOne;
  @NonNull
  public final ExpandableSettingsBinding expandableTwo;
  @NonNull
  public final ExpandableSettingsBinding expandableThree;
  @NonNull
  public final ExpandableSettingsBinding expandableFour;
  @NonNull
  public final ExpandableSettingsBinding expandableFive;
  @NonNull
  public final ExpandableSettingsBinding expandableSix;
  @NonNull
  public final ExpandableSettingsBinding expandableSeven;
  @NonNull
  public final ExpandableSettingsBinding expandableEight;
  /**
   * Nested binding for an included pixel repair layout; its own views are reached through it.
   */
  @NonNull
  public final PixelRepairControlBinding pixelRepairControl;
  @NonNull
  public final android.widget.ScrollView scrollView;
  @NonNull
  public final SeparatorDottedBinding separator;
  /**
   * Plain SwitchCompat with no bound variable, so its state is read and set through the view
   * itself.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchControl;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView subtitleText;
  /**
   * Fields are filled strictly by parameter position; swapping two ExpandableSettingsBinding
   * arguments compiles but exchanges the sections.
   */
  public FragmentConnectedProductsShanghaiSettingsBinding(Object _bindingComponent, View _root, android.widget.ImageView _firstIcon, android.widget.ImageView _secondIcon, ExpandableSettingsBinding _expandableOne, ExpandableSettingsBinding _expandableTwo, ExpandableSettingsBinding _expandableThree, ExpandableSettingsBinding _expandableFour, ExpandableSettingsBinding _expandableFive, ExpandableSettingsBinding _expandableSix, ExpandableSettingsBinding _expandableSeven, ExpandableSettingsBinding _expandableEight, PixelRepairControlBinding _pixelRepairControl, android.widget.ScrollView _scrollView, SeparatorDottedBinding _separator, androidx.appcompat.widget.SwitchCompat _switchControl, android.widget.TextView _titleText, android.widget.TextView _subtitleText) {
    super(_bindingComponent, _root, 10);
    this.firstIcon = _firstIcon;
    this.secondIcon = _secondIcon;
    this.expandableOne = _expandableOne;
    this.expandableTwo = _expandableTwo;
    this.expandableThree = _expandableThree;
    this.expandableFour = _expandableFour;
    this.expandableFive = _expandableFive;
    this.expandableSix = _expandableSix;
    this.expandableSeven = _expandableSeven;
    this.expandableEight = _expandableEight;
    this.pixelRepairControl = _pixelRepairControl;
    this.scrollView = _scrollView;
    this.separator = _separator;
    this.switchControl = _switchControl;
    this.titleText = _titleText;
    this.subtitleText = _subtitleText;
  }
}
