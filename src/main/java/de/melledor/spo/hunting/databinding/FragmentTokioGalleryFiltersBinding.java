/*
 * Declares the views of a gallery filter screen and its bindable CPTokioGalleryFiltersViewModel,
 * whose setter a subclass supplies. The views are five check boxes, a root ConstraintLayout and
 * two included sorting widget bindings. The constructor takes the views positionally, reserves 9
 * observable field slots in the superclass and stores each view in its final field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryFiltersViewModel;

public abstract class FragmentTokioGalleryFiltersBinding extends ViewDataBinding  {

    // Properties
    @NonNull
    public final AppCompatCheckBox checkBox1;

    @NonNull
    public final AppCompatCheckBox checkBox2;

    @NonNull
    public final AppCompatCheckBox checkBox3;

    @NonNull
    public final AppCompatCheckBox checkBox4;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final WidgetFilterSortingBinding sortingFilterOne;

    @NonNull
    public final WidgetFilterSortingBinding sortingFilterTwo;

    @NonNull
    public final AppCompatCheckBox checkBox5;

    /**
     * Stays null until setViewModel runs; getViewModel returns it as stored.
     */
    @Bindable
    public CPTokioGalleryFiltersViewModel mViewModel;

    // Initializer
    public FragmentTokioGalleryFiltersBinding(View owner, AppCompatCheckBox one, AppCompatCheckBox two, AppCompatCheckBox three, AppCompatCheckBox four, AppCompatCheckBox five, ConstraintLayout root, WidgetFilterSortingBinding sortingBindingOne, WidgetFilterSortingBinding sortingBindingTwo, Object d) {
        // The superclass call comes first, so its 9 field slots exist before any view field is
        // assigned.
        super(d, owner, 9);
        checkBox1 = one;
        checkBox2 = two;
        checkBox3 = three;
        checkBox4 = four;
        checkBox5 = five;
        rootLayout = root;
        sortingFilterOne = sortingBindingOne;
        sortingFilterTwo = sortingBindingTwo;
    }

    // Setters
    public abstract void setViewModel(@Nullable CPTokioGalleryFiltersViewModel param);

    public CPTokioGalleryFiltersViewModel getViewModel() {
      return mViewModel;
    }

}
