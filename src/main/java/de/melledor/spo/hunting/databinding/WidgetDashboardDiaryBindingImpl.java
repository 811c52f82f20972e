/*
 * Binds the dashboard diary card to a DashboardDiaryCardModel. The size of the model's observable
 * entries list switches between a no-entry include and the entries list with its buttons. The
 * header title and button texts are fixed strings set only on a full refresh. setModel,
 * invalidateAll and the entry-list callbacks only mark bits in mDirtyFlags; executeBindings
 * consumes them, re-registers the entries list and then runs the three included bindings.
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

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.dashboard.models.cards.DashboardDiaryCardModel;
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel;

public class WidgetDashboardDiaryBindingImpl extends WidgetDashboardDiaryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total: root slot 0 includes the header at 2, the no-entry body at 3 and the
        // buttons at 4, while the RecyclerView in slot 1 goes to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"widget_dashboard_item_header", "element_widget_diary_body_no_entry", "element_widget_buttons"},
            new int[] {2, 3, 4},
            new int[] {R.layout.widget_dashboard_item_header,
                R.layout.element_widget_diary_body_no_entry,
                R.layout.element_widget_buttons});
        sViewsWithIds = new SparseIntArray();
        // The no-entry view is found by id into slot 5 but kept in no field.
        sViewsWithIds.put(R.id.diary_no_entry, 5);
    }
    /**
     * Both included bindings are dereferenced without null checks in invalidateAll,
     * hasPendingBindings and executeBindings, so slots 3 and 4 must hold bindings when this class
     * is built.
     */
    @Nullable
    public final ElementWidgetDiaryBodyNoEntryBinding noEntryBinding;
    @Nullable
    public final ElementWidgetButtonsBinding buttonsBinding;

    public WidgetDashboardDiaryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetDashboardDiaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WidgetDashboardItemHeaderBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        setContainedBinding(this.headerBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.noEntryBinding = (ElementWidgetDiaryBodyNoEntryBinding) bindings[3];
        setContainedBinding(this.noEntryBinding);
        this.buttonsBinding = (ElementWidgetButtonsBinding) bindings[4];
        setContainedBinding(this.buttonsBinding);
        this.entriesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of the 0xe mask, so a full refresh also
                // recomputes the visibilities.
                mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        noEntryBinding.invalidateAll();
        buttonsBinding.invalidateAll();
        super.requestRebind();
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
        if (noEntryBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 101 is accepted; it routes to setModel, which notifies the same id.
        if (101 == variableId) {
            setModel((DashboardDiaryCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable DashboardDiaryCardModel DiaryCard) {
        this.mModel = DiaryCard;
        synchronized(this) {
            // 0x4 marks a new model, and the next pass re-reads that model's entries list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the entries list registered in executeBindings; only a BR._all change marks it
        // dirty.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeCardEntries(fieldId);
        }
        return false;
    }
    public final boolean onChangeCardEntries(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        boolean diaryCardEntriesIsEmpty5 = false;
        boolean diaryCardEntriesNotIsEmpty1 = false;
        ObservableList<IDiaryEntryModel> diaryCardEntries = null;
        int diaryCardEntriesVisibility = 0;
        DashboardDiaryCardModel diaryCard = mModel;

        // 0xe is an entries change (0x2), a new model (0x4) or a full refresh (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                if (diaryCard != null) {
                    // read diaryCard.entries
                    diaryCardEntries = diaryCard.getEntries();
                }
                // Re-registering slot 1 on each pass moves the list listener onto the current
                // model's entries, or drops it when there are none.
                updateRegistration(1, diaryCardEntries);

                // A null model or a null list is treated as size 0.
                int diaryCardEntriesSize = 0;
                if (diaryCardEntries != null) {
                    diaryCardEntriesSize = diaryCardEntries.size();
                }

                // read !diaryCard.entries.isEmpty()
                diaryCardEntriesNotIsEmpty1 = diaryCardEntriesSize > 0;
                // read diaryCard.entries.isEmpty()
                diaryCardEntriesIsEmpty5 = diaryCardEntriesSize == 0;
            // Records the branch as 0x20 for a non-empty list or 0x10 for an empty one.
            if((dirtyFlags & 0xeL) != 0) {
                if(diaryCardEntriesNotIsEmpty1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !diaryCard.entries.isEmpty() ? View.VISIBLE : View.INVISIBLE
                diaryCardEntriesVisibility = ((diaryCardEntriesNotIsEmpty1) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // These strings are applied only on a full refresh, never on a model or entries
                // change.
                this.headerBinding.setTitle(getRoot().getResources().getString(2132019110));
                this.buttonsBinding.setPrimaryText(getRoot().getResources().getString(2132020649));
                this.buttonsBinding.setSecondaryText(getRoot().getResources().getString(2132020450));
        }
        // Example: 0 entries gives setNoEntryVisible(true) and INVISIBLE for the buttons root and
        // the list; 2 entries gives false and VISIBLE. INVISIBLE keeps their space in the layout.
        if ((dirtyFlags & 0xeL) != 0) {

                this.noEntryBinding.setNoEntryVisible(diaryCardEntriesIsEmpty5);
                this.buttonsBinding.getRoot().setVisibility(diaryCardEntriesVisibility);
                this.entriesList.setVisibility(diaryCardEntriesVisibility);
        }

        // Children run last, so they pick up the title, texts and no-entry flag set above in the
        // same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(noEntryBinding);
        executeBindingsOn(buttonsBinding);
    }
    // pending change bits; every bit is set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
