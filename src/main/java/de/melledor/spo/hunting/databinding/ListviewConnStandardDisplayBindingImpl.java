/*
 * Binds a CPResultDisplayStandardCellViewModel to a cell with two texts, a selection icon and an
 * included dotted separator. Three model fields are observed: result in slot 0, position in slot 1
 * and isSelected in slot 2. Their changes set bits 0x1, 0x2 and 0x4, while a new model sets 0x8
 * and a full invalidation sets 0x10. executeBindings snapshots and clears those bits, then
 * refreshes only the text, command or icon groups whose inputs changed. The separator's binding is
 * invalidated, checked and executed alongside this one.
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
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryDisplayResult;
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPResultDisplayStandardCellViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

public class ListviewConnStandardDisplayBindingImpl extends ListviewConnStandardDisplayBinding {

    /**
     * Records that the root, at index 0, includes the separator layout at slot 4 of six.
     * sViewsWithIds lets mapBindings place one view found by its id at index 5.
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

    public ListviewConnStandardDisplayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 4 holds the separator's binding object, and it is linked as contained only when
     * present.
     */
    private ListviewConnStandardDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
     * Resets the flags to the init bit 0x10, which masks 0x1f, 0x19, 0x1a and 0x1c all contain. It
     * also invalidates the separator.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((CPResultDisplayStandardCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPResultDisplayStandardCellViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelIsSelected(fieldId);
            }
            return onChangeViewModelPosition(fieldId);
        }
        // viewModel.result changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }
    public final boolean onChangeViewModelIsSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelPosition(int fieldId) {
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
        CPResultDisplayStandardCellViewModel viewModel = mViewModel;
        VictoryDisplayResult viewModelResultGet = null;
        PromiseCommand viewModelToggleCommand = null;
        Integer viewModelPositionBoxed = null;
        Drawable viewModelIsSelectedDrawable = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<VictoryDisplayResult> viewModelResult = null;
                if (viewModel != null) {
                    // read viewModel.result
                    viewModelResult = viewModel.getResult();
                }
                // Called even with null, so a null model stops observation of the previous result
                // field.
                updateRegistration(0, viewModelResult);
                if (viewModelResult != null) {
                    // read viewModel.result.get()
                    viewModelResultGet = (VictoryDisplayResult) viewModelResult.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Integer> viewModelPosition = null;
                if (viewModel != null) {
                    // read viewModel.selectCommand
                    viewModelToggleCommand = viewModel.getSelectCommand();
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                }
                updateRegistration(1, viewModelPosition);
                if (viewModelPosition != null) {
                    // read viewModel.position.get()
                    viewModelPositionBoxed = (Integer) viewModelPosition.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Boolean> viewModelIsSelected = null;
                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                }
                updateRegistration(2, viewModelIsSelected);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelected.get())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGet = ViewDataBinding.safeUnbox(viewModelIsSelected != null ? (Boolean) viewModelIsSelected.get() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                viewModelIsSelectedDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGet) ? (AppCompatResources.getDrawable(iconView.getContext(), 2131232517)) : (AppCompatResources.getDrawable(iconView.getContext(), 2131232518)));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The first text depends only on the result group and passes the fixed
            // VictoryDisplayResult.Range alongside the current result and null.
            CPBindingAdapterKt.setVictoryResultText(this.firstTextView, VictoryDisplayResult.Range, viewModelResultGet, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The first text and the icon share one command and one boxed position, which is null
            // without a model or position field.
            ViewBindingAdaptersKt.bindClickCommandWithParam(this.firstTextView, viewModelToggleCommand, viewModelPositionBoxed);
            CPBindingAdapterKt.setNumberSuffixText(this.secondTextView, this.secondTextView.getResources().getString(2132017612), viewModelPositionBoxed, 1);
            ViewBindingAdaptersKt.bindClickCommandWithParam(this.iconView, viewModelToggleCommand, viewModelPositionBoxed);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.iconView.setImageDrawable(viewModelIsSelectedDrawable);
        }
        // Runs the separator's pending bindings on every pass, after this cell's own updates.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.result
        flag 1 (0x2L): viewModel.position
        flag 2 (0x4L): viewModel.isSelected
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isSelected is false
        flag 6 (0x40L): viewModel.isSelected is true
    flag mapping end*/
}
