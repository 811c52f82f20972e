/*
 * Declares the binding base for a gallery filter panel with five check boxes in a ConstraintLayout
 * and two sorting widgets, each a WidgetFilterSortingBinding. The subclass passes the views to the
 * constructor, which stores them in public final fields, and must implement setViewModel.
 * getViewModel just returns mViewModel, which holds whatever that setter stores.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryFiltersViewModel;

public abstract class FragmentDti4GalleryFiltersBinding extends ViewDataBinding {
    // views
  @NonNull
  public final AppCompatCheckBox filterCheckBoxOne;
  @NonNull
  public final AppCompatCheckBox filterCheckBoxTwo;
  @NonNull
  public final AppCompatCheckBox filterCheckBoxThree;
  @NonNull
  public final AppCompatCheckBox filterCheckBoxFour;
  @NonNull
  public final ConstraintLayout filterContainer;
  @NonNull
  public final WidgetFilterSortingBinding sortingFilterBinding;
  @NonNull
  public final WidgetFilterSortingBinding secondarySortingFilterBinding;
  @NonNull
  public final AppCompatCheckBox filterCheckBoxFive;

    // variables
    @Bindable
    public CPDti4GalleryFiltersViewModel mViewModel;

    /**
     * The parameter order differs from the field order: the root comes first and the binding
     * component last, and filterCheckBoxFive comes before filterContainer, so callers must pass
     * the views in exactly this order.
     */
    public FragmentDti4GalleryFiltersBinding(View _root, AppCompatCheckBox filterCheckBoxOne,
                                                AppCompatCheckBox filterCheckBoxTwo, AppCompatCheckBox filterCheckBoxThree, AppCompatCheckBox filterCheckBoxFour,
                                                AppCompatCheckBox filterCheckBoxFive, ConstraintLayout filterContainer, WidgetFilterSortingBinding sortingFilterBinding,
                                                WidgetFilterSortingBinding secondarySortingFilterBinding, Object _bindingComponent) {
        // Reserves 9 observable slots, the range of slot numbers the subclass may pass to
        // updateRegistration.
        super(_bindingComponent, _root, 9);
        this.filterCheckBoxOne = filterCheckBoxOne;
        this.filterCheckBoxTwo = filterCheckBoxTwo;
        this.filterCheckBoxThree = filterCheckBoxThree;
        this.filterCheckBoxFour = filterCheckBoxFour;
        this.filterCheckBoxFive = filterCheckBoxFive;
        this.filterContainer = filterContainer;
        this.sortingFilterBinding = sortingFilterBinding;
        this.secondarySortingFilterBinding = secondarySortingFilterBinding;
    }

    // methods
    public abstract void setViewModel(@Nullable CPDti4GalleryFiltersViewModel ViewModel);

    /**
     * Not synchronized and not computed; it returns the field as last assigned.
     */
    public CPDti4GalleryFiltersViewModel getViewModel() {
      return mViewModel;
    }

}
