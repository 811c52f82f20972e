/*
 * Binds a scrolling settings screen that holds a header image and fourteen included
 * expandable-settings sections, each given a fixed string title. Construction maps nineteen view
 * slots, registers the sections as contained bindings, creates one click callback and calls
 * invalidateAll. Changes are tracked in one dirty-flag word: one bit per observed child slot, bit
 * 0x4000 for the handler setter and bit 0x8000 for a full refresh. executeBindings consumes that
 * word. It applies titles and the click listener only on a full refresh, then always lets every
 * section run its own pending bindings. Clicking the header image forwards to the overview handler
 * when one is set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback listener interface lets the click callback built in the constructor
 * report back through onCallbackClick.
 */
public class FragmentConnectedProductsDti4ProductSettingsBindingImpl extends FragmentConnectedProductsDti4ProductSettingsBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    /**
     * Describes nineteen binding slots; slot 1, the inner ConstraintLayout, includes the fourteen
     * expandable-settings layouts that fill slots 3 to 16.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Extra views found by id are mapped to slots 17 and 18, after the included sections.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The three arrays run in parallel: the n-th layout name, slot index and layout resource
        // describe the same include, so they must keep equal length and matching order.
        sIncludes.setIncludes(
            1,
            new String[] {"expandable_settings","expandable_settings","expandable_settings","expandable_settings","expandable_settings","expandable_settings","expandable_settings","expandable_settings","expandable_settings","expandable_settings","expandable_settings","expandable_settings","expandable_settings","expandable_settings"},
            new int[] {3,4,5,6,7,8,9,10,11,12,13,14,15,16},
            new int[] {de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings,de.melledor.spo.hunting.R.layout.expandable_settings});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.headerTextView, 17);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.settingsContainer, 18);
    }
    // listeners
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view and fills a 19-element array by slot index, which the
     * private constructor then unpacks.
     */
    public FragmentConnectedProductsDti4ProductSettingsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsDti4ProductSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over positionally, so this index order (bindings[12] first among the
        // sections, bindings[3] fifth) must follow the superclass parameter order rather than the
        // section numbers.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[12]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[7]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[16]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[11]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[3]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[5]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[6]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[4]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[14]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[9]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[10]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[8]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[15]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[13]
            , (android.widget.ScrollView) bindings[0]
            );
        // mark this binding as the containing binding of each included layout
        if (this.section1 != null) {
            // Registering each section as contained routes a rebind requested by that section
            // through this binding; the null checks skip any section the mapped layout lacks.
            setContainedBinding(this.section1);
        }
        if (this.section10 != null) {
            setContainedBinding(this.section10);
        }
        if (this.section11 != null) {
            setContainedBinding(this.section11);
        }
        if (this.section12 != null) {
            setContainedBinding(this.section12);
        }
        if (this.section13 != null) {
            setContainedBinding(this.section13);
        }
        if (this.section14 != null) {
            setContainedBinding(this.section14);
        }
        if (this.section2 != null) {
            setContainedBinding(this.section2);
        }
        if (this.section3 != null) {
            setContainedBinding(this.section3);
        }
        if (this.section4 != null) {
            setContainedBinding(this.section4);
        }
        if (this.section5 != null) {
            setContainedBinding(this.section5);
        }
        if (this.section6 != null) {
            setContainedBinding(this.section6);
        }
        if (this.section7 != null) {
            setContainedBinding(this.section7);
        }
        if (this.section8 != null) {
            setContainedBinding(this.section8);
        }
        if (this.section9 != null) {
            setContainedBinding(this.section9);
        }
        // Clearing these tags removes the markers mapBindings used to find the views, so no stale
        // values stay on them.
        this.headerImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.scrollView.setTag(null);
        // Storing this binding on the root under a fixed tag key lets it be looked up again from
        // the root view.
        root.setTag(2131427809, this);
        // listeners
        mCallback1 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones initial flag word with only the full-refresh bit and
        // schedules the first bind; mCallback1 must already exist, because that first
        // executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any per-slot bits, since a full refresh covers
                // them; for example a word of 0x4002 becomes 0x8000.
                mDirtyFlags = 0x8000L;
        }
        // Each section is invalidated as well, so its own next bind reapplies everything instead
        // of only its changed fields.
        section5.invalidateAll();
        section8.invalidateAll();
        section6.invalidateAll();
        section7.invalidateAll();
        section2.invalidateAll();
        section12.invalidateAll();
        section10.invalidateAll();
        section11.invalidateAll();
        section4.invalidateAll();
        section1.invalidateAll();
        section14.invalidateAll();
        section9.invalidateAll();
        section13.invalidateAll();
        section3.invalidateAll();
        // Schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked first under the lock, then each section in turn, returning at the
        // first pending one; false comes back only when this word is zero and every section is
        // clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (section5.hasPendingBindings()) {
            return true;
        }
        if (section8.hasPendingBindings()) {
            return true;
        }
        if (section6.hasPendingBindings()) {
            return true;
        }
        if (section7.hasPendingBindings()) {
            return true;
        }
        if (section2.hasPendingBindings()) {
            return true;
        }
        if (section12.hasPendingBindings()) {
            return true;
        }
        if (section10.hasPendingBindings()) {
            return true;
        }
        if (section11.hasPendingBindings()) {
            return true;
        }
        if (section4.hasPendingBindings()) {
            return true;
        }
        if (section1.hasPendingBindings()) {
            return true;
        }
        if (section14.hasPendingBindings()) {
            return true;
        }
        if (section9.hasPendingBindings()) {
            return true;
        }
        if (section13.hasPendingBindings()) {
            return true;
        }
        if (section3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 through 13 each own one bit, 1 shifted left by the id, so id 4 sets
        // 0x10 through onChangeExpandableSettings4. Only a whole-object change notified as BR._all
        // marks the slot and returns true; any other field id, or an id outside 0 to 13, returns
        // false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == de.melledor.spo.hunting.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeExpandableSettings1(fieldId);
            case 2 :
                return onChangeExpandableSettings2(fieldId);
            case 3 :
                return onChangeExpandableSettings3(fieldId);
            case 4 :
                return onChangeExpandableSettings4(fieldId);
            case 5 :
                return onChangeExpandableSettings5(fieldId);
            case 6 :
                return onChangeExpandableSettings6(fieldId);
            case 7 :
                return onChangeExpandableSettings7(fieldId);
            case 8 :
                return onChangeExpandableSettings8(fieldId);
            case 9 :
                return onChangeExpandableSettings9(fieldId);
            case 10 :
                return onChangeExpandableSettings10(fieldId);
            case 11 :
                return onChangeExpandableSettings11(fieldId);
            case 12 :
                return onChangeExpandableSettings12(fieldId);
            case 13 :
                return onChangeExpandableSettings13(fieldId);
        }
        return false;
    }
    /**
     * The thirteen handlers below share one pattern: only a whole-object change sets this slot's
     * bit, here 0x2 for local field 1.
     */
    public final boolean onChangeExpandableSettings1(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandableSettings2(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandableSettings3(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandableSettings4(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandableSettings5(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandableSettings6(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandableSettings7(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandableSettings8(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandableSettings9(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandableSettings10(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandableSettings11(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandableSettings12(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The highest child bit, 0x2000, belongs to local field 13; bits 0x4000 and 0x8000 above it
     * are reserved for the handler setter and the full refresh.
     */
    public final boolean onChangeExpandableSettings13(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The word is copied and cleared under the lock, so a change made while binding sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit applies titles and the listener; child-slot bits or the
        // handler bit 0x4000 alone lead straight to the per-section pass below.
        if ((dirtyFlags & 0x8000L) != 0) {

                // The callback reads the handler at click time, so attaching it once is enough
                // even when the handler is replaced later.
                this.headerImage.setOnClickListener(mCallback1);
                // Each section takes its title from one of fourteen consecutive string resources,
                // with section1 on the lowest id and section14 on the highest.
                this.section1.setText(getRoot().getResources().getString(2132018838));
                this.section2.setText(getRoot().getResources().getString(2132018839));
                this.section3.setText(getRoot().getResources().getString(2132018840));
                this.section4.setText(getRoot().getResources().getString(2132018841));
                this.section5.setText(getRoot().getResources().getString(2132018842));
                this.section6.setText(getRoot().getResources().getString(2132018843));
                this.section7.setText(getRoot().getResources().getString(2132018844));
                this.section8.setText(getRoot().getResources().getString(2132018845));
                this.section9.setText(getRoot().getResources().getString(2132018846));
                this.section10.setText(getRoot().getResources().getString(2132018847));
                this.section11.setText(getRoot().getResources().getString(2132018848));
                this.section12.setText(getRoot().getResources().getString(2132018849));
                this.section13.setText(getRoot().getResources().getString(2132018850));
                this.section14.setText(getRoot().getResources().getString(2132018851));
        }
        // Every section runs its pending bindings on each pass, whatever this binding's own flags
        // held.
        executeBindingsOn(section5);
        executeBindingsOn(section8);
        executeBindingsOn(section6);
        executeBindingsOn(section7);
        executeBindingsOn(section2);
        executeBindingsOn(section12);
        executeBindingsOn(section10);
        executeBindingsOn(section11);
        executeBindingsOn(section4);
        executeBindingsOn(section1);
        executeBindingsOn(section14);
        executeBindingsOn(section9);
        executeBindingsOn(section13);
        executeBindingsOn(section3);
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int callbackArg_0) {
        // localize variables for thread safety
        // overviewHandler != null
        boolean overviewHandlerJavaLangObjectNull = false;
        // overviewHandler
        de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurProductSettingsOverviewHandler overviewHandler = mOverviewHandler;


        // Because the handler was read into a local once, the null check and the call see the same
        // reference even if setOverviewHandler runs in between. With no handler set, the click
        // does nothing. The callback id argument goes unused, since mCallback1 is the only
        // callback.
        overviewHandlerJavaLangObjectNull = (overviewHandler) != (null);
        if (overviewHandlerJavaLangObjectNull) {




            overviewHandler.onProductSettingsChanged();
        }
    }
    // Setter for overviewHandler
        @Override
        public final void setOverviewHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurProductSettingsOverviewHandler OverviewHandler) {
            // After storing the handler it sets bit 0x4000, reports the change under id 42 and
            // schedules a rebind; the click path picks up the new value directly.
            mOverviewHandler = OverviewHandler;
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 42 is accepted and routed to setOverviewHandler; any other id returns
        // false and leaves state untouched. A value of the wrong type for id 42 fails the cast
        // with ClassCastException.
        boolean variableSet = true;
            if (42 == variableId) {
                setOverviewHandler((de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurProductSettingsOverviewHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
