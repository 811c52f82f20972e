/*
 * Declares the binding contract for a gallery filter screen. It holds five checkboxes, a
 * constraint layout, two nested filter-sorting bindings and the bound
 * CPSentosaGalleryFiltersViewModel. Subclasses supply setViewModel, which must store the model in
 * mViewModel and schedule a rebind, while getViewModel just returns that field. The view
 * references are final and are handed in once through the constructor, so they stay fixed for the
 * life of the binding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryFiltersViewModel;

public abstract class FragmentConnectedProductsSentosaGalleryFiltersBinding extends ViewDataBinding {
    /**
     * Read by the subclass on each binding pass and may be null, in which case every checkbox
     * binds to unchecked.
     */
    @Bindable
    public CPSentosaGalleryFiltersViewModel mViewModel;

    @NonNull
    public final AppCompatCheckBox fifthCheckBox;

    @NonNull
    public final AppCompatCheckBox firstCheckBox;

    @NonNull
    public final WidgetFilterSortingBinding firstFilterSortingBinding;

    @NonNull
    public final AppCompatCheckBox fourthCheckBox;

    @NonNull
    public final AppCompatCheckBox secondCheckBox;

    @NonNull
    public final WidgetFilterSortingBinding secondFilterSortingBinding;

    @NonNull
    public final AppCompatCheckBox thirdCheckBox;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Parameter order differs from field declaration order, and the subclass passes views by array
     * position, so reordering these parameters would mix up the checkboxes.
     */
    public FragmentConnectedProductsSentosaGalleryFiltersBinding(View root, AppCompatCheckBox firstCheckBox,
            AppCompatCheckBox secondCheckBox, AppCompatCheckBox thirdCheckBox, AppCompatCheckBox fourthCheckBox,
            AppCompatCheckBox fifthCheckBox, ConstraintLayout constraintLayout,
            WidgetFilterSortingBinding firstFilterSortingBinding,
            WidgetFilterSortingBinding secondFilterSortingBinding, Object bindingComponent) {
        // The last argument sets how many observable fields this binding can watch. The subclass
        // registers them under local ids 0 to 8, so this count must stay in step with its
        // onFieldChange switch.
        super(bindingComponent, root, 9);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.constraintLayout = constraintLayout;
        this.firstFilterSortingBinding = firstFilterSortingBinding;
        this.secondFilterSortingBinding = secondFilterSortingBinding;
        this.fifthCheckBox = fifthCheckBox;
    }

    public abstract void setViewModel(@Nullable CPSentosaGalleryFiltersViewModel ViewModel);

    public CPSentosaGalleryFiltersViewModel getViewModel() {
      return mViewModel;
    }
}
