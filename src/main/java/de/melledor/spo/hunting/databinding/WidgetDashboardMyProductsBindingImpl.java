/*
 * Binds a dashboard card model to a widget with a header, a feed frame, an empty-state body, a
 * content layout and a button row. Setting the card, or a change in its observable feed, raises
 * bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits,
 * toggles the feed frame and content by whether the feed has items, and fills the header and
 * buttons from fixed string resources. The three included child bindings are invalidated, polled
 * and executed together with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.dashboard.models.cards.DashboardMyProductCardModel;
import de.melledor.spo.hunting.products.viewModels.cell.MPCellViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class WidgetDashboardMyProductsBindingImpl extends WidgetDashboardMyProductsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, matching the count passed to mapBindings: the header included in slot 0
        // lands in slot 3, the empty-state body included in slot 1 lands in slot 4, and the
        // buttons included in slot 2 land in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"widget_dashboard_item_header"}, new int[] {3}, new int[] {2131624648});
        sIncludes.setIncludes(1, new String[] {"element_widget_my_products_body_no_entry"}, new int[] {4}, new int[] {2131624128});
        sIncludes.setIncludes(2, new String[] {"element_widget_buttons"}, new int[] {5}, new int[] {2131624117});
        // Two views found by id take slots 6 and 7; slot 6 is the RecyclerView handed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428892, 6);
        sViewsWithIds.put(2131429150, 7);
    }
    @NonNull
    public final android.widget.FrameLayout feedFrame;
    @Nullable
    public final de.melledor.spo.hunting.databinding.ElementWidgetMyProductsBodyNoEntryBinding bodyNoEntry;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @Nullable
    public final de.melledor.spo.hunting.databinding.ElementWidgetButtonsBinding buttons;

    public WidgetDashboardMyProductsBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast index must agree with the slot layout built in the static block, and the binding
     * is stored on the root's tag before the first invalidateAll.
     */
    private WidgetDashboardMyProductsBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (WidgetDashboardItemHeaderBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            );
        setContainedBinding(this.itemHeader);
        this.root.setTag(null);
        this.feedFrame = (android.widget.FrameLayout) bindings[1];
        this.feedFrame.setTag(null);
        this.bodyNoEntry = (de.melledor.spo.hunting.databinding.ElementWidgetMyProductsBodyNoEntryBinding) bindings[4];
        setContainedBinding(this.bodyNoEntry);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.buttons = (de.melledor.spo.hunting.databinding.ElementWidgetButtonsBinding) bindings[5];
        setContainedBinding(this.buttons);
        view.setTag(2131427809, this);
        invalidateAll();
    }

    /**
     * Resetting to 0x8 alone still reaches the feed-driven visibility, because the 0xe mask
     * includes 0x8.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        itemHeader.invalidateAll();
        bodyNoEntry.invalidateAll();
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemHeader.hasPendingBindings()) {
            return true;
        }
        if (bodyNoEntry.hasPendingBindings()) {
            return true;
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setCard((DashboardMyProductCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCard(@Nullable DashboardMyProductCardModel Card) {
        // The card is stored before 0x4 is raised so the next pass reads it; the feed registration
        // is renewed only in that pass.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // field id 0 means that all properties changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeCardFeed(fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) of the registered feed raises 0x2; other field ids
     * return false and set no bit.
     */
    public final boolean onChangeCardFeed(int fieldId) {
        if (fieldId == 0) {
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
        // Copying and then clearing under the lock means changes that arrive during this pass
        // become fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardMyProductCardModel card = mCard;
        boolean cardFeedIsEmpty = false;
        int contentVisibility = 0;

        if ((dirtyFlags & 0xeL) != 0) {
            ObservableArrayList<MPCellViewModel> cardFeed = card != null ? card.getFeed() : null;
            // Local field 1 is re-pointed at the current feed, or at nothing when the card or feed
            // is null, so later list changes reach onChangeCardFeed.
            updateRegistration(1, cardFeed);
            int cardFeedSize = cardFeed != null ? cardFeed.size() : 0;
            // Example: a null card gives size 0, so isEmpty is true and contentVisibility is 4; a
            // feed of 3 items gives false and 0 (VISIBLE).
            cardFeedIsEmpty = cardFeedSize == 0;
            boolean cardFeedHasItems = cardFeedSize > 0;
            dirtyFlags |= cardFeedHasItems ? 0x20L : 0x10L;
            // 4 is View.INVISIBLE
            contentVisibility = cardFeedHasItems ? 0 : 4;
        }
        // No setter raises 0x8, so these fixed texts are written only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemHeader.setTitle(getRoot().getResources().getString(2132019028));
            this.buttons.setPrimaryText(getRoot().getResources().getString(2132020649));
            this.buttons.setVisible(Boolean.TRUE);
            this.buttons.setSecondaryText(getRoot().getResources().getString(2132019027));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindableAdapter.bindGoneUnless(this.feedFrame, cardFeedIsEmpty);
            this.contentLayout.setVisibility(contentVisibility);
        }
        // Children run last so the title and button values set above apply in this same pass.
        executeBindingsOn(itemHeader);
        executeBindingsOn(bodyNoEntry);
        executeBindingsOn(buttons);
    }
    /* dirty flag bits:
        0x1L: itemHeader
        0x2L: card.feed
        0x4L: card
        0x8L: bindings without variables
        0x10L / 0x20L: card feed is empty / has items
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
