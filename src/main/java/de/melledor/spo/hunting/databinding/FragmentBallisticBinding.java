/*
 * Declares the views and the two bindable variables of the ballistic root fragment layout.
 * FragmentBallisticBindingImpl and FragmentBallisticBindingSw600dpImpl extend it, fill the view
 * fields from their own mapped slots and implement the two setters. The getters only return the
 * last value passed to the matching setter, or null before any call.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticRootFragmentHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticMainTabsViewModel;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;

public abstract class FragmentBallisticBinding extends ViewDataBinding {
  /**
   * Assigned by setViewModel, which also sets a dirty bit so the next rebind rereads the model's
   * values.
   */
  @Bindable
  public BallisticMainTabsViewModel mViewModel;

  @Bindable
  public BallisticRootFragmentHandler mHandler;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout chartContainer;


  /**
   * Nullable because FragmentBallisticBindingSw600dpImpl passes null here and keeps its progress
   * bar binding in a field of its own.
   */
  @Nullable
  public final WidgetProgressBarBinding progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View separatorView;

  @NonNull
  public final SwipeLockableViewPager viewPager;

  public FragmentBallisticBinding(Object _bindingComponent, View _root,
      LinearLayout contentLayout, ImageView imageView, RelativeLayout chartContainer,
      WidgetProgressBarBinding progressBar, SwipeRefreshLayout swipeRefresh, View separatorView,
      SwipeLockableViewPager viewPager) {
    // The count 5 reserves observable slots 0 to 4, which the subclasses register in
    // executeBindings and handle in onFieldChange.
    super(_bindingComponent, _root, 5);
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.chartContainer = chartContainer;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.separatorView = separatorView;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable BallisticMainTabsViewModel viewModel);

  public abstract void setHandler(@Nullable BallisticRootFragmentHandler handler);

  public BallisticMainTabsViewModel getViewModel() {
    return mViewModel;
  }

  public BallisticRootFragmentHandler getHandler() {
    return mHandler;
  }

}
