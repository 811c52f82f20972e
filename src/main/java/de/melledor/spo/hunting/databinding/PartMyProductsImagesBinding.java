/*
 * Holds the views of a product image grid, four image slots, an add button and a text view. It
 * also holds the product-edit view model and handler variables, whose setters a subclass
 * implements.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;

abstract public class PartMyProductsImagesBinding extends ViewDataBinding {

    /**
     * These fields have no m prefix and no getters, so subclasses read them directly.
     */
    @Bindable
    public MPProductEditViewModel viewModel;

    @Bindable
    public MPProductEditViewHandler handler;

    @NonNull
    public final ImageView imageSlotFour;

    @NonNull
    public final ImageView imageSlotThree;

    @NonNull
    public final ImageView imageSlotOne;

    @NonNull
    public final ImageView imageSlotTwo;

    @NonNull
    public final FloatingActionButton addImageButton;

    @NonNull
    public final TextView emptyText;

    public PartMyProductsImagesBinding(Object bindComponent, View rootView, FloatingActionButton addImageButton, TextView emptyText, ImageView imageSlotOne, ImageView imageSlotTwo, ImageView imageSlotThree, ImageView imageSlotFour) {
        // Reserves three observable-registration slots. The subclass uses them for the preview
        // field, the add command's executing flag and the images field.
        super(bindComponent, rootView, 3);
        this.imageSlotFour = imageSlotFour;
        this.addImageButton = addImageButton;
        this.imageSlotThree = imageSlotThree;
        this.emptyText = emptyText;
        this.imageSlotOne = imageSlotOne;
        this.imageSlotTwo = imageSlotTwo;
    }

    public abstract void setViewModel(@Nullable MPProductEditViewModel vm);

    public abstract void setHandler(@Nullable MPProductEditViewHandler handler);
}
