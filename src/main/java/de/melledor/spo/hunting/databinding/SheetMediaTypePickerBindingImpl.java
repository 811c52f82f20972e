/*
 * Shows or hides the four media-type option rows and sets the message text from one
 * MediaTypePickerModel. setModel stores the model, sets bit 0x1 and schedules a rebind.
 * executeBindings reads the message and the available-types EnumSet once, turns the set into one
 * membership boolean per option, and applies those booleans and the message together. Nothing is
 * observed inside the model, so a rebind happens only when setModel or invalidateAll is called
 * again.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.fragments.MediaTypePickerModel;
import de.melledor.spo.hunting.shared.helpers.MediaType;

import java.util.EnumSet;

public class SheetMediaTypePickerBindingImpl extends SheetMediaTypePickerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id, in slot 6. The other views are found by their mapping
        // tags.
        sViewsWithIds.put(R.id.mediaTypeList, 6);
    }
    @NonNull
    public final TextView messageText;

    public SheetMediaTypePickerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are 7 slots and no included layouts, so null is passed for includes.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SheetMediaTypePickerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order: 4 local images, 5 local images and videos, 2 photo, 3 video, 6 list. Slot 0
        // (root) and slot 1 (message text) are handled below.
        super(bindingComponent, root
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[6]
            );
        this.localImagesOption.setTag(null);
        this.localImagesAndVideosOption.setTag(null);
        this.photoOption.setTag(null);
        this.videoOption.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // messageText exists only in this subclass, not in the abstract binding.
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 is the only variable id this binding accepts.
        if (101 == variableId) {
            setModel((MediaTypePickerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable MediaTypePickerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaTypePickerModel model = mModel;
        boolean hasLocalImages = false;
        boolean hasLocalImagesAndVideos = false;
        String modelMessage = null;
        boolean hasVideo = false;
        boolean hasPhoto = false;
        EnumSet<MediaType> modelAvailableTypes = null;

        // Mask 0x3 covers both a new model and a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the message stays null and all four booleans stay false.
                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                    // read model.availableTypes
                    modelAvailableTypes = model.getAvailableTypes();
                }


                // For example, a set of {Photo, Video} gives hasPhoto and hasVideo true and both
                // local-type flags false. A null set leaves all four false.
                if (modelAvailableTypes != null) {
                    hasPhoto = modelAvailableTypes.contains(MediaType.Photo);
                    hasLocalImagesAndVideos = modelAvailableTypes.contains(MediaType.LocalImagesAndVideos);
                    hasVideo = modelAvailableTypes.contains(MediaType.Video);
                    hasLocalImages = modelAvailableTypes.contains(MediaType.LocalImages);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindableAdapter.bindGoneUnless(this.localImagesOption, hasLocalImages);
            BindableAdapter.bindGoneUnless(this.localImagesAndVideosOption, hasLocalImagesAndVideos);
            BindableAdapter.bindGoneUnless(this.photoOption, hasPhoto);
            BindableAdapter.bindGoneUnless(this.videoOption, hasVideo);
            TextViewBindingAdapter.setText(this.messageText, modelMessage);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
