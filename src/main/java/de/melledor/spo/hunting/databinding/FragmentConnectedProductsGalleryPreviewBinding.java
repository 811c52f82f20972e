/*
 * Declares a gallery-preview binding that holds a ViewPager2, an included progress-bar binding and
 * a bindable ObservableBoolean loading flag. The subclass implements setLoading and decides how
 * the flag drives the views.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentConnectedProductsGalleryPreviewBinding extends ViewDataBinding {
  @Bindable
  public ObservableBoolean mLoading;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final WidgetProgressBarBinding progressBar;

  public FragmentConnectedProductsGalleryPreviewBinding(Object _bindingComponent, View _root,
      ViewPager2 pager, WidgetProgressBarBinding progressBar) {
    // Two local observable slots; the implementation uses them for the progress-bar include and
    // the loading flag.
    super(_bindingComponent, _root, 2);
    this.pager = pager;
    this.progressBar = progressBar;
  }

  public abstract void setLoading(@Nullable ObservableBoolean Loading);

  public ObservableBoolean getLoading() {
    return mLoading;
  }
}
