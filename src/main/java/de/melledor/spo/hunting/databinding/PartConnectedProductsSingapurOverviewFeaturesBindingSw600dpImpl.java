/*
 * Binds a row of three included card buttons to a screen handler and a view model with Android
 * data binding. Setters and observable-change callbacks do not touch views. They record work as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and reapplies only the affected views. The first card is always shown
 * selected, while the other two are selected when the view model's isConnected is true and
 * otherwise follow skipModelInit. Taps reach onCallbackClick with the id of their listener, and
 * that id picks the handler method to call.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPRecordingFeaturesHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import androidx.appcompat.content.res.AppCompatResources;

public class PartConnectedProductsSingapurOverviewFeaturesBindingSw600dpImpl extends PartConnectedProductsSingapurOverviewFeaturesBinding implements OnClickListener.Listener {

    /**
     * Three card-button layouts are included into the root layout (index 0) at binding slots 1, 2
     * and 3, so mapBindings returns four entries.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // listeners
    @Nullable
    public final OnClickListener cardBClickListener;
    @Nullable
    public final OnClickListener cardCClickListener;
    @Nullable
    public final OnClickListener cardAClickListener;

    static {
        sIncludes.setIncludes(0, 
            new String[] {"widget_card_button", "widget_card_button", "widget_card_button"},
            new int[] {1, 2, 3},
            new int[] {2131624634,
                2131624634,
                2131624634});
    }

    // runtime flags
    public long mDirtyFlags = -1L;

    public PartConnectedProductsSingapurOverviewFeaturesBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private PartConnectedProductsSingapurOverviewFeaturesBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WidgetCardButtonBinding) bindings[2]
            , (WidgetCardButtonBinding) bindings[1]
            , (WidgetCardButtonBinding) bindings[3]
            );
        setContainedBinding(cardA);
        setContainedBinding(cardB);
        setContainedBinding(cardC);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view as a tag under a resource-id key.
        root.setTag(2131427809, this);
        // listeners
        cardBClickListener = new OnClickListener(this, 1);
        // Each listener passes its id to onCallbackClick: cardB uses 1 (startFeatures), cardC 3
        // (showWifiSettings) and cardA 2 (stopFeatures).
        cardCClickListener = new OnClickListener(this, 3);
        cardAClickListener = new OnClickListener(this, 2);
        // Must come after the listeners are created, because the 0x40 pass in executeBindings
        // attaches them to the cards.
        invalidateAll();
    }

    /**
     * Overwrites, rather than ORs, all flags with the single full-refresh bit 0x40. It then marks
     * each card for its own full refresh and schedules one rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        cardB.invalidateAll();
        cardA.invalidateAll();
        cardC.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardB.hasPendingBindings()) {
            return true;
        }
        if (cardA.hasPendingBindings()) {
            return true;
        }
        if (cardC.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by id: 42 sets the handler and 153 the view model, and any other id
     * returns false with nothing changed. An object of the wrong type for a known id fails the
     * cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setHandler((CPSingapurOverviewHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPOverviewSingapurViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is tested by no mask in executeBindings. Clicks read mHandler at tap time, so a new
     * handler takes effect without touching any view.
     */
    @Override
    public final void setHandler(@Nullable CPSingapurOverviewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is part of mask 0x68, so a new view model, or null, makes the next pass recompute
     * the selection of cards B and C.
     */
    @Override
    public final void setViewModel(@Nullable CPOverviewSingapurViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot an observable was registered under, and slot 3 is the isConnected
     * observable registered in executeBindings. Only fieldId 0, a change of the whole object, is
     * recorded. Returning true lets the base class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Bits 0x1, 0x2 and 0x4 appear in no mask of executeBindings. They only cause a pass,
            // which still runs each card's pending bindings at its end.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeCardB(fieldId);
            case 2 :
                return onChangeCardC(fieldId);
            case 3 :
                return onChangeViewModelObservableIsConnected(fieldId);
        }
        return false;
    }
    public final boolean onChangeCardB(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCardC(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelObservableIsConnected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit map: 0x1 slot 0, 0x2 cardB, 0x4 cardC, 0x8 isConnected, 0x10 handler, 0x20 view model,
     * 0x40 full refresh. Bits 0x80 and 0x100 are set only inside this pass, for a false or true
     * isConnected value. Mask 0x68 joins the three bits that can change the selection.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so a change arriving during this pass sets fresh
        // bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanViewModelObservableIsConnectedJavaLangBooleanFalse = false;
        boolean viewModelObservableIsConnectedGet = false;
        ObservableBoolean viewModelObservableIsConnected = null;
        CPOverviewSingapurViewModel viewModel = mViewModel;
        boolean skipModelInitViewModel = false;

        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isConnected
                    viewModelObservableIsConnected = viewModel.isConnected;
                }
                // Keeps slot 3 listening to the current isConnected, so a later set on it arrives
                // as onFieldChange case 3 with bit 0x8. Passing null drops the previous listener.
                updateRegistration(3, viewModelObservableIsConnected);


                if (viewModelObservableIsConnected != null) {
                    // read viewModel.isConnected.get()
                    viewModelObservableIsConnectedGet = viewModelObservableIsConnected.get();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelObservableIsConnectedGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // skipModelInit is read only when isConnected is false, since a true value already decides
        // the result.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.skipModelInit
                    skipModelInitViewModel = viewModel.skipModelInit;
                }
        }
        // Worked cases: isConnected true gives true without reading skipModelInit. False with
        // skipModelInit true gives true. A null view model leaves both values false, so cards B
        // and C become unselected.
        if ((dirtyFlags & 0x68L) != 0) {

                // read (viewModel.isConnected.get()) ? (true) : (viewModel.skipModelInit)
                booleanViewModelObservableIsConnectedJavaLangBooleanFalse = ((viewModelObservableIsConnectedGet) ? (true) : (skipModelInitViewModel));
        }
        // Runs only after invalidateAll: wires the listeners and sets fixed icons and texts, with
        // card A always selected.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cardA.getRoot().setOnClickListener(cardAClickListener);
            this.cardA.setSelected(Boolean.TRUE);
            this.cardA.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232041));
            this.cardA.setText(getRoot().getResources().getString(2132018771));
            this.cardB.getRoot().setOnClickListener(cardBClickListener);
            this.cardB.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232042));
            this.cardB.setText(getRoot().getResources().getString(2132018772));
            this.cardC.getRoot().setOnClickListener(cardCClickListener);
            this.cardC.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232048));
            this.cardC.setText(getRoot().getResources().getString(2132018364));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.cardB.setSelected(booleanViewModelObservableIsConnectedJavaLangBooleanFalse);
            this.cardC.setSelected(booleanViewModelObservableIsConnectedJavaLangBooleanFalse);
        }
        // Runs on every pass so each card applies its own pending changes, including those from
        // the setters called above.
        executeBindingsOn(cardB);
        executeBindingsOn(cardA);
        executeBindingsOn(cardC);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // With no handler set, a tap does nothing. Ids 1 and 2 call the handler through its
        // ICPRecordingFeaturesHandler type, which the assignment requires the handler class to
        // implement.
        switch(sourceId) {
            case 1: {
                ICPRecordingFeaturesHandler handler = mHandler;
                if (handler != null) {
                    handler.startFeatures();
                }
                break;
            }
            case 2: {
                ICPRecordingFeaturesHandler handler = mHandler;
                if (handler != null) {
                    handler.stopFeatures();
                }
                break;
            }
            case 3: {
                CPSingapurOverviewHandler handler = mHandler;
                if (handler != null) {
                    handler.showWifiSettings();
                }
                break;
            }
        }
    }
}
