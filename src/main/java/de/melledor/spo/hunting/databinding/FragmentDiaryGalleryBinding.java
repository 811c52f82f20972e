/*
 * Holds the diary gallery layout's dots indicator and photo view pager; this binding declares no
 * variables.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.views.PhotoViewViewPager;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public abstract class FragmentDiaryGalleryBinding extends ViewDataBinding {

  @NonNull
  public final ObservableListDotsIndicator indicator;

  @NonNull
  public final PhotoViewViewPager viewPager;

  /**
   * Zero observer slots, since the gallery layout observes nothing; note that the indicator is
   * passed before the view pager.
   */
  public FragmentDiaryGalleryBinding(Object _bindingComponent, View _root,
      ObservableListDotsIndicator indicator,
      PhotoViewViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }
}
