/*
 * Binds a layout containing a save button, a list and an included dotted-separator layout to a
 * CPDelhiSaveConfigurationViewModel, and watches only its loading ObservableBoolean. A new view
 * model or a loading change sets a dirty bit and requests a rebind. executeBindings then picks one
 * of two background drawables for saveButton and sets the button's enabled state from the loading
 * value. The included separator has its own binding, which this one holds as a child:
 * invalidation, pending checks and each bind pass are forwarded to it.
 */
package de.melledor.spo.hunting.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiSaveConfigurationViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public class DialogDelhiGeneralSettingsSaveAsProfileBindingImpl extends DialogDelhiGeneralSettingsSaveAsProfileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 2 (separatorContainer) contains the separator_dotted layout, and that
        // layout's binding goes into slot 3 of the mapped array.
        sIncludes.setIncludes(2, new String[]{"separator_dotted"}, new int[]{3}, new int[]{2131624579});
        sViewsWithIds = new SparseIntArray();
        // Two more views are mapped by id to slots 4 and 5, which become profileList and
        // secondaryButton.
        sViewsWithIds.put(2131428503, 4);
        sViewsWithIds.put(2131428240, 5);
    }
    // Dirty flags: 0x1 loading, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    public final SeparatorDottedBinding mboundView1;

    public DialogDelhiGeneralSettingsSaveAsProfileBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogDelhiGeneralSettingsSaveAsProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[2]
            , (Button) bindings[5]
            , (Button) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.separatorContainer.setTag(null);
        this.saveButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Registers the included layout's binding as a child so it is bound together with this
        // one.
        this.mboundView1 = (SeparatorDottedBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPDelhiSaveConfigurationViewModel viewModel = mViewModel;
        boolean viewModelLoading = false;
        ObservableBoolean viewModelLoading1 = null;
        Drawable saveButtonBackground = null;
        // 0x7 covers loading, viewModel and full rebind, so any recorded change re-reads the flag
        // and resolves the drawable again.
        long rebindFlags = dirtyFlags & 0x7L;

        if (rebindFlags != 0) {
            if (viewModel != null) {
                viewModelLoading1 = viewModel.getLoading();
            }
            updateRegistration(0, viewModelLoading1);
            if (viewModelLoading1 != null) {
                // With no view model or no loading field, the value stays false.
                viewModelLoading = viewModelLoading1.get();
            }
            boolean viewModelLoadingN = !viewModelLoading;
            if (rebindFlags != 0) {
                dirtyFlags |= viewModelLoadingN ? 0x10L : 0x8L;
            }
            Context context;
            int drawableRes;
            // Example: loading false selects the first drawable resource and loading true selects
            // the second; both are resolved against the button's own context.
            if (viewModelLoadingN) {
                context = this.saveButton.getContext();
                drawableRes = 2131231818;
            } else {
                context = this.saveButton.getContext();
                drawableRes = 2131231819;
            }
            saveButtonBackground = AppCompatResources.getDrawable(context, drawableRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.saveButton.setBackground(saveButtonBackground);
            this.saveButton.setEnabled(viewModelLoading);
        }
        // Runs the included separator's pending bindings after this layout's own views are
        // updated.
        executeBindingsOn(mboundView1);
    }

    // Marks the loading flag dirty when the observed boolean changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the loading observable, is watched; any other slot, or a field id other
        // than 0, leaves the flags untouched and returns false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // 153 is the only variable id accepted, and it is routed to setViewModel; other ids return
        // false.
        if (153 == variableId) {
            setViewModel((CPDelhiSaveConfigurationViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPDelhiSaveConfigurationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass reads loading from the new model
            // and registers the listener on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the included separator also counts, so callers waiting on this binding
        // wait for both layouts.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with only the full-rebind bit, then invalidates the child so
            // both layouts are bound again.
            mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }
}
