/*
 * Declares the views of the forecast tabs layout (view pager, tab layout, dots indicator, app bar
 * and floating button with their containers) and a bindable ForecastViewModel, leaving the binding
 * work to a subclass that passes every view in through the constructor.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public abstract class FragmentForecastTabsBinding extends ViewDataBinding {
  /**
   * getViewModel returns this field unchanged, so the subclass's setter must store the model here.
   */
  @Bindable
  public ForecastViewModel mViewModel;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final IconScaleCenterFab fab;

  @NonNull
  public final FrameLayout fabContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ObservableListDotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout pagerContainer;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentForecastTabsBinding(Object bindingComponent, View root, RelativeLayout rootLayout,
      LinearLayout contentLayout, IconScaleCenterFab fab, FrameLayout fabContainer,
      AppBarLayout appBar, ObservableListDotsIndicator dotsIndicator, ViewPager pager,
      FrameLayout pagerContainer, TabLayout tabLayout) {
    // The 5 reserves that many local observable slots for the subclass's field registrations.
    super(bindingComponent, root, 5);
    this.rootLayout = rootLayout;

    this.contentLayout = contentLayout;

    this.fab = fab;

    this.fabContainer = fabContainer;

    this.appBar = appBar;

    this.dotsIndicator = dotsIndicator;

    this.pager = pager;

    this.pagerContainer = pagerContainer;

    this.tabLayout = tabLayout;

  }

  /**
   * Implemented by the subclass; because getViewModel reads mViewModel, an implementation must
   * store the value there for it to be returned.
   */
  public abstract void setViewModel(@Nullable ForecastViewModel viewModel);

  public ForecastViewModel getViewModel() {
    return mViewModel;
  }

}
