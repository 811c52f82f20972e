/*
 * Binds the connected-products card to a DashboardConnCardModel. The size of the card's observable
 * feed decides the visibility of the header, the list container and the buttons, and the value
 * handed to bindGoneUnless for productsLayout. Fixed header and button texts are applied only on a
 * full refresh. setCard, invalidateAll and the observable callbacks only record bits in
 * mDirtyFlags. executeBindings consumes those bits, re-registers the feed list on each pass and
 * then runs the four included child bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPCellViewModel;
import de.melledor.spo.hunting.dashboard.models.cards.DashboardConnCardModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class WidgetDashboardConnectedProductsBindingImpl extends WidgetDashboardConnectedProductsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Layout slot 0 includes the header at slot 3. Slot 1, which is productsLayout, includes
        // the same body layout twice at slots 4 and 5. Slot 2 includes the buttons at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"widget_dashboard_item_header"},
            new int[] {3},
            new int[] {R.layout.widget_dashboard_item_header});
        sIncludes.setIncludes(1, 
            new String[] {"element_widget_connected_products_body", "element_widget_connected_products_body"},
            new int[] {4, 5},
            new int[] {R.layout.element_widget_connected_products_body,
                R.layout.element_widget_connected_products_body});
        sIncludes.setIncludes(2, 
            new String[] {"element_widget_buttons"},
            new int[] {6},
            new int[] {R.layout.element_widget_buttons});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView carries no expression and is found by id into slot 7.
        sViewsWithIds.put(R.id.products_list, 7);
    }
    @NonNull
    public final LinearLayout listContainer;

    public WidgetDashboardConnectedProductsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetDashboardConnectedProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Through the superclass parameter order, slot 4 becomes hiddenLayout and slot 5 becomes
        // visibleLayout.
        super(bindingComponent, root
            , (WidgetDashboardItemHeaderBinding) bindings[3]
            , (ElementWidgetConnectedProductsBodyBinding) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[7]
            , (ElementWidgetConnectedProductsBodyBinding) bindings[5]
            , (ElementWidgetButtonsBinding) bindings[6]
            );
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.hiddenLayout);
        this.productsLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // listContainer is slot 2, the view that holds the buttons include.
        this.listContainer = (LinearLayout) bindings[2];
        this.listContainer.setTag(null);
        setContainedBinding(this.visibleLayout);
        setContainedBinding(this.buttonsBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. It drives the fixed texts directly and is part of
                // the 0x68 mask, so the visibilities are recomputed too.
                mDirtyFlags = 0x40L;
        }
        // Each of the four included bindings is invalidated as well, so its own views refresh on
        // the next pass.
        headerBinding.invalidateAll();
        hiddenLayout.invalidateAll();
        visibleLayout.invalidateAll();
        buttonsBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked first, under the lock; then each child is asked in turn, and the
        // first with pending work ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (hiddenLayout.hasPendingBindings()) {
            return true;
        }
        if (visibleLayout.hasPendingBindings()) {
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
        // Only id 101 is accepted, and it is routed to setCard.
        if (101 == variableId) {
            setCard((DashboardConnCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCard(@Nullable DashboardConnCardModel Card) {
        // 0x20 marks a new card; setCard leaves the old feed listener alone, because
        // updateRegistration in executeBindings swaps it.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 3 is the card's feed list; slots 0, 1, 2 and 4 each map to their own bit, and a
        // change counts only for BR._all.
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
                return onChangeButtons(fieldId);
            case 2 :
                return onChangeHeader(fieldId);
            case 3 :
                return onChangeCardFeed(fieldId);
            case 4 :
                return onChangeBody(fieldId);
        }
        return false;
    }
    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtons(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which is part of the 0x68 mask, so adding or removing feed items recomputes every
     * visibility.
     */
    public final boolean onChangeCardFeed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBody(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // The snapshot and the clear happen in one locked step, so changes made during this
            // pass trigger a new one.
            mDirtyFlags = 0;
        }
        DashboardConnCardModel card = mCard;
        ObservableArrayList<CPCellViewModel> cardFeed = null;
        boolean cardFeedIsEmpty = false;
        boolean cardFeedNotIsEmpty1 = false;
        int listContainerVisibility = 0;

        // 0x68 is a feed change (0x8), a new card (0x20) or a full refresh (0x40).
        if ((dirtyFlags & 0x68L) != 0) {



                if (card != null) {
                    // read card.feed
                    cardFeed = card.getFeed();
                }
                // Registering slot 3 with the current feed, or with null, keeps the list listener
                // on the card that is bound now.
                updateRegistration(3, cardFeed);

                // A null card or a null feed counts as size 0, which means empty.
                int cardFeedSize = 0;
                if (cardFeed != null) {
                    cardFeedSize = cardFeed.size();
                }

                // read card.feed.isEmpty()
                cardFeedIsEmpty = cardFeedSize == 0;
                // read !card.feed.isEmpty()
                cardFeedNotIsEmpty1 = cardFeedSize > 0;
            // Records which visibility branch was taken, as 0x100 for a non-empty feed or 0x80 for
            // an empty one.
            if((dirtyFlags & 0x68L) != 0) {
                if(cardFeedNotIsEmpty1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read !card.feed.isEmpty() ? View.VISIBLE : View.INVISIBLE
                listContainerVisibility = ((cardFeedNotIsEmpty1) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Example: a feed of 3 items gives true to both setVisible calls, VISIBLE for
        // listContainer and false for bindGoneUnless; an empty or missing feed gives false,
        // INVISIBLE (space kept) and true.
        if ((dirtyFlags & 0x68L) != 0) {

                this.headerBinding.setVisible(cardFeedNotIsEmpty1);
                BindableAdapter.bindGoneUnless(this.productsLayout, cardFeedIsEmpty);
                this.listContainer.setVisibility(listContainerVisibility);
                this.buttonsBinding.setVisible(cardFeedNotIsEmpty1);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // The texts are read from resources only on a full refresh, so setCard alone does
                // not re-apply them.
                this.headerBinding.setTitle(getRoot().getResources().getString(2132017597));
                this.buttonsBinding.setPrimaryText(getRoot().getResources().getString(2132020649));
                this.buttonsBinding.setSecondaryText(getRoot().getResources().getString(2132019010));
        }

        // Child bindings run after this pass has set their variables, so they see the new visible
        // flags and texts in the same frame.
        executeBindingsOn(headerBinding);
        executeBindingsOn(hiddenLayout);
        executeBindingsOn(visibleLayout);
        executeBindingsOn(buttonsBinding);
    }
    // pending change bits; every bit is set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
