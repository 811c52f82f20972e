/*
 * Declares the binding for one calculation tab label, holding a bindable CalculationTab. Its
 * inflate method builds the binding from layout_ballistic_tab through
 * ViewDataBinding.inflateInternal, using the default binding component.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.CalculationTab;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class LayoutBallisticTabBinding extends ViewDataBinding {
  public static final int DEFAULT_TAB;

  static {
    DEFAULT_TAB = 0;
  }

  @Bindable
  public CalculationTab mTab;

  /**
   * Takes root first and then the component, the reverse of the superclass order; no view fields
   * are passed in.
   */
  public LayoutBallisticTabBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setTab(@Nullable CalculationTab tab);

  public CalculationTab getTab() {
    return mTab;
  }

  @NonNull
  public static LayoutBallisticTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; root may be null when not
    // attaching.
    return ViewDataBinding.<LayoutBallisticTabBinding>inflateInternal(inflater, R.layout.layout_ballistic_tab, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
