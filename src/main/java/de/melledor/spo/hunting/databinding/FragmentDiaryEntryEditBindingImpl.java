/*
 * Binds the entry edit layout by handing its DiaryEntryEditViewModel to the included images and
 * edit part bindings. Setting the model sets a dirty bit and requests a rebind. executeBindings
 * then pushes the model into both parts and runs their pending bindings as part of the same pass.
 * invalidateAll and hasPendingBindings also reach into both parts, so this binding reports and
 * clears work for the whole tree.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntryEditViewModel;

public class FragmentDiaryEntryEditBindingImpl extends FragmentDiaryEntryEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Inside the view at index 1 (the content layout), the images part goes to slot 2 and the
        // edit part to slot 3 of the four-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"part_diary_images", "part_diary_edit"},
            new int[] {2, 3},
            new int[] {de.melledor.spo.hunting.R.layout.part_diary_images,
                de.melledor.spo.hunting.R.layout.part_diary_edit});
    }
    /**
     * Bits: 0x1 and 0x2 come from onFieldChange, 0x4 from setViewModel and 0x8 from invalidateAll.
     * It starts at -1 until the constructor's invalidateAll assigns 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentDiaryEntryEditBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No view is looked up by id here, so only the includes table guides mapBindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private FragmentDiaryEntryEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the scroll view root and slot 1 the content layout; slots 2 and 3 hold the
        // included part bindings.
        super(bindingComponent, root
            , (PartDiaryEditBinding) bindings[3]
            , (PartDiaryImagesBinding) bindings[2]
            , (LinearLayout) bindings[1]
            , (ScrollView) bindings[0]
            );
        ViewDataBinding editBinding = this.partEdit;
        if (editBinding != null) {
            // Makes this binding the parent of the part, so rebind requests from the part go
            // through this one.
            setContainedBinding(editBinding);
        }
        ViewDataBinding imagesBinding = this.partImages;
        if (imagesBinding != null) {
            setContainedBinding(imagesBinding);
        }
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(2131427809, this);
        // Sets 0x8, so the first pass hands the current (possibly null) view model to both parts.
        invalidateAll();
    }

    // marks every binding dirty, including the included parts, and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The parts are invalidated too, so a full refresh here also rebinds every view inside
        // them.
        partImages.invalidateAll();
        partEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either part counts, even when this binding's own flags are zero.
        if (partImages.hasPendingBindings()) {
            return true;
        }
        if (partEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 101 is recognised; any other id returns false and leaves the model
            // unchanged.
            if (101 == variableId) {
                setViewModel((DiaryEntryEditViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiaryEntryEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls within the 0xc mask, so the next pass pushes the new model to both
            // parts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    // field 0 is the included edit part, field 1 the included images part
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // fieldId 0 sets 0x1, while any other id returns false and schedules nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangePartImages(fieldId);
        }
        return false;
    }

    public final boolean onChangePartImages(int fieldId) {
        // fieldId 0 sets 0x2, the images-part counterpart of the 0x1 bit above.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during the pass
        // schedules another rebind rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryEntryEditViewModel viewModel = this.mViewModel;
        // Example: after setViewModel the flags are 0x4, 0x4 & 0xc is nonzero, and both parts
        // receive the model. With only 0x1 or 0x2 set, the mask is zero and the parts keep their
        // current model.
        if ((dirtyFlags & 0xcL) != 0) {

                partEdit.setViewModel(viewModel);
                partImages.setViewModel(viewModel);
        }
        // Always runs the parts' own pending bindings, whether or not a new model was passed to
        // them, images first and then edit.
        executeBindingsOn(partImages);
        executeBindingsOn(partEdit);
    }
}
