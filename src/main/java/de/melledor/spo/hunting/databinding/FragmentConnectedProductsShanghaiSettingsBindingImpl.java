/*
 * Binds a settings screen by collecting its views and included sub-layouts into one 21-slot array
 * and driving rebinding from a dirty-bit mask. The static tables tell mapBindings which includes
 * and id'd views belong in which slot, and the private constructor hands those slots to the base
 * class and registers each included binding as a child. invalidateAll marks the screen dirty and
 * cascades to every child. executeBindings takes and clears the mask under the object lock, sets
 * the eight expandable sections' titles only when the full-rebind bit is present, then runs each
 * child's own bindings. onFieldChange turns child change notifications into single dirty bits.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public class FragmentConnectedProductsShanghaiSettingsBindingImpl extends FragmentConnectedProductsShanghaiSettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the full slot count of 21. Slot 1 is the host of ten includes in slots 2 to 11:
        // eight use one layout (the third array repeats one id), then one pixel_repair_control and
        // one separator_dotted.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "pixel_repair_control", "separator_dotted"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {2131624140, 2131624140,
                2131624140, 2131624140,
                2131624140, 2131624140,
                2131624140, 2131624140,
                2131624565, 2131624579});
        // Maps view ids to slots 12 through 20, after the included layouts; these views carry no
        // binding expressions and are only located.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428337, 12);
        sViewsWithIds.put(2131429531, 13);
        sViewsWithIds.put(2131428338, 14);
        sViewsWithIds.put(2131428325, 15);
        sViewsWithIds.put(2131429465, 16);
        sViewsWithIds.put(2131428326, 17);
        sViewsWithIds.put(2131429464, 18);
        sViewsWithIds.put(2131429368, 19);
        sViewsWithIds.put(2131429505, 20);
    }

    /**
     * mapBindings walks the view tree from root and fills a 21-element array according to
     * sIncludes and sViewsWithIds, which the private constructor then unpacks.
     */
    public FragmentConnectedProductsShanghaiSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the type mapBindings placed at that index: slot 0 is the root
     * ScrollView, slot 1 the ConstraintLayout, 2 to 11 the included bindings, and 12 to 20 the
     * plain views.
     */
    private FragmentConnectedProductsShanghaiSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (ExpandableSettingsBinding) bindings[4]
            , (ExpandableSettingsBinding) bindings[3]
            , (ExpandableSettingsBinding) bindings[7]
            , (ExpandableSettingsBinding) bindings[2]
            , (ExpandableSettingsBinding) bindings[8]
            , (ExpandableSettingsBinding) bindings[6]
            , (ExpandableSettingsBinding) bindings[5]
            , (ExpandableSettingsBinding) bindings[9]
            , (PixelRepairControlBinding) bindings[10]
            , (ScrollView) bindings[0]
            , (SeparatorDottedBinding) bindings[11]
            , (SwitchCompat) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            );
        // Each included binding is registered as a child of this one; the null checks skip any
        // include not found in the inflated tree.
        if (expandableFour != null) {
            setContainedBinding(expandableFour);
        }
        if (expandableTwo != null) {
            setContainedBinding(expandableTwo);
        }
        if (expandableOne != null) {
            setContainedBinding(expandableOne);
        }
        if (expandableSeven != null) {
            setContainedBinding(expandableSeven);
        }
        if (expandableSix != null) {
            setContainedBinding(expandableSix);
        }
        if (expandableThree != null) {
            setContainedBinding(expandableThree);
        }
        if (expandableFive != null) {
            setContainedBinding(expandableFive);
        }
        if (expandableEight != null) {
            setContainedBinding(expandableEight);
        }
        if (pixelRepairControl != null) {
            setContainedBinding(pixelRepairControl);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.scrollView.setTag(null);
        if (separator != null) {
            setContainedBinding(separator);
        }
        // Stores this binding on the root view under a fixed key so it can be retrieved from the
        // view later.
        root.setTag(2131427809, this);
        // Runs last, after every field is assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * Replaces the mask with exactly 0x400 instead of OR-ing it, since that one bit already means
     * rebind everything; then cascades to all ten children and schedules executeBindings through
     * requestRebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        expandableFour.invalidateAll();
        expandableTwo.invalidateAll();
        expandableOne.invalidateAll();
        expandableSeven.invalidateAll();
        expandableSix.invalidateAll();
        expandableThree.invalidateAll();
        expandableFive.invalidateAll();
        expandableEight.invalidateAll();
        pixelRepairControl.invalidateAll();
        separator.invalidateAll();
        requestRebind();
    }

    /**
     * The lock is held only while reading the own mask; children are then asked in turn and the
     * first one with pending work ends the check with true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (expandableFour.hasPendingBindings()) {
            return true;
        }
        if (expandableTwo.hasPendingBindings()) {
            return true;
        }
        if (expandableOne.hasPendingBindings()) {
            return true;
        }
        if (expandableSeven.hasPendingBindings()) {
            return true;
        }
        if (expandableSix.hasPendingBindings()) {
            return true;
        }
        if (expandableThree.hasPendingBindings()) {
            return true;
        }
        if (expandableFive.hasPendingBindings()) {
            return true;
        }
        if (expandableEight.hasPendingBindings()) {
            return true;
        }
        if (pixelRepairControl.hasPendingBindings()) {
            return true;
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports true for every variable id and value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * localFieldId names the observed child and each maps to its own bit: 0 to 0x1, 1 to 0x2, 2
     * (separator) to 0x4, 3 to 0x8, 4 to 0x10, 5 to 0x20, 6 to 0x40, 7 (pixelRepairControl) to
     * 0x80, 8 to 0x100, 9 to 0x200. Only fieldId 0 marks anything; any other field id or an
     * unknown localFieldId returns false. For example a separator change with local id 2 and field
     * id 0 sets 0x4 and returns true.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // field id 0 stands for a change of all properties
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeExpandable1(fieldId);
            case 2 :
                return onChangeSeparator(fieldId);
            case 3 :
                return onChangeExpandable3(fieldId);
            case 4 :
                return onChangeExpandable5(fieldId);
            case 5 :
                return onChangeExpandable6(fieldId);
            case 6 :
                return onChangeExpandable8(fieldId);
            case 7 :
                return onChangePixelRepairControl(fieldId);
            case 8 :
                return onChangeExpandable9(fieldId);
            case 9 :
                return onChangeExpandable2(fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers follows the same rule: on field id 0 it ORs its one bit into the mask
     * under the lock and returns true, so concurrent notifications never overwrite one another.
     */
    public final boolean onChangeExpandable1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparator(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandable3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandable5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandable6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandable8(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandable9(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandable2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePixelRepairControl(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshotting and zeroing the mask inside the lock means a change arriving while binding runs
     * sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit refreshes the titles. After invalidateAll the mask is 0x400 and
        // all eight are set; after just a separator change it is 0x4, so the titles are skipped
        // while the children below are still executed.
        if ((dirtyFlags & 0x400L) != 0) {
            expandableOne.setText(getRoot().getResources().getString(2132018584));
            expandableTwo.setText(getRoot().getResources().getString(2132018585));
            expandableThree.setText(getRoot().getResources().getString(2132018586));
            expandableFour.setText(getRoot().getResources().getString(2132018587));
            expandableFive.setText(getRoot().getResources().getString(2132018590));
            expandableSix.setText(getRoot().getResources().getString(2132018591));
            expandableSeven.setText(getRoot().getResources().getString(2132018592));
            expandableEight.setText(getRoot().getResources().getString(2132018593));
        }
        // Children are executed after their titles are assigned, within the same pass.
        executeBindingsOn(expandableFour);
        executeBindingsOn(expandableTwo);
        executeBindingsOn(expandableOne);
        executeBindingsOn(expandableSeven);
        executeBindingsOn(expandableSix);
        executeBindingsOn(expandableThree);
        executeBindingsOn(expandableFive);
        executeBindingsOn(expandableEight);
        executeBindingsOn(pixelRepairControl);
        executeBindingsOn(separator);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x400. Bits
     * 0x1 to 0x200 come from onFieldChange and 0x400 stands for a full rebind.
     */
    public long mDirtyFlags = -1L; 
}
