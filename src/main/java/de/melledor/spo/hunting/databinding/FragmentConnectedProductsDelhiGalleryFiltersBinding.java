/*
 * Declares the abstract binding for a gallery filters screen. It holds five checkboxes, a
 * container layout, two included sorting-widget bindings and one bindable filters view model,
 * which a subclass stores through setFiltersViewModel. The constructor only stores the views it
 * receives and passes the binding component and root on.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryFiltersViewModel;

public abstract class FragmentConnectedProductsDelhiGalleryFiltersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox filterBox1;

  @NonNull
  public final AppCompatCheckBox filterBox2;

  @NonNull
  public final AppCompatCheckBox filterBox3;

  @NonNull
  public final AppCompatCheckBox filterBox4;

  @NonNull
  public final AppCompatCheckBox filterBox5;

  /**
   * Stays null until setFiltersViewModel stores a model.
   */
  @Bindable
  public CPDelhiGalleryFiltersViewModel mViewModel;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Both sorting rows use the same included binding type and are told apart only by the field that
   * holds them.
   */
  @NonNull
  public final WidgetFilterSortingBinding sortingFirst;

  @NonNull
  public final WidgetFilterSortingBinding sortingSecond;

  public FragmentConnectedProductsDelhiGalleryFiltersBinding(View _root,
      AppCompatCheckBox filterBox1, AppCompatCheckBox filterBox2,
      AppCompatCheckBox filterBox3, AppCompatCheckBox filterBox4, AppCompatCheckBox filterBox5,
      ConstraintLayout container, WidgetFilterSortingBinding sortingFirst,
      WidgetFilterSortingBinding sortingSecond, Object _bindingComponent) {
    // Unlike the constructor's own parameter order, which puts the binding component last, the
    // base constructor takes it first; nine observed local slots are reserved for a subclass.
    super(_bindingComponent, _root, 9);
    this.filterBox1 = filterBox1;
    this.filterBox2 = filterBox2;
    this.filterBox3 = filterBox3;
    this.filterBox4 = filterBox4;
    this.filterBox5 = filterBox5;
    this.container = container;
    this.sortingFirst = sortingFirst;
    this.sortingSecond = sortingSecond;
  }

  /**
   * Sets the filters view model.
   *
   * @param viewModel The filters view model.
   */
  public abstract void setFiltersViewModel(@Nullable CPDelhiGalleryFiltersViewModel viewModel);
}
