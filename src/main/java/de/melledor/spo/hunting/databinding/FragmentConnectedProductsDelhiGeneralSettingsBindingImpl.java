/*
 * Binds the general-settings screen. It maps a ScrollView root, a LinearLayout, a header image, a
 * button and nine included expandable-settings layouts from the inflated tree. Each section then
 * gets a fixed title string, and clicks on the image and the button are hooked to the handler.
 * Clicks go through two OnClickListener callbacks with source ids 1 and 2 into onCallbackClick,
 * which reads the current handler at click time. Variable setters and change notifications set
 * bits in mDirtyFlags under the lock and request a rebind. executeBindings applies titles and
 * listeners only on a full invalidation, then runs each section's own bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiGeneralSettingsHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class FragmentConnectedProductsDelhiGeneralSettingsBindingImpl extends FragmentConnectedProductsDelhiGeneralSettingsBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the ScrollView root and 1 the LinearLayout holding the nine
        // includes at slots 4 to 12. Slot 2 is the header image, 3 the button, and 13 the view
        // with id scroll.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(
            1,
            new String[] {"expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings});
        // Views that have an id but no binding expression are found by id; here that is only the
        // scroll view, which goes to slot 13 and is not kept in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 13);
    }
    /**
     * Click callback with source id 1, attached to the header image in executeBindings.
     */
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener mCallback15;
    /**
     * Button from slot 3; its clicks reach the handler through mCallback16.
     */
    @NonNull
    public final android.widget.Button mboundView3;
    /**
     * Click callback with source id 2, attached to the button in executeBindings.
     */
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener mCallback16;

    public FragmentConnectedProductsDelhiGeneralSettingsBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsDelhiGeneralSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull java.lang.Object[] bindings) {
        // Slots do not follow section order: One is 5, Two 6, Three 8, Four 11, Five 4, Six 7,
        // Seven 10, Eight 9 and Nine 12. Reordering the includes in the layout changes this
        // mapping.
        super(bindingComponent, view
            , (android.widget.ImageView) bindings[2]
            , ((de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[5])
            , ((de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[6])
            , ((de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[8])
            , ((de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[11])
            , ((de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[4])
            , ((de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[7])
            , ((de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[10])
            , ((de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[9])
            , ((de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[12])
            );
        // Clears the tag that the view lookup relied on, so the view no longer carries that
        // marker.
        this.headerImage.setTag(null);
        // Each included section is registered as contained, so it follows this binding's rebinds.
        if (this.layoutSettingSectionOne != null) {
            setContainedBinding(this.layoutSettingSectionOne);
        }
        if (this.layoutSettingSectionTwo != null) {
            setContainedBinding(this.layoutSettingSectionTwo);
        }
        if (this.layoutSettingSectionThree != null) {
            setContainedBinding(this.layoutSettingSectionThree);
        }
        if (this.layoutSettingSectionFour != null) {
            setContainedBinding(this.layoutSettingSectionFour);
        }
        if (this.layoutSettingSectionFive != null) {
            setContainedBinding(this.layoutSettingSectionFive);
        }
        if (this.layoutSettingSectionSix != null) {
            setContainedBinding(this.layoutSettingSectionSix);
        }
        if (this.layoutSettingSectionSeven != null) {
            setContainedBinding(this.layoutSettingSectionSeven);
        }
        if (this.layoutSettingSectionEight != null) {
            setContainedBinding(this.layoutSettingSectionEight);
        }
        if (this.layoutSettingSectionNine != null) {
            setContainedBinding(this.layoutSettingSectionNine);
        }
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Lets the library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        // The callbacks are created after every field is set and before invalidateAll, so they
        // exist when the first bind attaches them.
        mCallback15 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        mCallback16 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x800, the only bit executeBindings tests for its own work.
     * It then invalidates every section and requests one rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        layoutSettingSectionFive.invalidateAll();
        layoutSettingSectionOne.invalidateAll();
        layoutSettingSectionTwo.invalidateAll();
        layoutSettingSectionSix.invalidateAll();
        layoutSettingSectionThree.invalidateAll();
        layoutSettingSectionEight.invalidateAll();
        layoutSettingSectionSeven.invalidateAll();
        layoutSettingSectionFour.invalidateAll();
        layoutSettingSectionNine.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or any of the nine sections still has bindings pending; checking
     * stops at the first hit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSettingSectionFive.hasPendingBindings()) {
            return true;
        }
        if (layoutSettingSectionOne.hasPendingBindings()) {
            return true;
        }
        if (layoutSettingSectionTwo.hasPendingBindings()) {
            return true;
        }
        if (layoutSettingSectionSix.hasPendingBindings()) {
            return true;
        }
        if (layoutSettingSectionThree.hasPendingBindings()) {
            return true;
        }
        if (layoutSettingSectionEight.hasPendingBindings()) {
            return true;
        }
        if (layoutSettingSectionSeven.hasPendingBindings()) {
            return true;
        }
        if (layoutSettingSectionFour.hasPendingBindings()) {
            return true;
        }
        if (layoutSettingSectionNine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 42 goes to setHandler and id 153 to setModel; any other id returns false and stores
     * nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setHandler((de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiGeneralSettingsHandler) variable);
        }
        else if (153 == variableId) {
            setModel((de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x200 and requests a rebind, but executeBindings applies views only under 0x800. A
     * new handler still takes effect because onCallbackClick reads mHandler at click time, not at
     * bind time.
     */
    @Override
    public final void setHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiGeneralSettingsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel ViewModel) {
    }

    /**
     * Slot 0 sets 0x1, and slots 1 to 8 go to the section handlers below, which set 0x2 up to
     * 0x100, doubling per slot. Only a BR._all notification counts; any other field id or slot
     * returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == de.melledor.spo.hunting.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeLayoutSettingSectionTwo(fieldId);
            case 2 :
                return onChangeLayoutSettingSectionThree(fieldId);
            case 3 :
                return onChangeLayoutSettingSectionFour(fieldId);
            case 4 :
                return onChangeLayoutSettingSectionFive(fieldId);
            case 5 :
                return onChangeLayoutSettingSectionSix(fieldId);
            case 6 :
                return onChangeLayoutSettingSectionSeven(fieldId);
            case 7 :
                return onChangeLayoutSettingSectionEight(fieldId);
            case 8 :
                return onChangeLayoutSettingSectionNine(fieldId);
            default :
                return false;
        }
    }
    /**
     * Same pattern in all eight handlers: OR one bit in under the lock and return true, so the
     * library requests a rebind.
     */
    public final boolean onChangeLayoutSettingSectionTwo(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLayoutSettingSectionThree(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLayoutSettingSectionFour(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLayoutSettingSectionFive(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLayoutSettingSectionSix(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLayoutSettingSectionSeven(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLayoutSettingSectionEight(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLayoutSettingSectionNine(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x800 is set only by invalidateAll, so the listeners and section titles are applied on a
        // full invalidation and left alone on other changes.
        if ((dirtyFlags & 0x800L) != 0) {
            this.headerImage.setOnClickListener(mCallback15);
            // Each section gets its title from a fixed string resource, resolved through the root
            // view's resources at bind time.
            this.layoutSettingSectionOne.setText(getRoot().getResources().getString(2132018079));
            this.layoutSettingSectionTwo.setText(getRoot().getResources().getString(2132018093));
            this.layoutSettingSectionThree.setText(getRoot().getResources().getString(2132018066));
            this.layoutSettingSectionFour.setText(getRoot().getResources().getString(2132018083));
            this.layoutSettingSectionFive.setText(getRoot().getResources().getString(2132018100));
            this.layoutSettingSectionSix.setText(getRoot().getResources().getString(2132018104));
            this.layoutSettingSectionSeven.setText(getRoot().getResources().getString(2132018110));
            this.layoutSettingSectionEight.setText(getRoot().getResources().getString(2132018120));
            this.layoutSettingSectionNine.setText(getRoot().getResources().getString(2132018124));
            this.mboundView3.setOnClickListener(mCallback16);
        }
        // Every section runs its own pending bindings on each pass, whatever bits were set here.
        executeBindingsOn(this.layoutSettingSectionFive);
        executeBindingsOn(this.layoutSettingSectionOne);
        executeBindingsOn(this.layoutSettingSectionTwo);
        executeBindingsOn(this.layoutSettingSectionSix);
        executeBindingsOn(this.layoutSettingSectionThree);
        executeBindingsOn(this.layoutSettingSectionEight);
        executeBindingsOn(this.layoutSettingSectionSeven);
        executeBindingsOn(this.layoutSettingSectionFour);
        executeBindingsOn(this.layoutSettingSectionNine);
    }

    // source 1 is the header image, source 2 the button
    @Override
    public final void onCallbackClick(int sourceId) {
        // The handler is read fresh on each click, and a click with no handler set is dropped.
        // Source 2 calls onGeneralSettingsSaved, source 1 calls onGeneralSettingsChanged, and any
        // other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiGeneralSettingsHandler handler = mHandler;
                if (handler != null) {
                    handler.onGeneralSettingsSaved();
                }
            }
        } else {
            de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiGeneralSettingsHandler handler = mHandler;
            if (handler != null) {
                handler.onGeneralSettingsChanged();
            }
        }
    }
    // bit set of the bindings that still have to be applied
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
