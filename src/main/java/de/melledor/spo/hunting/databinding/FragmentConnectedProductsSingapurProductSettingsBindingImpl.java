/*
 * Binds a settings layout whose root is a ScrollView holding a ConstraintLayout with a clickable
 * image and fourteen included expandable_settings sections. The static tables tell mapBindings
 * where to put each view and include in a 19-slot array, which the constructor casts, hands to the
 * superclass and then fully invalidates. Dirty bits in mDirtyFlags record pending work:
 * invalidateAll, setHandler and the onChange methods set bits under the instance lock, and
 * executeBindings consumes them. Texts and the click listener are applied only when the
 * invalidate-all bit is set, and each section's own bindings then run. A click on the image goes
 * through mCallback1 to onCallbackClick, which calls whatever handler is set at that moment.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurProductSettingsOverviewHandler;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the listener built in the constructor can call back into
 * onCallbackClick with its source id.
 */
public class FragmentConnectedProductsSingapurProductSettingsBindingImpl extends FragmentConnectedProductsSingapurProductSettingsBinding  implements OnClickListener.Listener {

    /**
     * Slot 1, the ConstraintLayout, receives fourteen includes of the same expandable_settings
     * layout, placed in slots 3 through 16. The 19 here must match the slot count passed to
     * mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
            1, new String[] {"expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
            new int[] {de.melledor.spo.hunting.R.layout.expandable_settings, de.melledor.spo.hunting.R.layout.expandable_settings,
                    de.melledor.spo.hunting.R.layout.expandable_settings, de.melledor.spo.hunting.R.layout.expandable_settings,
                    de.melledor.spo.hunting.R.layout.expandable_settings, de.melledor.spo.hunting.R.layout.expandable_settings,
                    de.melledor.spo.hunting.R.layout.expandable_settings, de.melledor.spo.hunting.R.layout.expandable_settings,
                    de.melledor.spo.hunting.R.layout.expandable_settings, de.melledor.spo.hunting.R.layout.expandable_settings,
                    de.melledor.spo.hunting.R.layout.expandable_settings, de.melledor.spo.hunting.R.layout.expandable_settings,
                    de.melledor.spo.hunting.R.layout.expandable_settings, de.melledor.spo.hunting.R.layout.expandable_settings});
        // These views are found by resource id rather than by tag.
        // imageView_SingapurProductSettings_SingapurLogo goes to slot 17 and
        // textView_SingapurProductSettings_UserManual to slot 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.imageView_SingapurProductSettings_SingapurLogo, 17);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.textView_SingapurProductSettings_UserManual, 18);
    }
    /**
     * Created once in the constructor with source id 1, so every click on imageView arrives in
     * onCallbackClick.
     */
    @Nullable
    public final OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root and fills a 19-slot array from the two static tables.
     * The private constructor then casts those slots into typed fields.
     */
    public FragmentConnectedProductsSingapurProductSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsSingapurProductSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ScrollView, slot 2 the clickable ImageView and slots 3 to 16 the
        // section includes. Because all fourteen includes share the type
        // ExpandableSettingsBinding, the casts cannot catch two slots passed in the wrong order.
        // That order must match the superclass parameter list exactly.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ExpandableSettingsBinding) bindings[12]
            , (ExpandableSettingsBinding) bindings[7]
            , (ExpandableSettingsBinding) bindings[16]
            , (ExpandableSettingsBinding) bindings[11]
            , (ExpandableSettingsBinding) bindings[3]
            , (ExpandableSettingsBinding) bindings[5]
            , (ExpandableSettingsBinding) bindings[6]
            , (ExpandableSettingsBinding) bindings[4]
            , (ExpandableSettingsBinding) bindings[14]
            , (ExpandableSettingsBinding) bindings[9]
            , (ExpandableSettingsBinding) bindings[10]
            , (ExpandableSettingsBinding) bindings[8]
            , (ExpandableSettingsBinding) bindings[15]
            , (ExpandableSettingsBinding) bindings[13]
            , (ScrollView) bindings[0]
            );
        // Clearing the tag that mapBindings used to locate this view stops it from being treated
        // as still pending mapping.
        this.imageView.setTag(null);
        // Registering each include as contained routes its rebind requests through this parent
        // binding.
        setContainedBinding(this.expandableSettings1);
        setContainedBinding(this.expandableSettings2);
        setContainedBinding(this.expandableSettings3);
        setContainedBinding(this.expandableSettings4);
        setContainedBinding(this.expandableSettings5);
        setContainedBinding(this.expandableSettings6);
        setContainedBinding(this.expandableSettings7);
        setContainedBinding(this.expandableSettings8);
        setContainedBinding(this.expandableSettings9);
        setContainedBinding(this.expandableSettings10);
        setContainedBinding(this.expandableSettings11);
        setContainedBinding(this.expandableSettings12);
        setContainedBinding(this.expandableSettings13);
        setContainedBinding(this.expandableSettings14);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from the view itself.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Leaves only the invalidate-all bit set, replacing the all-ones initial value of
        // mDirtyFlags, so the first executeBindings pass applies the texts and the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The value is assigned rather than ORed, so any single bits are dropped. That loses
        // nothing, because executeBindings acts on no bit other than 0x8000.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Every include is invalidated as well, so each one reapplies its own bindings when
        // executeBindingsOn runs it.
        expandableSettings5.invalidateAll();
        expandableSettings8.invalidateAll();
        expandableSettings6.invalidateAll();
        expandableSettings7.invalidateAll();
        expandableSettings2.invalidateAll();
        expandableSettings12.invalidateAll();
        expandableSettings10.invalidateAll();
        expandableSettings11.invalidateAll();
        expandableSettings4.invalidateAll();
        expandableSettings1.invalidateAll();
        expandableSettings14.invalidateAll();
        expandableSettings9.invalidateAll();
        expandableSettings13.invalidateAll();
        expandableSettings3.invalidateAll();
        // Schedules a later executeBindings pass instead of binding immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then each include in turn, and
        // returns true at the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (expandableSettings5.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings8.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings6.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings7.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings2.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings12.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings10.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings11.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings4.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings1.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings14.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings9.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings13.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 13 each map to the dirty bit with the same index. For example,
        // localFieldId 3 sets 1 << 3 = 0x8. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                // subCircumferenceBelt
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeSubDisplay(fieldId);
            case 2 :
                return onChangeSubEnvironmentTemperature(fieldId);
            case 3 :
                return onChangeSubInfraredExternally(fieldId);
            case 4 :
                return onChangeSubNightExternally(fieldId);
            case 5 :
                return onChangeSubNightInternally(fieldId);
            case 6 :
                return onChangeSubEvaluationAssistant(fieldId);
            case 7 :
                return onChangeSubInfraredInternal(fieldId);
            case 8 :
                return onChangeSubLiveImageInternal(fieldId);
            case 9 :
                return onChangeSubLiveImageExternally(fieldId);
            case 10 :
                return onChangeSubMeasuringAccuracy(fieldId);
            case 11 :
                return onChangeSubLocalization(fieldId);
            case 12 :
                return onChangeSubMeasuringDelay(fieldId);
            case 13 :
                return onChangeSubMeasuringScope(fieldId);
        }
        return false;
    }
    /**
     * Every onChangeSub method below follows this pattern: it sets only its own bit, only for
     * BR._all, and returns true so a rebind is scheduled.
     */
    public final boolean onChangeSubDisplay(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubEnvironmentTemperature(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubInfraredExternally(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubNightExternally(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubNightInternally(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubEvaluationAssistant(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubInfraredInternal(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubLiveImageInternal(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubLiveImageExternally(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubMeasuringAccuracy(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubLocalization(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubMeasuringDelay(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubMeasuringScope(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4000, but executeBindings applies views only under 0x8000. The handler is instead
     * read at click time in onCallbackClick, so a new handler takes effect on the next click.
     */
    @Override
    public final void setHandler(@Nullable CPSingapurProductSettingsOverviewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // 42 is the handler variable id, the same one setVariable checks, so observers of this
        // binding's handler property are notified.
        notifyPropertyChanged(42);
        requestRebind();
    }
    /**
     * Returns false for any id other than 42, so a caller can tell the variable does not belong to
     * this layout. A value of the wrong type for id 42 fails the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42: handler
        if (42 == variableId) {
            setHandler((CPSingapurProductSettingsOverviewHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared together under the lock, so bits set while binding is
        // running survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the flags are 0x8000, so 0x8000 & 0x8000 is nonzero and this
        // block runs. After a later setHandler only 0x4000 is set, and 0x4000 & 0x8000 is 0, so
        // the texts and listener are not reapplied.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            // texts of the included settings sections
            this.expandableSettings1.setText(getRoot().getResources().getString(2132018838));
            this.expandableSettings2.setText(getRoot().getResources().getString(2132018839));
            this.expandableSettings3.setText(getRoot().getResources().getString(2132018840));
            this.expandableSettings4.setText(getRoot().getResources().getString(2132018841));
            this.expandableSettings5.setText(getRoot().getResources().getString(2132018842));
            this.expandableSettings6.setText(getRoot().getResources().getString(2132018843));
            this.expandableSettings7.setText(getRoot().getResources().getString(2132018844));
            this.expandableSettings8.setText(getRoot().getResources().getString(2132018845));
            this.expandableSettings9.setText(getRoot().getResources().getString(2132018846));
            this.expandableSettings10.setText(getRoot().getResources().getString(2132018847));
            this.expandableSettings11.setText(getRoot().getResources().getString(2132018848));
            this.expandableSettings12.setText(getRoot().getResources().getString(2132018849));
            this.expandableSettings13.setText(getRoot().getResources().getString(2132018850));
            this.expandableSettings14.setText(getRoot().getResources().getString(2132018851));
        }
        // The includes run on every pass whatever this binding's flags are, so pending work inside
        // a section is flushed together with the parent.
        executeBindingsOn(expandableSettings5);
        executeBindingsOn(expandableSettings8);
        executeBindingsOn(expandableSettings6);
        executeBindingsOn(expandableSettings7);
        executeBindingsOn(expandableSettings2);
        executeBindingsOn(expandableSettings12);
        executeBindingsOn(expandableSettings10);
        executeBindingsOn(expandableSettings11);
        executeBindingsOn(expandableSettings4);
        executeBindingsOn(expandableSettings1);
        executeBindingsOn(expandableSettings14);
        executeBindingsOn(expandableSettings9);
        executeBindingsOn(expandableSettings13);
        executeBindingsOn(expandableSettings3);
    }
    /**
     * sourceId is not checked because mCallback1 is the only listener feeding this method.
     * mHandler is copied to a local once so the null check and the call see the same reference. A
     * click with no handler set does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId) {
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            // handler
            CPSingapurProductSettingsOverviewHandler handler = mHandler;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                handler.onProductSettingsChanged();
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subCircumferenceBelt
        flag 1 (0x2L): subDisplay
        flag 2 (0x4L): subEnvironmentTemperature
        flag 3 (0x8L): subInfraredExternally
        flag 4 (0x10L): subNightExternally
        flag 5 (0x20L): subNightInternally
        flag 6 (0x40L): subEvaluationAssistant
        flag 7 (0x80L): subInfraredInternal
        flag 8 (0x100L): subLiveImageInternal
        flag 9 (0x200L): subLiveImageExternally
        flag 10 (0x400L): subMeasuringAccuracy
        flag 11 (0x800L): subLocalization
        flag 12 (0x1000L): subMeasuringDelay
        flag 13 (0x2000L): subMeasuringScope
        flag 14 (0x4000L): handler
        flag 15 (0x8000L): invalidate all
    flag mapping end*/
}
