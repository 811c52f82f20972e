/*
 * Binds the ballistic add-photo screen: the view model's pendingImagesTitle field is bound both
 * ways to the name input, and the size of its pendingImages list fills the count label's format
 * string. The view model and handler are passed on to the included image-list binding. mDirtyFlags
 * uses 0x1 for the title field, 0x2 the image list, 0x4 the view model, 0x8 the handler and 0x10 a
 * full refresh. executeBindings reads values first, re-registering observers on the current field
 * and list, then writes the views, then runs the included binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticAddPhotoHandler;
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticAddPhotoViewModel;

public class FragmentBallisticAddPhotoBindingImpl extends FragmentBallisticAddPhotoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root at 0 includes the image-list layout into slot 3; slots 1 and 2 are
        // the name input and count label, and 4 to 6 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"part_ballistic_images"},
            new int[]{3}, new int[]{2131624531});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428251, 4);
        sViewsWithIds.put(2131428250, 5);
        sViewsWithIds.put(2131429181, 6);
    }

    @Nullable
    public final PartBallisticImagesBinding mboundView3;
    // Writes the text typed into the name input back to the view model
    public final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pendingImagesTitle.get()
            //         is viewModel.pendingImagesTitle.set(text)
            String text = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel
            BallisticAddPhotoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pendingImagesTitle
            ObservableField<String> viewModelPendingImagesTitle = null;
            // viewModel.pendingImagesTitle != null
            boolean viewModelPendingImagesTitleJavaLangObjectNull = false;

            // If the view model or its title field is null, the typed text is dropped. Setting the
            // field fires onFieldChange slot 0, and the rebind writes the same text back, which
            // TextViewBindingAdapter.setText skips when unchanged, so no loop arises.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPendingImagesTitle = viewModel.getPendingImagesTitle();

                viewModelPendingImagesTitleJavaLangObjectNull = (viewModelPendingImagesTitle) != (null);
                if (viewModelPendingImagesTitleJavaLangObjectNull) {
                    viewModelPendingImagesTitle.set(text);
                }
            }
        }
    };
    // bit set of pending binding updates
    public long mDirtyFlags = -1L;

    public FragmentBallisticAddPhotoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBallisticAddPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become nameInput and countLabel.
        super(bindingComponent, root, (EditText) bindings[1], (TextView) bindings[2]);
        Guideline leftGuideline = (Guideline) bindings[5];
        Guideline rightGuideline = (Guideline) bindings[4];
        TextView textView = (TextView) bindings[6];
        this.nameInput.setTag(null);
        // Root ConstraintLayout
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The included image-list binding, marked as contained so its rebind requests route
        // through this binding.
        this.mboundView3 = (PartBallisticImagesBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.countLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask in executeBindings, so a full refresh reapplies all values and
            // installs the text watcher.
            mDirtyFlags = 0x10L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 101 and 42 are the variable ids handled by setViewModel and setHandler
        if (101 == variableId) {
            setViewModel((BallisticAddPhotoViewModel) variable);
        } else if (42 == variableId) {
            setHandler((BallisticAddPhotoHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHandler(@Nullable BallisticAddPhotoHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Handler bit 0x8; only the 0x18 block in executeBindings reads it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable BallisticAddPhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // View model bit 0x4 is in masks 0x15, 0x16 and 0x14, so a new view model re-reads the
            // title and list and is forwarded to the included binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title field and slot 1 the image list, matching the updateRegistration
        // calls in executeBindings; each sets its bit only for field id 0.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPendingImagesTitle((ObservableField<String>) object, fieldId);
            case 1: {
                ObservableArrayList<BallisticImageModel> list = (ObservableArrayList<BallisticImageModel>) object;
                return onChangeViewModelPendingImages(fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelPendingImagesTitle(ObservableField<String> viewModelPendingImagesTitle, int fieldId) {
        // field id 0 stands for any change of the observable
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelPendingImages(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during this pass trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticAddPhotoViewModel viewModel = mViewModel;
        BallisticAddPhotoHandler handler = mHandler;
        ObservableArrayList<BallisticImageModel> viewModelPendingImages = null;
        ObservableField<String> viewModelPendingImagesTitle = null;
        String viewModelPendingImagesTitleValue = null;
        String imagesCountText = null;

        // Example: a title change alone gives dirtyFlags 0x1; 0x1 & 0x15 is nonzero, so the title
        // is re-read and written, while 0x1 & 0x16 is 0, so the count text is left as is.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.pendingImagesTitle
                viewModelPendingImagesTitle = viewModel.getPendingImagesTitle();
            }
            // Moves the slot-0 observer to the current field; with a null view model it passes
            // null, which drops the observer on any earlier field.
            updateRegistration(0, viewModelPendingImagesTitle);

            if (viewModelPendingImagesTitle != null) {
                // read viewModel.pendingImagesTitle.get()
                viewModelPendingImagesTitleValue = viewModelPendingImagesTitle.get();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            if (viewModel != null) {
                // read viewModel.pendingImages
                viewModelPendingImages = viewModel.getPendingImages();
            }
            updateRegistration(1, viewModelPendingImages);

            // A missing list counts as 0 images.
            int viewModelPendingImagesSize = viewModelPendingImages != null ? viewModelPendingImages.size() : 0;
            // The count is passed as the format argument of a string resource.
            imagesCountText = countLabel.getResources().getString(2132020230, Integer.valueOf(viewModelPendingImagesSize));
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // Views are written only after all reads, using the values computed above.
            TextViewBindingAdapter.setText(this.nameInput, viewModelPendingImagesTitleValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is installed once per full refresh; on each text change it calls the
            // inverse listener, which writes into the view model.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The handler and view model are forwarded to the included binding, each only when its
            // own bit or the full refresh is set.
            this.mboundView3.setHandler(handler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView3.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.countLabel, imagesCountText);
        }
        // The included binding applies the handler and view model in this same pass.
        executeBindingsOn(mboundView3);
    }
}
