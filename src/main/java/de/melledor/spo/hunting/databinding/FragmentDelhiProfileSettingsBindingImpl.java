/*
 * Binds the Delhi profile settings screen: it fills nine included expandable-settings blocks with
 * fixed strings, shows the settings view model's profileName in editText, and forwards clicks on
 * the button in slot 3 to the handler's onProfileSettingsSaved. Views are mapped once into fifteen
 * slots, nine of them includes that this binding invalidates, checks and executes in one fixed
 * order. Setters and observed changes each raise a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits; the profile name is updated for bits 0x1, 0x1000 and
 * 0x2000, and the strings and listener are set only on bit 0x2000.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the callback object pass clicks to onCallbackClick
 * together with its source id.
 */
public class FragmentDelhiProfileSettingsBindingImpl extends FragmentDelhiProfileSettingsBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the ScrollView root, 1 is the LinearLayout holding the nine includes
        // in slots 4 to 12, 2 is the EditText, 3 is the button, and 13 and 14 are views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            1, new String[] {"expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings", "expandable_settings"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings, R.layout.expandable_settings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_title_text, 13);
        sViewsWithIds.put(R.id.reset_to_factory_defaults_text, 14);
    }
    // views
    @NonNull
    public final android.widget.Button mboundView3;
    // listeners
    @Nullable
    public final OnClickListener mCallback1;

    public FragmentDelhiProfileSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills all fifteen slots in one walk of the tree, and the private constructor
        // then casts each slot by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDelhiProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Includes are handed up out of layout order: slot 4, the first include, becomes
        // expandableSettings4 and slot 5 becomes expandableSettings0; for fields 0 to 8 the slots
        // are 5, 6, 8, 11, 4, 7, 10, 9, 12.
        super(bindingComponent, root
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[5]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[6]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[8]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[11]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[4]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[7]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[10]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[9]
            , (de.melledor.spo.hunting.databinding.ExpandableSettingsBinding) bindings[12]
            , (android.widget.EditText) bindings[2]
            );
        // Each include is registered as contained, so its rebinding runs through this binding.
        if (expandableSettings0 != null) {
            setContainedBinding(expandableSettings0);
        }
        if (expandableSettings1 != null) {
            setContainedBinding(expandableSettings1);
        }
        if (expandableSettings2 != null) {
            setContainedBinding(expandableSettings2);
        }
        if (expandableSettings3 != null) {
            setContainedBinding(expandableSettings3);
        }
        if (expandableSettings4 != null) {
            setContainedBinding(expandableSettings4);
        }
        if (expandableSettings5 != null) {
            setContainedBinding(expandableSettings5);
        }
        if (expandableSettings6 != null) {
            setContainedBinding(expandableSettings6);
        }
        if (expandableSettings7 != null) {
            setContainedBinding(expandableSettings7);
        }
        if (expandableSettings8 != null) {
            setContainedBinding(expandableSettings8);
        }
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // The button is kept in a field because executeBindings attaches mCallback1 to it.
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.editText.setTag(null);
        // tags the root view with this binding
        root.setTag(2131427809, this);
        // This one callback, with source id 1, serves the button; it has to exist before
        // executeBindings attaches it in the first pass.
        this.mCallback1 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the full-invalidation bit; it triggers the string and listener setup
                // and, because it lies inside mask 0x3001, the profile name binding too.
                mDirtyFlags = 0x2000L;
        }
        // Includes are invalidated in slot order 4 to 12, which by field name reads 4, 0, 1, 5, 2,
        // 7, 6, 3, 8; hasPendingBindings and executeBindings use the same order.
        expandableSettings4.invalidateAll();
        expandableSettings0.invalidateAll();
        expandableSettings1.invalidateAll();
        expandableSettings5.invalidateAll();
        expandableSettings2.invalidateAll();
        expandableSettings7.invalidateAll();
        expandableSettings6.invalidateAll();
        expandableSettings3.invalidateAll();
        expandableSettings8.invalidateAll();
        requestRebind();
    }

    /**
     * @return true iff any field was set to dirty due to a data-binding expression.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit counts; otherwise each include is asked in turn, and the first pending
            // one ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (expandableSettings4.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings0.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings1.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings5.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings2.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings7.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings6.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings3.hasPendingBindings()) {
            return true;
        }
        if (expandableSettings8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each onExpandableSettingsN handles only property id 0 and sets bit 1 << N, from 0x2 for N=1
     * up to 0x200 for N=9. These bits fall outside masks 0x3001 and 0x2000, so they change no view
     * in executeBindings.
     */
    public final boolean onExpandableSettings1(int Index) {
        switch (Index) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onExpandableSettings3(int Index) {
        switch (Index) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onExpandableSettings5(int Index) {
        switch (Index) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onExpandableSettings4(int Index) {
        switch (Index) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onExpandableSettings6(int Index) {
        switch (Index) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onExpandableSettings8(int Index) {
        switch (Index) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onExpandableSettings7(int Index) {
        switch (Index) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onExpandableSettings2(int Index) {
        switch (Index) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 9 maps to bit 0x200, the highest of the nine include bits.
     */
    public final boolean onExpandableSettings9(int Index) {
        switch (Index) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    // local field 0: settingsViewModel.profileName, 1 to 9: the included expandable settings
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot dispatches to the handler with the matching number; a slot not listed returns
        // false, so no rebind is requested.
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the profileName observable registered in executeBindings; property id 0
            // sets bit 0x1, which lies inside mask 0x3001, so the text field is refreshed.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            return onExpandableSettings1(fieldId);
        case 2 :
            return onExpandableSettings2(fieldId);
        case 3 :
            return onExpandableSettings3(fieldId);
        case 4 :
            return onExpandableSettings4(fieldId);
        case 5 :
            return onExpandableSettings5(fieldId);
        case 6 :
            return onExpandableSettings6(fieldId);
        case 7 :
            return onExpandableSettings7(fieldId);
        case 8 :
            return onExpandableSettings8(fieldId);
        case 9 :
            return onExpandableSettings9(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 42 goes to setHandler and id 153 to setSettingsViewModel; any other id not handled
        // below returns false.
        boolean variableSet = true;
        if (101 == variableId) {
            // accepted, but not used by any binding expression
        }
        else if (42 == variableId) {
            setHandler((de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiProfileSettingsHandler) variable);
        }
        else if (153 == variableId) {
            setSettingsViewModel((de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSettingsViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            // Bit 0x1000 lies inside mask 0x3001, so the next pass rereads profileName from the
            // new model and moves the slot 0 registration to its field.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiProfileSettingsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x800 is in neither mask because the handler is read at click time in
            // onCallbackClick; a new handler therefore takes effect on the next click without any
            // view update.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; bits raised while this pass runs stay set
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel settingsViewModel = mSettingsViewModel;
        // settingsViewModel.profileName
        androidx.databinding.ObservableField<java.lang.String> settingsViewModelProfileName = null;
        // settingsViewModel.profileName.get()
        java.lang.String settingsViewModelProfileNameGet = null;


        // 0x3001 combines 0x1 (profileName value changed), 0x1000 (model set) and 0x2000 (full
        // invalidation); e.g. a handler change alone gives 0x800 & 0x3001 = 0, so the text is left
        // untouched.
        if ((dirtyFlags & 0x3001L) != 0) {


                if (settingsViewModel != null) {
                    // read settingsViewModel.profileName
                    settingsViewModelProfileName = settingsViewModel.getProfileName();
                }
            // This runs with null too, so a replaced or cleared model stops being observed; while
            // a field is registered, its changes arrive as onFieldChange(0, ..., 0).
            updateRegistration(0, settingsViewModelProfileName);


            // A null model or a null profileName field leaves the text null.
            if (settingsViewModelProfileName != null) {
                // read settingsViewModel.profileName.get()
                settingsViewModelProfileNameGet = settingsViewModelProfileName.get();
            }
        }
        // set up only after a full invalidation
        if ((dirtyFlags & 0x2000L) != 0) {

            // None of these strings depends on a variable, so they sit outside the 0x3001 block.
            this.expandableSettings0.setText(getRoot().getResources().getString(2132018079));
            this.expandableSettings1.setText(getRoot().getResources().getString(2132018093));
            this.expandableSettings2.setText(getRoot().getResources().getString(2132018066));
            this.expandableSettings3.setText(getRoot().getResources().getString(2132018083));
            this.expandableSettings4.setText(getRoot().getResources().getString(2132018100));
            this.expandableSettings5.setText(getRoot().getResources().getString(2132018104));
            this.expandableSettings6.setText(getRoot().getResources().getString(2132018110));
            this.expandableSettings7.setText(getRoot().getResources().getString(2132018120));
            this.expandableSettings8.setText(getRoot().getResources().getString(2132018124));
            // The listener is attached once here, and clicks then reach onCallbackClick with
            // source id 1.
            this.mboundView3.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, instead
            // of always resetting the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, settingsViewModelProfileNameGet);
        }
        // Includes are executed after this binding's own views, in the same slot order used by
        // invalidateAll.
        executeBindingsOn(expandableSettings4);
        executeBindingsOn(expandableSettings0);
        executeBindingsOn(expandableSettings1);
        executeBindingsOn(expandableSettings5);
        executeBindingsOn(expandableSettings2);
        executeBindingsOn(expandableSettings7);
        executeBindingsOn(expandableSettings6);
        executeBindingsOn(expandableSettings3);
        executeBindingsOn(expandableSettings8);
    }
    @Override
    public final void onCallbackClick(int sourceId) {
        // handler
        de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiProfileSettingsHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onProfileSettingsSaved();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
