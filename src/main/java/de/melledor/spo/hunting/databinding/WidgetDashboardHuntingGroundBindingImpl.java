/*
 * Binds a hunting-ground dashboard card: the header, the empty-state body and a button row are
 * included layouts, and a RecyclerView shows the entries. setCard stores the model and marks bit
 * 4. invalidateAll marks bit 8, and a change to the observed entries list marks bit 2 through
 * onFieldChange. executeBindings reads the card's entries and registers the list as local field 1
 * so later list changes trigger rebinds. It then shows the list and buttons or the no-entry body,
 * and finally runs the three child bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.dashboard.models.cards.DashboardHuntingGroundCardModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel;

public class WidgetDashboardHuntingGroundBindingImpl extends WidgetDashboardHuntingGroundBinding {
    /**
     * Describes the includes under root slot 0: the item header, no-entry body and buttons layouts
     * land in slots 2, 3 and 4.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps the search view to slot 5; slot 1 is filled by mapBindings with the view cast to
     * RecyclerView.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Dirty bits: 1 for local field 0, 2 for the entries list, 4 for a new card and 8 for a full
     * invalidate.
     */
    public long dirtyFlags;
    @Nullable
    public final ElementWidgetHuntingGroundBodyNoEntryBinding noEntryBody;
    @Nullable
    public final ElementWidgetButtonsBinding buttons;

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(6);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"widget_dashboard_item_header", "element_widget_hunting_ground_body_no_entry", "element_widget_buttons"}, new int[]{2, 3, 4}, new int[]{R.layout.widget_dashboard_item_header, R.layout.element_widget_hunting_ground_body_no_entry, R.layout.element_widget_buttons});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.search, 5);
    }

    public WidgetDashboardHuntingGroundBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    /**
     * Slot 2 becomes the item header binding and slot 1 the entries list, which the parent stores.
     */
    private WidgetDashboardHuntingGroundBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (WidgetDashboardItemHeaderBinding) bindings[2], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        if (this.itemHeader != null) {
            // Links the child binding to this one; the null check guards against a layout variant
            // that lacks the include.
            setContainedBinding(this.itemHeader);
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ElementWidgetHuntingGroundBodyNoEntryBinding elementWidgetHuntingGroundBodyNoEntryBinding = (ElementWidgetHuntingGroundBodyNoEntryBinding) bindings[3];
        this.noEntryBody = elementWidgetHuntingGroundBodyNoEntryBinding;
        if (elementWidgetHuntingGroundBodyNoEntryBinding != null) {
            setContainedBinding(elementWidgetHuntingGroundBodyNoEntryBinding);
        }
        ElementWidgetButtonsBinding elementWidgetButtonsBinding = (ElementWidgetButtonsBinding) bindings[4];
        this.buttons = elementWidgetButtonsBinding;
        if (elementWidgetButtonsBinding != null) {
            setContainedBinding(elementWidgetButtonsBinding);
        }
        this.entriesList.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with bit 8 and invalidates the children, so the
        // first pass sets everything.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean hasEntries;
        boolean noEntries;
        int listVisibility;
        synchronized (this) {
            // Reads and clears the flags under the lock, so changes made while the rest runs set
            // fresh bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DashboardHuntingGroundCardModel dashboardHuntingGroundCardModel = this.mCard;
        // Mask 14 covers bits 2, 4 and 8: list changes, a new card or a full invalidate. For
        // example, after setCard only, the flags are 4, and 4 & 14 is nonzero.
        if ((flags & 14) != 0) {
            ObservableList<HuntingGroundViewModel> observableList;
            if (dashboardHuntingGroundCardModel != null) {
                observableList = dashboardHuntingGroundCardModel.getEntries();
            } else {
                observableList = null;
            }
            // Observes the current list as local field 1. Passing null when there is no card drops
            // any previous registration.
            updateRegistration(1, observableList);
            // A null card or list counts as zero entries. With 3 entries, hasEntries is true and
            // listVisibility is 0 (VISIBLE); with none, the no-entry body shows and the list gets
            // 4 (INVISIBLE).
            int size = observableList != null ? observableList.size() : 0;
            hasEntries = size > 0;
            noEntries = size == 0;
            if ((flags & 14) != 0) {
                flags = hasEntries ? flags | 32 : flags | 16;
            }
            // Hide the list, keeping its space, while there are no entries
            listVisibility = hasEntries ? 0 : 4;
        } else {
            hasEntries = false;
            noEntries = false;
            listVisibility = 0;
        }
        // Bit 8 is set only by invalidateAll, so the fixed header title and button labels are
        // loaded from resources once per full invalidate.
        if ((8 & flags) != 0) {
            this.itemHeader.setTitle(getRoot().getResources().getString(2132020004));
            this.buttons.setPrimaryText(getRoot().getResources().getString(2132020649));
            this.buttons.setSecondaryText(getRoot().getResources().getString(2132020450));
        }
        if ((flags & 14) != 0) {
            this.noEntryBody.setNoEntryVisible(noEntries);
            this.buttons.setVisible(hasEntries);
            this.entriesList.setVisibility(listVisibility);
        }
        // Child bindings run last so the values just pushed into them are applied in this same
        // pass.
        executeBindingsOn(this.itemHeader);
        executeBindingsOn(this.noEntryBody);
        executeBindingsOn(this.buttons);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            // Local field 1 is the entries list; any other id except 0 is ignored.
            return localFieldId != 1 ? false : markEntriesDirty(fieldId);
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 101, the card, is accepted; other ids return false so the caller knows
        // the variable isn't part of this layout.
        if (101 != variableId) {
            return false;
        }
        setCard((DashboardHuntingGroundCardModel) variable);
        return true;
    }

    @Override
    public final void setCard(@Nullable DashboardHuntingGroundCardModel dashboardHuntingGroundCardModel) {
        this.mCard = dashboardHuntingGroundCardModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Announces the card property change before scheduling the rebind that consumes bit 4.
        notifyPropertyChanged(101);
        requestRebind();
    }

    public final boolean markEntriesDirty(int fieldId) {
        // Only field id 0 counts here: a change to the list as a whole, not to one named property.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included child also counts, so one hasPendingBindings call covers
        // the whole card.
        if (this.itemHeader.hasPendingBindings() || this.noEntryBody.hasPendingBindings() || this.buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, discarding other bits; bit 8 on its own still satisfies
            // mask 14, so entries are recomputed too.
            this.dirtyFlags = 8;
        }
        this.itemHeader.invalidateAll();
        this.noEntryBody.invalidateAll();
        this.buttons.invalidateAll();
        requestRebind();
    }
}
