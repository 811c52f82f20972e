/*
 * Turns setter calls and observable callbacks into bits of mDirtyFlags, then applies them to the
 * included pickable item in one executeBindings pass. The model supplies two observables, the
 * pending flag and an int string resource, and each read also re-registers for their changes. The
 * navigator is wrapped in one cached Function0Impl that becomes the item's click handler. Only
 * invalidateAll sets 0x20, the one bit that writes the fixed title.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Binds the language picker row: the subtitle comes from the model's language name resource, the
 * selection from the pending flag, and taps go to the navigator.
 */
public class SingapurProductSettingsLanguageBindingImpl extends SingapurProductSettingsLanguageBinding {

    /**
     * Root layout index 0 includes widget_setting_pickable_item (layout id 2131624662) into
     * binding slot 1, which the private constructor casts to WidgetSettingPickableItemBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"widget_setting_pickable_item"},
            new int[] {1},
            new int[] {2131624662});
    }
    // cached click handler bound to the current navigator
    public Function0Impl mNavigatorSettingsClickedInternal;

    /**
     * mapBindings returns two slots, the root LinearLayout and the included item's binding. They
     * are passed on in the base constructor's order: root, layout, item, component.
     */
    public SingapurProductSettingsLanguageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private SingapurProductSettingsLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (LinearLayout) bindings[0]
            , (WidgetSettingPickableItemBinding) bindings[1]
            , bindingComponent
            );
        // Clears the tag the root layout carried for mapping once it has been found.
        this.rootLayout.setTag(null);
        // Makes the included item a child binding, so its pending state and execution run with
        // this one.
        ViewDataBinding containedBinding = this.pickableItem;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // With only the init bit set, the first pass writes the title and a click handler even if
        // no model or navigator is ever set.
        invalidateAll();
    }

    /**
     * Also invalidates the included item and schedules the rebind instead of running it at once.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the init-only bit and lies inside 0x2a, 0x2c and 0x30, so a full
                // invalidate rebinds every property, including the fixed title.
                mDirtyFlags = 0x20L;
        }
        pickableItem.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this row or its included item still has unapplied changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pickableItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than the two handled, so a caller setting variables by id can
     * tell which ones this layout declares.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 153 is the binding id of the view model variable, 103 the one of the navigator
        if (153 == variableId) {
            setModel((CPSingapurProductSettingsViewModel) variable);
        }
        else if (103 == variableId) {
            setNavigator((ICPSingapurProductSettingsNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Notifies id 153 so observers of this binding see the new model; the view update itself waits
     * for the scheduled pass.
     */
    @Override
    public final void setModel(@Nullable CPSingapurProductSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 hits 0x2a and 0x2c, so selection and subtitle rebind; the click handler does not.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }
    /**
     * Bit 0x10 hits only the 0x30 mask. Example: on clean flags, 0x10 & 0x2a = 0 and 0x10 & 0x2c =
     * 0, but 0x10 & 0x30 = 0x10. So a new navigator refreshes the click handler without rereading
     * the language observables.
     */
    @Override
    public final void setNavigator(@Nullable ICPSingapurProductSettingsNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    /**
     * Routes by local slot: 0 is the included item, 1 languagePending and 2 languageNameRes,
     * matching the updateRegistration ids in executeBindings. Only fieldId 0 sets a bit and
     * returns true.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Bit 0x1 lies in none of the masks below, so this only leaves the binding pending.
            case 0 : {
                WidgetSettingPickableItemBinding changedPickableItem = (WidgetSettingPickableItemBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableBoolean changedLanguagePending = (ObservableBoolean) object;
                return onChangeModelLanguagePending(fieldId);
            }
            case 2 : {
                ObservableInt changedLanguageNameRes = (ObservableInt) object;
                return onChangeModelLanguageNameRes(fieldId);
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is in the 0x2a mask, so only the selected state is rebound.
     */
    public final boolean onChangeModelLanguagePending(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is in the 0x2c mask, so the subtitle string is looked up again.
     */
    public final boolean onChangeModelLanguageNameRes(int fieldId) {
        switch (fieldId) {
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
     * Swaps the flags out under the lock, so changes made during the pass set new bits for the
     * next one. All reads come first and all writes after, each write guarded by its read's mask.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelLanguageNameResContextGetStringModelLanguageNameRes = null;
        boolean modelLanguagePending = false;
        ObservableBoolean model_LanguagePending = null;
        Function0Impl navigatorSettingsClickedInternal0095ContainerNavigatorSettingsClickedInternal = null;
        ObservableInt model_LanguageNameRes = null;
        CPSingapurProductSettingsViewModel model = this.mModel;
        int modelLanguageNameRes = 0;
        ICPSingapurProductSettingsNavigator navigator = this.mNavigator;

        // 0x2a = languagePending (0x2) | model (0x8) | init (0x20).
        if ((dirtyFlags & 0x2aL) != 0) {

                if (model != null) {
                    // read model.languagePending
                    model_LanguagePending = model.getLanguagePending();
                }
                // Keeps slot 1 listening to the model's current pending observable; without a
                // model it tracks none and the item is bound unselected.
                updateRegistration(1, model_LanguagePending);


                if (model_LanguagePending != null) {
                    // read model.languagePending.get()
                    modelLanguagePending = model_LanguagePending.get();
                }
        }
        // 0x2c = languageNameRes (0x4) | model (0x8) | init (0x20).
        if ((dirtyFlags & 0x2cL) != 0) {

                if (model != null) {
                    // read model.languageNameRes
                    model_LanguageNameRes = model.getLanguageNameRes();
                }
                updateRegistration(2, model_LanguageNameRes);


                if (model_LanguageNameRes != null) {
                    // read model.languageNameRes.get()
                    modelLanguageNameRes = model_LanguageNameRes.get();
                }


                // Uses the observable's int value as a string resource id, resolved through the
                // root view's context.
                modelLanguageNameResContextGetStringModelLanguageNameRes = getRoot().getContext().getString(modelLanguageNameRes);
        }

        // 0x30 = navigator (0x10) | init (0x20). One Function0Impl is made on first use and kept,
        // and only its navigator field is swapped, so the item keeps the same handler object
        // across navigator changes.
        if ((dirtyFlags & 0x30L) != 0) {
                // With a null navigator the local handler stays null, so the item is given a null
                // click handler.
                if (navigator != null) {
                        navigatorSettingsClickedInternal0095ContainerNavigatorSettingsClickedInternal = mNavigatorSettingsClickedInternal;
                        if (navigatorSettingsClickedInternal0095ContainerNavigatorSettingsClickedInternal == null) {
                            navigatorSettingsClickedInternal0095ContainerNavigatorSettingsClickedInternal = new Function0Impl();
                            mNavigatorSettingsClickedInternal = navigatorSettingsClickedInternal0095ContainerNavigatorSettingsClickedInternal;
                        }
                        navigatorSettingsClickedInternal0095ContainerNavigatorSettingsClickedInternal.value = navigator;
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.pickableItem.setSelected(modelLanguagePending);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.pickableItem.setOnClick(navigatorSettingsClickedInternal0095ContainerNavigatorSettingsClickedInternal);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.pickableItem.setSubtitle(modelLanguageNameResContextGetStringModelLanguageNameRes);
        }
        // The title is fixed and is set only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.pickableItem.setTitle(getRoot().getResources().getString(2132018845));
        }
        // Runs the included item's pending bindings in this pass, so the values just set take
        // effect now.
        executeBindingsOn(this.pickableItem);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements Function0 {
        /**
         * Navigator the handler forwards to. executeBindings sets it whenever the 0x30 mask fires
         * with a navigator present.
         */
        public ICPSingapurProductSettingsNavigator value;

        /**
         * Runs as the item's click action: opens the language picker through the navigator and
         * returns null, because Function0 must return an object.
         */
        @Override
        public final Object invoke() {
            this.value.showLanguagePicker();
            return null;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pickableItem
        flag 1 (0x2L): model.languagePending
        flag 2 (0x4L): model.languageNameRes
        flag 3 (0x8L): model
        flag 4 (0x10L): navigator
        flag 5 (0x20L): null
    flag mapping end*/
}
