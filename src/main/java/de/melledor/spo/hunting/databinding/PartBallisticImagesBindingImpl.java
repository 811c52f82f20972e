/*
 * Keeps a view model's pending image list in step with four image slots, four per-slot ImageViews
 * whose visibility follows whether their slot is filled, and an add-photo button. Each setter or
 * observed change sets a bit in mDirtyFlags (1 for the add command's running flag, 2 for the list,
 * 4 for the view model, 8 for the handler, 0x10 for a full refresh), and requestRebind leads to
 * executeBindings. That method takes and clears the bits under the lock, then updates only the
 * views those bits affect. It also registers the list and the add command's isExecuting flag as
 * observed fields, whose later changes come back through onFieldChange. A click on the add-photo
 * button reaches the handler through onCallbackClick.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticAddPhotoHandler;
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticAddPhotoViewModel;
import de.melledor.spo.hunting.command.deferred.Command;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

public class PartBallisticImagesBindingImpl extends PartBallisticImagesBinding implements OnClickListener.Listener {

    /**
     * Pending work as a bit set; bits 0x1 to 0x10 are set by callers and observers, while higher
     * bits are only ever set on the local copy inside executeBindings. The initial -1 is replaced
     * with 0x10 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener addPhotoClickListener;

    public PartBallisticImagesBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings returns the layout's 10 mapped views in index order, with the root
        // ConstraintLayout at index 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, null));
    }

    private PartBallisticImagesBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6],
                (ImageView) bindings[8], (FloatingActionButton) bindings[9], (ImageView) bindings[1],
                (ImageView) bindings[7], (ImageView) bindings[3], (ImageView) bindings[5]);
        this.photoViewFifth.setTag(null);
        this.photoViewSeventh.setTag(null);
        this.photoViewEighth.setTag(null);
        this.photoViewSixth.setTag(null);
        this.addPhotoButton.setTag(null);
        this.photoViewFirst.setTag(null);
        this.photoViewFourth.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.photoViewSecond.setTag(null);
        this.photoViewThird.setTag(null);
        // links the root view to this binding
        view.setTag(2131427809, this);
        addPhotoClickListener = new OnClickListener(this, 1);
        // Sets the full-refresh bit 0x10 so the first pass binds every view, including the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a change arriving while views are updated
        // sets a fresh bit for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BallisticAddPhotoViewModel viewModel = mViewModel;
        PromiseCommand removeImageCommand;
        ObservableArrayList<BallisticImageModel> images;
        boolean hasFirstImage;
        boolean hasFourthImage;
        boolean hasThirdImage;
        boolean hasSecondImage;
        boolean canAddImage;
        boolean removeThirdVisible;
        boolean removeSecondVisible;
        boolean removeFirstVisible;
        boolean removeFourthVisible;
        // 0x17 is every input bit except the handler bit 8; the handler is read only when a click
        // happens, so replacing it needs no view update.
        if ((dirtyFlags & 0x17L) != 0L) {
            // The remove command is fetched only when the view model changed or on a full refresh
            // (mask 0x14).
            if ((dirtyFlags & 0x14L) != 0L && viewModel != null) {
                removeImageCommand = viewModel.getRemoveImageCommand();
            } else {
                removeImageCommand = null;
            }
            if (viewModel != null) {
                images = viewModel.getPendingImages();
            } else {
                images = null;
            }
            // Registering the list as local field 1 routes its changes to onFieldChange, which
            // sets bit 2.
            updateRegistration(1, images);
            if ((dirtyFlags & 0x16L) != 0L) {
                int size = images != null ? images.size() : 0;
                hasFirstImage = size > 0;
                hasFourthImage = size > 3;
                hasThirdImage = size > 2;
                hasSecondImage = size > 1;
                // These derived bits record which indexes exist, so the get calls below read only
                // positions that are present. Example: with two images, 0x4000 and 0x400 are set
                // while 0x1000 and 0x100 are not, so get(0) and get(1) run and get(2) and get(3)
                // are skipped.
                dirtyFlags |= hasFirstImage ? 0x4000L : 0x2000L;
                dirtyFlags |= hasFourthImage ? 0x1000L : 0x800L;
                dirtyFlags |= hasThirdImage ? 0x100L : 0x80L;
                dirtyFlags |= hasSecondImage ? 0x400L : 0x200L;
            } else {
                hasSecondImage = false;
                hasFirstImage = false;
                hasFourthImage = false;
                hasThirdImage = false;
            }
            int imageCount = images != null ? images.size() : 0;
            // at most four images can be attached
            canAddImage = imageCount < 4;
            // 0x40 gates the read of the add command below; when it stays clear, as with four
            // images, that read is skipped and the button ends up disabled.
            dirtyFlags |= canAddImage ? 0x40L : 0x20L;
            if ((dirtyFlags & 0x16L) != 0L) {
                removeThirdVisible = imageCount > 2;
                removeSecondVisible = imageCount > 1;
                removeFirstVisible = imageCount > 0;
                removeFourthVisible = imageCount > 3;
            } else {
                removeFourthVisible = false;
                removeThirdVisible = false;
                removeSecondVisible = false;
                removeFirstVisible = false;
            }
        } else {
            removeImageCommand = null;
            images = null;
            hasSecondImage = false;
            canAddImage = false;
            hasFirstImage = false;
            hasFourthImage = false;
            hasThirdImage = false;
            removeFourthVisible = false;
            removeThirdVisible = false;
            removeSecondVisible = false;
            removeFirstVisible = false;
        }
        // get(3) runs only when bit 0x1000 shows the list had at least four entries when counted.
        BallisticImageModel fourthImage = (dirtyFlags & 0x1000L) != 0L && images != null ? images.get(3) : null;
        BallisticImageModel thirdImage = (dirtyFlags & 0x100L) != 0L && images != null ? images.get(2) : null;
        boolean addPhotoEnabled;
        if ((dirtyFlags & 0x40L) != 0L) {
            Command addMediaCommand;
            if (viewModel != null) {
                addMediaCommand = viewModel.getAddMediaCommand();
            } else {
                addMediaCommand = null;
            }
            ObservableBoolean isExecuting;
            if (addMediaCommand != null) {
                isExecuting = addMediaCommand.isExecuting;
            } else {
                isExecuting = null;
            }
            // Registered as local field 0, so a change to isExecuting sets bit 1 and re-evaluates
            // the button.
            updateRegistration(0, isExecuting);
            // Enabled only while the add command is not running; a missing view model or command
            // counts as not running. Example: three images and an idle command give true.
            addPhotoEnabled = !(isExecuting != null ? isExecuting.get() : false);
        } else {
            addPhotoEnabled = false;
        }
        BallisticImageModel secondImage = (0x400L & dirtyFlags) != 0L && images != null ? images.get(1) : null;
        BallisticImageModel firstImage = (dirtyFlags & 0x4000L) != 0L && images != null ? images.get(0) : null;
        long enabledDirtyFlags = 0x17L & dirtyFlags;
        // Forces the button off once the list is full; when no relevant bit changed it is also
        // false, but setEnabled is then skipped.
        if (enabledDirtyFlags == 0L || !canAddImage) {
            addPhotoEnabled = false;
        }
        long imagesDirtyFlags = dirtyFlags & 0x16L;
        BallisticImageModel firstBoundImage;
        BallisticImageModel secondBoundImage;
        BallisticImageModel thirdBoundImage;
        BallisticImageModel fourthBoundImage;
        if (imagesDirtyFlags != 0L) {
            // A slot gets its model only if the list reaches that index; otherwise null goes to
            // loadModelImage.
            firstBoundImage = hasFirstImage ? firstImage : null;
            secondBoundImage = !hasSecondImage ? null : secondImage;
            thirdBoundImage = !hasThirdImage ? null : thirdImage;
            fourthBoundImage = !hasFourthImage ? null : fourthImage;
        } else {
            fourthBoundImage = null;
            secondBoundImage = null;
            thirdBoundImage = null;
            firstBoundImage = null;
        }
        if (imagesDirtyFlags != 0L) {
            // Visibility of each of these views follows whether its matching slot holds an image;
            // with one image only photoViewFifth qualifies.
            BindableAdapter.bindGoneUnless(photoViewFifth, removeFirstVisible);
            BindableAdapter.bindGoneUnless(photoViewSeventh, removeSecondVisible);
            BindableAdapter.bindGoneUnless(photoViewEighth, removeThirdVisible);
            BindableAdapter.bindGoneUnless(photoViewSixth, removeFourthVisible);
            ImageView firstView = photoViewFirst;
            // Both drawable arguments come from the same resource id, and each slot uses its own
            // id.
            MyProductsBindingAdapterKt.loadModelImage(firstView, firstBoundImage,
                    AppCompatResources.getDrawable(firstView.getContext(), 2131232014),
                    AppCompatResources.getDrawable(photoViewFirst.getContext(), 2131232014));
            ImageView fourthView = photoViewFourth;
            MyProductsBindingAdapterKt.loadModelImage(fourthView, fourthBoundImage,
                    AppCompatResources.getDrawable(fourthView.getContext(), 2131232017),
                    AppCompatResources.getDrawable(photoViewFourth.getContext(), 2131232017));
            ImageView secondView = photoViewSecond;
            MyProductsBindingAdapterKt.loadModelImage(secondView, secondBoundImage,
                    AppCompatResources.getDrawable(secondView.getContext(), 2131232015),
                    AppCompatResources.getDrawable(photoViewSecond.getContext(), 2131232015));
            ImageView thirdView = photoViewThird;
            MyProductsBindingAdapterKt.loadModelImage(thirdView, thirdBoundImage,
                    AppCompatResources.getDrawable(thirdView.getContext(), 2131232016),
                    AppCompatResources.getDrawable(photoViewThird.getContext(), 2131232016));
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            // Each view is bound to removeImageCommand with its slot index as the parameter:
            // photoViewFifth 0, photoViewSeventh 1, photoViewEighth 2, photoViewSixth 3.
            ViewBindingAdaptersKt.bindClickCommandWithParam(photoViewFifth, removeImageCommand, 0);
            ViewBindingAdaptersKt.bindClickCommandWithParam(photoViewSeventh, removeImageCommand, 1);
            ViewBindingAdaptersKt.bindClickCommandWithParam(photoViewEighth, removeImageCommand, 2);
            ViewBindingAdaptersKt.bindClickCommandWithParam(photoViewSixth, removeImageCommand, 3);
        }
        if (enabledDirtyFlags != 0L) {
            addPhotoButton.setEnabled(addPhotoEnabled);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Set only on a full refresh, since the listener depends on no variable.
            addPhotoButton.setOnClickListener(addPhotoClickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onImagesChanged(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 101 goes to setViewModel and 42 to setHandler; any other id returns false so the
        // caller knows this binding lacks it. A value of the wrong type throws ClassCastException
        // from the cast.
        if (101 == variableId) {
            setViewModel((BallisticAddPhotoViewModel) variable);
        } else {
            if (42 != variableId) {
                return false;
            }
            setHandler((BallisticAddPhotoHandler) variable);
        }
        return true;
    }

    @Override
    public final void setHandler(@Nullable BallisticAddPhotoHandler handler) {
        // executeBindings never tests bit 8; the new handler is simply read at the next click.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable BallisticAddPhotoViewModel viewModel) {
        // Bit 4 makes the next pass re-read the remove command, the list and the add command from
        // the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Bit 2 makes the next pass recount the list and refresh the slots, visibility and button
     * state.
     */
    public final boolean onImagesChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        BallisticAddPhotoHandler handler = mHandler;
        if (handler != null) {
            handler.onPickImage();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
