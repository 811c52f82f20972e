/*
 * Holds the views, the included separator and bottom-button bindings, and the three bindable
 * variables of the Dti4 product card, while a subclass supplies the setters that also schedule
 * rebinding. The constructor declares five observed local fields to the base class; the
 * implementation uses ids 0 to 4 in onFieldChange.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDti4ViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

public abstract class FragmentConnectedProductCardDti4Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * Bindable variables read by the subclass's executeBindings and click callbacks; the getters
   * return them as stored, and the abstract setters are where dirty bits get marked.
   */
  @Bindable
  public CPTabHandler mTabHandler;

  @Bindable
  public CPUiHandler mUiHandler;

  @Bindable
  public CPDti4ViewModel mViewModel;

  /**
   * Nullable because the implementation shown here passes null for secondSeparator; callers must
   * check before use.
   */
  @Nullable
  public final SeparatorDottedBinding firstSeparator;

  @Nullable
  public final SeparatorDottedBinding secondSeparator;

  @NonNull
  public final WidgetConnectedProductsBottomButtonsBinding bottomButtons;

  public FragmentConnectedProductCardDti4Binding(Object _bindingComponent, View _root,
      AppCompatButton button, DotsIndicator indicator, FrameLayout firstFrame,
      FrameLayout secondFrame, SeparatorDottedBinding firstSeparator,
      SeparatorDottedBinding secondSeparator,
      WidgetConnectedProductsBottomButtonsBinding bottomButtons) {
    // 5 observed local fields
    super(_bindingComponent, _root, 5);
    this.button = button;
    this.indicator = indicator;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.firstSeparator = firstSeparator;
    this.secondSeparator = secondSeparator;
    this.bottomButtons = bottomButtons;
  }

  public abstract void setTabHandler(@Nullable CPTabHandler tabHandler);

  public abstract void setUiHandler(@Nullable CPUiHandler uiHandler);

  public abstract void setViewModel(@Nullable CPDti4ViewModel viewModel);

  public CPTabHandler getTabHandler() {
    return mTabHandler;
  }

  public CPUiHandler getUiHandler() {
    return mUiHandler;
  }

  public CPDti4ViewModel getViewModel() {
    return mViewModel;
  }
}
