/*
 * Declares the typed binding for the hunting-ground tabs layout: four view references fixed at
 * construction and two bindable variables, a SelteRiaTabsViewModel and an ISelteRiaTabsHandler.
 * Subclasses implement the setters so that each one stores the variable, marks it dirty and
 * requests a rebind. The getters only return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaTabsHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaTabsViewModel;
import de.melledor.spo.hunting.shared.views.CustomScrollableTabLayout;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;

public abstract class FragmentHuntingGroundTabsBinding extends ViewDataBinding {
  @Bindable
  public SelteRiaTabsViewModel mViewModel;

  @Bindable
  public ISelteRiaTabsHandler mHandler;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final CustomScrollableTabLayout tabLayout;

  @NonNull
  public final SwipeLockableViewPager viewPager;

  /**
   * Receives views the subclass has already looked up. _localFieldCount is how many observables
   * the subclass can track at once: 5 or 4 in the subclasses shown.
   */
  public FragmentHuntingGroundTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, RelativeLayout emptyContainer,
      CustomScrollableTabLayout tabLayout, SwipeLockableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyContainer = emptyContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Both setters accept null, and the bound views then receive default values.
   */
  public abstract void setViewModel(@Nullable SelteRiaTabsViewModel viewModel);

  public abstract void setHandler(@Nullable ISelteRiaTabsHandler handler);

  public SelteRiaTabsViewModel getViewModel() {
    return mViewModel;
  }

  public ISelteRiaTabsHandler getHandler() {
    return mHandler;
  }
}
