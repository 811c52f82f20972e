/*
 * Binds the dashboard ballistic card. The size of the card's entry list decides whether the list
 * and action buttons or the no-entries block are shown, and the header title and button labels
 * come from string resources on a full rebind. setBallisticCard sets a dirty bit and requests a
 * rebind. executeBindings reads and clears the bits, sets variables on the header, no-entries and
 * buttons bindings, then runs each so their views update in the same pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.dashboard.models.cards.DashboardBallisticCardModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

import java.util.List;

public class WidgetDashboardBallisticBindingImpl extends WidgetDashboardBallisticBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots: root at 0, list at 1, the header, no-entries and buttons layouts included at
        // 2, 3 and 4, and the table view at 5 found by id only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0,
            new String[] {"widget_dashboard_item_header", "element_widget_ballistic_body_no_entries", "element_widget_buttons"},
            new int[] {2, 3, 4},
            new int[] {R.layout.widget_dashboard_item_header, R.layout.element_widget_ballistic_body_no_entries, R.layout.element_widget_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dashboardParameterBallisticTable, 5);
    }
    /**
     * Bits: 0x1 and 0x2 for observed fields 0 and 1, 0x4 card, 0x8 full rebind; all bits are set
     * until invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ElementWidgetButtonsBinding buttonsBinding;

    public WidgetDashboardBallisticBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetDashboardBallisticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (de.melledor.spo.hunting.databinding.ElementWidgetBallisticBodyNoEntriesBinding) bindings[3]
            , (de.melledor.spo.hunting.databinding.WidgetDashboardItemHeaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ViewDataBinding noEntries = this.noEntriesBinding;
        if (noEntries != null) {
            setContainedBinding(noEntries);
        }
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            setContainedBinding(header);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The buttons binding is not passed to the base constructor, so it is taken from slot 4
        // here and registered as a contained binding like the other two.
        this.buttonsBinding = (ElementWidgetButtonsBinding) bindings[4];
        if (this.buttonsBinding != null) {
            setContainedBinding(this.buttonsBinding);
        }
        this.recyclerView.setTag(null);
        // registers this binding on its root view
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Resets the flags to 0x8 and invalidates all three included bindings so each redraws
        // fully on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        noEntriesBinding.invalidateAll();
        buttonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (noEntriesBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 101 is accepted; other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setBallisticCard((de.melledor.spo.hunting.dashboard.models.cards.DashboardBallisticCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBallisticCard(@Nullable de.melledor.spo.hunting.dashboard.models.cards.DashboardBallisticCardModel BallisticCard) {
        this.mBallisticCard = BallisticCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    /**
     * Field 0 or 1 reporting field id 0 sets bit 0x1 or 0x2; neither bit is in a mask below, so
     * such a change only brings a pass that runs the child bindings.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeNoEntriesBinding(fieldId);
        }
        return false;
    }
    public final boolean onChangeNoEntriesBinding(int fieldId) {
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
        long dirtyFlags;
        // Flags are taken and cleared under the lock so setters called during this pass are kept
        // for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.melledor.spo.hunting.dashboard.models.cards.DashboardBallisticCardModel ballisticCard = mBallisticCard;
        boolean noEntriesVisible = false;
        // Mask 0xc covers card or full rebind.
        long ballisticCardDirty = 0xcL & dirtyFlags;
        boolean hasEntries;

        // A null card, a null list and an empty list all give a size of 0, which shows the
        // no-entries block and hides the list and buttons; with 3 entries hasEntries is true and
        // noEntriesVisible stays false.
        if (ballisticCardDirty != 0L) {
            java.util.List<de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel> mBallisticCardEntries;
            if (ballisticCard != null) {
                // read ballisticCard.entries
                mBallisticCardEntries = ballisticCard.getEntries();
            }
            else {
                mBallisticCardEntries = null;
            }
            int entriesSize;
            if (mBallisticCardEntries != null) {
                // read ballisticCard.entries.size()
                entriesSize = mBallisticCardEntries.size();
            }
            else {
                entriesSize = 0;
            }
            hasEntries = entriesSize > 0;
            if (entriesSize == 0) {
                noEntriesVisible = true;
            }
        }
        else {
            hasEntries = false;
        }

        // Buttons and list follow hasEntries, and the no-entries block gets its opposite.
        if (ballisticCardDirty != 0L) {
            this.noEntriesBinding.setNoEntriesVisible(noEntriesVisible);
            this.buttonsBinding.setVisible(hasEntries);
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.recyclerView, hasEntries);
        }
        // These texts do not depend on the card, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerBinding.setTitle(getRoot().getResources().getString(2132017374));
            this.buttonsBinding.setPrimaryText(getRoot().getResources().getString(2132020649));
            this.buttonsBinding.setSecondaryText(getRoot().getResources().getString(2132020453));
        }
        // Children run after their variables are set so the new values reach their views now.
        executeBindingsOn(headerBinding);
        executeBindingsOn(noEntriesBinding);
        executeBindingsOn(buttonsBinding);
    }
}
