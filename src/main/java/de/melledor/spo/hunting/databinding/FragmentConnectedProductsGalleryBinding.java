/*
 * Holds the tab layout and swipe-lockable pager of a gallery screen for the subclass to fill; it
 * declares no bindable variables and registers zero observable slots with ViewDataBinding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;

public abstract class FragmentConnectedProductsGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SwipeLockableViewPager pager;

  public FragmentConnectedProductsGalleryBinding(Object _bindingComponent, View _root,
      TabLayout tabLayout, SwipeLockableViewPager pager) {
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.pager = pager;
  }
}
