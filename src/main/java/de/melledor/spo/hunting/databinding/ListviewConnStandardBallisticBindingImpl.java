/*
 * Binds a CPBallisticsStandardCellViewModel to a cell with two texts, a selection icon and an
 * included dotted separator. setViewModel sets bit 0x4. executeBindings then reads the model's
 * select command and index field (observed in slot 0) and its selected field (slot 1),
 * re-registering both observers on each pass that reads them. From these it sets the texts, the
 * click commands and the icon drawable. The separator's binding is invalidated, checked and
 * executed together with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.connectivity.binding.CPBindingAdapterKt;
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPBallisticsStandardCellViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

public class ListviewConnStandardBallisticBindingImpl extends ListviewConnStandardBallisticBinding {

    /**
     * Records that the root, at index 0, includes the separator layout at slot 4 of six.
     * sViewsWithIds lets mapBindings also place one view found by its id at index 5.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"separator_dotted"},
            new int[] {4},
            new int[] {2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428249, 5);
    }
    // views
    @Nullable
    public final SeparatorDottedBinding mboundView4;

    /**
     * Maps six slots using the include and id tables, then hands the array to the private
     * constructor.
     */
    public ListviewConnStandardBallisticBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 4 holds the separator's own binding object rather than a view, and it is linked as a
     * contained binding only when present.
     */
    private ListviewConnStandardBallisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.mboundView4 = (SeparatorDottedBinding) bindings[4];
        if (this.mboundView4 != null) {
            // the included separator binding is contained in this one
            setContainedBinding(this.mboundView4);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        // the root view keeps a reference to this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    /**
     * Resets the flags to the init bit 0x8, which masks 0xf, 0xd and 0xe all contain. It also
     * invalidates the separator, so both rebind in full together.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((CPBallisticsStandardCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPBallisticsStandardCellViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelSelected(fieldId);
        }
        // viewModel.position changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }
    /**
     * Sets bit 0x2, which only the icon group (0xe) checks, so a selection change does not touch
     * the texts or the commands.
     */
    public final boolean onChangeViewModelSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPBallisticsStandardCellViewModel viewModel = mViewModel;
        Integer viewModelPositionBoxed = null;
        PromiseCommand viewModelToggleCommand = null;
        Drawable viewModelSelectedDrawable = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Integer> viewModelPosition = null;
                if (viewModel != null) {
                    // read viewModel.selectCommand
                    viewModelToggleCommand = viewModel.getSelectCommand();
                    // read viewModel.position
                    viewModelPosition = viewModel.getIndex();
                }
                // Called even with null, so a null model stops observation of the previous index
                // field.
                updateRegistration(0, viewModelPosition);
                if (viewModelPosition != null) {
                    // read viewModel.position.get()
                    viewModelPositionBoxed = (Integer) viewModelPosition.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> viewModelSelected = null;
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                updateRegistration(1, viewModelSelected);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.get())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = ViewDataBinding.safeUnbox(viewModelSelected != null ? (Boolean) viewModelSelected.get() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                viewModelSelectedDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet) ? (AppCompatResources.getDrawable(iconView.getContext(), 2131232517)) : (AppCompatResources.getDrawable(iconView.getContext(), 2131232518)));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both texts and both click commands get the same boxed position, which is null when
            // the model or its index field is absent.
            CPBindingAdapterKt.setNumberSuffixText(this.firstTextView, this.firstTextView.getResources().getString(2132017504), viewModelPositionBoxed, 1);
            ViewBindingAdaptersKt.bindClickCommandWithParam(this.firstTextView, viewModelToggleCommand, viewModelPositionBoxed);
            CPBindingAdapterKt.setNumberSuffixText(this.secondTextView, this.secondTextView.getResources().getString(2132017505), viewModelPositionBoxed, 1);
            ViewBindingAdaptersKt.bindClickCommandWithParam(this.iconView, viewModelToggleCommand, viewModelPositionBoxed);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.iconView.setImageDrawable(viewModelSelectedDrawable);
        }
        // Runs the separator's pending bindings after this cell's on every pass, whichever flags
        // were set.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.position
        flag 1 (0x2L): viewModel.selected
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.selected is false
        flag 5 (0x20L): viewModel.selected is true
    flag mapping end*/
}
