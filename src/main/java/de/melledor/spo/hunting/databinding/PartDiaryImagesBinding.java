/*
 * Declares the base binding type for the diary images part: the layout's eight image views and its
 * floating add button, plus a bindable DiaryEntryEditViewModel. A concrete subclass supplies
 * setViewModel and the binding logic, while getViewModel returns the stored field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntryEditViewModel;

public abstract class PartDiaryImagesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final FloatingActionButton addImageButton;
    @NonNull
    public final ImageView imageFifth;
    @NonNull
    public final ImageView imageSixth;
    @NonNull
    public final ImageView imageSeventh;
    @NonNull
    public final ImageView imageEighth;
    /**
     * Written by the subclass's setViewModel; getViewModel simply returns it.
     */
    @Bindable
    public DiaryEntryEditViewModel mViewModel;
    public PartDiaryImagesBinding(Object _bindingComponent, View _root, ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
            ImageView imageFourth, FloatingActionButton addImageButton, ImageView imageFifth, ImageView imageSixth, ImageView imageSeventh, ImageView imageEighth
    ) {
        // The 2 tells ViewDataBinding how many observable local fields a subclass may register for
        // change tracking.
        super(_bindingComponent, _root, 2);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.addImageButton = addImageButton;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.imageSeventh = imageSeventh;
        this.imageEighth = imageEighth;
    }

    /**
     * A subclass is expected to store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable DiaryEntryEditViewModel viewModel);

    public DiaryEntryEditViewModel getViewModel() {
      return mViewModel;
    }
}
