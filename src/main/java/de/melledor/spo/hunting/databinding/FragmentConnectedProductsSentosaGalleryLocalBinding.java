/*
 * Declares the binding contract for a local gallery screen. It has two bindable inputs, a
 * select-all ObservableBoolean and a CPSentosaGalleryLocalViewModel, plus included bindings for
 * the list and a progress bar. Subclasses must implement both setters to store the value and
 * schedule a rebind; the getters just return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryLocalViewModel;

public abstract class FragmentConnectedProductsSentosaGalleryLocalBinding extends ViewDataBinding {
    @Bindable
    public ObservableBoolean mSelectAllChecked;
    @Bindable
    public CPSentosaGalleryLocalViewModel mViewModel;

    @NonNull
    public final LayoutGalleryListWithSelectAllBinding selectAllListBinding;

    @NonNull
    public final WidgetProgressBarBinding progressBarBinding;

    public FragmentConnectedProductsSentosaGalleryLocalBinding(Object bindingComponent, View root, LayoutGalleryListWithSelectAllBinding selectAllListBinding, WidgetProgressBarBinding progressBarBinding) {
        // Reserves six observable slots, matching the local ids 0 to 5 handled by the subclass's
        // onFieldChange.
        super(bindingComponent, root, 6);
        this.selectAllListBinding = selectAllListBinding;
        this.progressBarBinding = progressBarBinding;
    }

    public abstract void setSelectAllChecked(@Nullable ObservableBoolean SelectAllChecked);

    public abstract void setViewModel(@Nullable CPSentosaGalleryLocalViewModel ViewModel);

    public ObservableBoolean getSelectAllChecked() {
      return mSelectAllChecked;
    }

    public CPSentosaGalleryLocalViewModel getViewModel() {
      return mViewModel;
    }
}
