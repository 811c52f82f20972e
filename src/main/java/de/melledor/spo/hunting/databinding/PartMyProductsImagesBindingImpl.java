/*
 * Binds a product-edit view model to a four-slot image grid. executeBindings registers the preview
 * field and the images list, then works out each slot's image, whether its remove overlay shows,
 * whether the add button is enabled and the count text. The add command's executing flag is
 * registered only while fewer than four images exist. Each overlay passes its slot index 0 to 3 to
 * the remove-image command, and an add-button click reaches the handler's onEdit through
 * onCallbackClick. Dirty bits are 1 preview, 2 executing flag, 4 images, 8 view model, 0x10
 * handler and 0x20 full rebind; 0x800 marks that an image can still be added.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.command.deferred.Command;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.image.IImageModel;

import java.util.List;

public class PartMyProductsImagesBindingImpl extends PartMyProductsImagesBinding
        implements OnClickListener.Listener {

    public long mDirtyFlags;
    /**
     * The single click callback, with source id 1, attached to the add button.
     */
    @Nullable
    public final OnClickListener clickListener;
    /**
     * Remove overlays, one per image slot, that only this subclass binds.
     */
    @NonNull
    public final ImageView imageOverlayOne;
    @NonNull
    public final ImageView imageOverlayTwo;
    @NonNull
    public final ImageView imageOverlayThree;
    @NonNull
    public final ImageView imageOverlayFour;

    public PartMyProductsImagesBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindComponent) {
        // Maps 11 views: 0 is the root, 1 the count text, slots 2 to 9 are image-and-overlay pairs
        // (2-3, 4-5, 6-7, 8-9), and 10 is the add button.
        this(bindComponent, rootView, ViewDataBinding.mapBindings(bindComponent, rootView, 11, null, null));
    }

    // Receives the views mapped once so they can be handed to the superclass.
    private PartMyProductsImagesBindingImpl(DataBindingComponent bindComponent, View rootView, Object[] sysObjs) {
        super(bindComponent, rootView, (FloatingActionButton) sysObjs[10], (TextView) sysObjs[1], (ImageView) sysObjs[2], (ImageView) sysObjs[4], (ImageView) sysObjs[6], (ImageView) sysObjs[8]);
        // This all-bits value is replaced by the full-rebind bit 0x20 in the invalidateAll call at
        // the end.
        this.mDirtyFlags = -1L;
        this.addImageButton.setTag(null);
        this.emptyText.setTag(null);
        this.imageSlotFour.setTag(null);
        this.imageSlotOne.setTag(null);
        this.imageSlotThree.setTag(null);
        this.imageSlotTwo.setTag(null);
        ((ConstraintLayout) sysObjs[0]).setTag(null);
        this.imageOverlayFour = (ImageView) sysObjs[9];
        this.imageOverlayFour.setTag(null);
        this.imageOverlayOne = (ImageView) sysObjs[3];
        this.imageOverlayOne.setTag(null);
        this.imageOverlayThree = (ImageView) sysObjs[7];
        this.imageOverlayThree.setTag(null);
        this.imageOverlayTwo = (ImageView) sysObjs[5];
        this.imageOverlayTwo.setTag(null);
        // Attaches this binding to the root view under that tag key. The click listener is created
        // before invalidateAll, so the first pass can attach it.
        rootView.setTag(2131427809, this);
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int indexId, Object objChanged, int fieldId) {
        boolean changed;
        switch (indexId) {
            case 0:
                ObservableField previewTracker = (ObservableField) objChanged;
                changed = false;
                // Slot 0 is the preview field, and a field-id-0 change there sets bit 1. Slots 1
                // and 2 go to the helpers below, and any other slot returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = this.mDirtyFlags | 1L;
                        changed = true;
                    }
                }
                break;
            case 1:
                ObservableBoolean executingTracker = (ObservableBoolean) objChanged;
                changed = this.onCommandEnabledChanged(fieldId);
                break;
            case 2:
                ObservableField imagesTracker = (ObservableField) objChanged;
                changed = this.onImagesChanged(fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0L;
        }
        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is included in every input mask in executeBindings, so a full pass rebinds
            // everything.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MPProductEditViewModel localViewModel = this.viewModel;
        // Image counts above which each remove overlay is shown; they shift by one slot when no preview is set.
        int thirdSlotThreshold = 0;
        String emptyStr;
        boolean fourthOverlayVisible;
        boolean firstOverlayVisible;
        boolean canAddImage;
        boolean secondOverlayVisible;
        boolean thirdOverlayVisible;
        IImageModel image;
        List<IImageModel> images;
        PromiseCommand removeImageTracker;
        // Mask 0x2f is every input bit except the handler's 0x10. A change to the handler alone
        // skips this block and every view update below; the click callback reads the handler when
        // the click happens.
        long a = 0x2fL & dirtyFlags;
        if (a != 0L) {
            long b = dirtyFlags & 0x2dL;
            int noPreview;
            int fourthSlotThreshold;
            int firstSlotThreshold;

            if (b != 0L) {
                ObservableField<IImageModel> mFieldPreview = localViewModel != null ? localViewModel.getPreview() : null;
                this.updateRegistration(0, mFieldPreview);
                image = mFieldPreview != null ? mFieldPreview.get() : null;
                // noPreview doubles as the second overlay's threshold: 1 without a preview, 0 with
                // one.
                noPreview = image == null ? 1 : 0;
                if ((b != 0L)) {
                    // These branch bits are recorded but never checked later.
                    if (noPreview != 0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                thirdSlotThreshold = noPreview != 0 ? 2 : 1;
                fourthSlotThreshold = noPreview != 0 ? 3 : 2;
                // With a preview, the first threshold is Integer.MAX_VALUE, so the first overlay
                // stays gone for any list size.
                firstSlotThreshold = noPreview != 0 ? 0 : 0x7fffffff;
            } else {
                // Reached only when bit 2 alone changed. The zero thresholds are never applied,
                // because the overlay block below also needs mask 0x2d.
                image = null;
                noPreview = 0;
                fourthSlotThreshold = 0;
                firstSlotThreshold = 0;
            }

            // The remove command is read only for a new view model or a full pass. Otherwise it
            // stays null, and the same 0x28 mask skips its bindings below.
            removeImageTracker = (dirtyFlags & 0x28L) != 0L && localViewModel != null ? localViewModel.getRemoveImageCommand() : null;
            ObservableField<List<IImageModel>> imageTracker = localViewModel != null ? localViewModel.getImages() : null;
            // The images field is registered again on every pass through this block, so slot 2
            // follows the current view model.
            this.updateRegistration(2, imageTracker);
            images = imageTracker != null ? imageTracker.get() : null;

            if ((dirtyFlags & 0x2dL) != 0L) {
                int imageSize = images != null ? images.size() : 0;
                // For example, 2 images with no preview give thresholds 0, 1, 2, 3, so overlays
                // one and two show. With a preview the thresholds are MAX, 0, 1, 2, so overlays
                // two and three show.
                secondOverlayVisible = imageSize > noPreview;
                firstOverlayVisible = imageSize > firstSlotThreshold;
                fourthOverlayVisible = imageSize > fourthSlotThreshold;
                thirdOverlayVisible = imageSize > thirdSlotThreshold;
            } else {
                secondOverlayVisible = false;
                thirdOverlayVisible = false;
                fourthOverlayVisible = false;
                firstOverlayVisible = false;
            }
            long c = dirtyFlags & 0x2eL;
            if (c != 0L) {
                // At most four images fit. For example, 4 images give false, so bit 0x400 is set
                // instead of 0x800, the executing flag is not read, and the button ends up
                // disabled.
                canAddImage = (images != null ? images.size() : 0) < 4;

                if (c != 0L) {
                    if (canAddImage) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                canAddImage = false;
            }

            if ((dirtyFlags & 0x2cL) != 0L) {
                int imageAmount = images != null ? images.size() : 0;
                // Formats a string resource with the image count as its argument.
                emptyStr = this.emptyText.getResources().getString(2132020230, imageAmount);
            } else {
                emptyStr = null;
            }

        } else {
            emptyStr = null;
            removeImageTracker = null;
            image = null;
            images = null;
            canAddImage = false;
            secondOverlayVisible = false;
            thirdOverlayVisible = false;
            fourthOverlayVisible = false;
            firstOverlayVisible = false;
        }

        boolean addEnabled;
        // The executing flag is read and registered in slot 1 only when bit 0x800 is set. A null
        // command or null flag counts as not executing, which enables the button.
        if (((dirtyFlags & 0x800L) != 0L) ) {
            Command addImageTracker = localViewModel != null ? localViewModel.getAddMediaCommand() : null;
            ObservableBoolean tracker2 = addImageTracker != null ? addImageTracker.isExecuting : null;
            this.updateRegistration(1, tracker2);
            addEnabled = !(tracker2 != null ? tracker2.get() : false);
        } else {
            addEnabled = false;
        }

        a = dirtyFlags & 0x2eL;
        // Disables the button whenever the list is full. setEnabled itself runs only when a bit in
        // 0x2e changed.
        if ((a == 0L) || !canAddImage) {
            addEnabled = false;
        }
        if (a != 0L) {
            this.addImageButton.setEnabled(addEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The click listener is set only on a full pass.
            this.addImageButton.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 0x2cL) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, emptyStr);
        }

        if ((dirtyFlags & 0x2dL) != 0L) {
            ImageView imageView1 = this.imageSlotOne;
            // Each slot gets the preview, the full list and its own index; both drawable arguments
            // come from the same resource.
            MyProductsBindingAdapterKt.bindProductImage(imageView1, image, images, 0, AppCompatResources.getDrawable(imageView1.getContext(), 2131232111), AppCompatResources.getDrawable(this.imageSlotOne.getContext(), 2131232111));

            imageView1 = this.imageSlotTwo;
            MyProductsBindingAdapterKt.bindProductImage(imageView1, image, images, 1, AppCompatResources.getDrawable(imageView1.getContext(), 2131232111), AppCompatResources.getDrawable(this.imageSlotTwo.getContext(), 2131232111));

            imageView1 = this.imageSlotThree;
            MyProductsBindingAdapterKt.bindProductImage(imageView1, image, images, 2, AppCompatResources.getDrawable(imageView1.getContext(), 2131232111), AppCompatResources.getDrawable(this.imageSlotThree.getContext(), 2131232111));

            imageView1 = this.imageSlotFour;
            MyProductsBindingAdapterKt.bindProductImage(imageView1, image, images, 3, AppCompatResources.getDrawable(imageView1.getContext(), 2131232111), AppCompatResources.getDrawable(this.imageSlotFour.getContext(), 2131232111));

            // Each slot's overlay is gone unless the image count exceeds that slot's threshold.
            BindableAdapter.bindGoneUnless(this.imageOverlayOne, firstOverlayVisible);
            BindableAdapter.bindGoneUnless(this.imageOverlayTwo, secondOverlayVisible);
            BindableAdapter.bindGoneUnless(this.imageOverlayThree, thirdOverlayVisible);
            BindableAdapter.bindGoneUnless(this.imageOverlayFour, fourthOverlayVisible);
        }

        if ((dirtyFlags & 0x28L) != 0L) {
            // Each overlay passes its own index, 0 to 3, to the remove command. The command is
            // null when the view model is null.
            ViewBindingAdaptersKt.bindClickCommandWithParam(this.imageOverlayOne, removeImageTracker, 0);
            ViewBindingAdaptersKt.bindClickCommandWithParam(this.imageOverlayTwo, removeImageTracker, 1);
            ViewBindingAdaptersKt.bindClickCommandWithParam(this.imageOverlayThree, removeImageTracker, 2);
            ViewBindingAdaptersKt.bindClickCommandWithParam(this.imageOverlayFour, removeImageTracker, 3);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Id 101 goes to the view model and id 42 to the handler; any other id returns false.
        if (101 == variableId) {
            this.setViewModel((MPProductEditViewModel) variable);
        } else if (42 == variableId) {
            this.setHandler((MPProductEditViewHandler) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setHandler(@Nullable MPProductEditViewHandler argument) {
        this.handler = argument;
        synchronized (this) {
            // Sets bit 0x10, but no mask in executeBindings contains it, so the rebind this
            // requests changes no view.
            this.mDirtyFlags = this.mDirtyFlags | 0x10L;
        }
        this.notifyPropertyChanged(42);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable MPProductEditViewModel argument) {
        this.viewModel = argument;
        synchronized (this) {
            // Bit 8 registers the preview and images fields against the new view model and reloads
            // the remove command.
            this.mDirtyFlags = this.mDirtyFlags | 0x08L;
        }
        this.notifyPropertyChanged(101);
        this.requestRebind();
    }

    /**
     * Handles slot 1, the add command's executing flag. Field id 0 sets bit 2, which refreshes the
     * add button's enabled state; any other id returns false.
     */
    public final boolean onCommandEnabledChanged(int arg1) {
        boolean updated = false;
        switch (arg1) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 2L;
                }
                return true;
        }
        return updated;
    }

    /**
     * Handles slot 2, the images field. Field id 0 sets bit 4, which refreshes the slot images,
     * the overlays, the count text and the add button; any other id returns false.
     */
    public final boolean onImagesChanged(int arg1) {
        boolean updated = false;
        switch (arg1) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 4L;
                }
                return true;
        }

        return updated;
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        MPProductEditViewHandler localHandler = this.handler;
        if ((localHandler != null ? true : false)) {
            localHandler.onEdit();
        }
    }

}
