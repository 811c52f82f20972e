/*
 * Holds the typed handles for a gallery filter layout: five check boxes, a root ConstraintLayout
 * and two included sorting widgets, plus a bindable CPSingapurGalleryFiltersViewModel. The
 * constructor sets every view reference once. The view model is written only through the abstract
 * setViewModel that a subclass implements, and getViewModel just returns it.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryFiltersViewModel;

public abstract class FragmentSingapurGalleryFiltersBinding extends ViewDataBinding {
  @NonNull public final AppCompatCheckBox filterBox1;

  @NonNull public final AppCompatCheckBox filterBox2;

  @NonNull public final AppCompatCheckBox filterBox3;

  @NonNull public final AppCompatCheckBox filterBox4;

  @NonNull public final AppCompatCheckBox filterBox5;

  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Set by the subclass's setViewModel; getViewModel only reads it.
   */
  @Bindable public CPSingapurGalleryFiltersViewModel mViewModel;

  @NonNull public final WidgetFilterSortingBinding sortingFirst;

  @NonNull public final WidgetFilterSortingBinding sortingSecond;

  /**
   * Takes the binding component as the last parameter but passes it first to ViewDataBinding,
   * together with nine observable-field slots.
   */
  public FragmentSingapurGalleryFiltersBinding(View _root,
      AppCompatCheckBox filterBox1, AppCompatCheckBox filterBox2,
      AppCompatCheckBox filterBox3, AppCompatCheckBox filterBox4, AppCompatCheckBox filterBox5,
      ConstraintLayout rootLayout, WidgetFilterSortingBinding sortingFirst,
      WidgetFilterSortingBinding sortingSecond, Object _bindingComponent) {
    super(_bindingComponent, _root, 9);
    this.filterBox1 = filterBox1;
    this.filterBox2 = filterBox2;
    this.filterBox3 = filterBox3;
    this.filterBox4 = filterBox4;
    this.rootLayout = rootLayout;
    this.sortingFirst = sortingFirst;
    this.sortingSecond = sortingSecond;
    // filterBox5 is assigned last, yet all eight view references are set before the constructor
    // returns.
    this.filterBox5 = filterBox5;
  }

  public abstract void setViewModel(
      @Nullable CPSingapurGalleryFiltersViewModel viewModel);

  public CPSingapurGalleryFiltersViewModel getViewModel() {
    return mViewModel;
  }
}
