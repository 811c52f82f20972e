/*
 * Binds a row of four included card buttons to a screen handler and a view model with Android data
 * binding. Setters and observable callbacks record work as bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and reapplies only the
 * affected views. The first card is always selected. The other three share one state, which is
 * true when the view model reports a connected device and otherwise follows isLocal. Taps reach
 * onCallbackClick with their listener's id, which picks the handler method.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPRecordingFeaturesHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import androidx.appcompat.content.res.AppCompatResources;

public class PartConnectedProductsTokioOverviewFeaturesBindingImpl extends PartConnectedProductsTokioOverviewFeaturesBinding implements OnClickListener.Listener {

    /**
     * Four card-button layouts are included into the root (index 0) at binding slots 1 to 4, so
     * mapBindings returns five entries.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // listeners
    @Nullable
    public final OnClickListener firstCardClickListener;
    @Nullable
    public final OnClickListener fourthCardClickListener;
    @Nullable
    public final OnClickListener thirdCardClickListener;
    @Nullable
    public final OnClickListener secondCardClickListener;

    static {
        sIncludes.setIncludes(0, 
            new String[] {"widget_card_button", "widget_card_button", "widget_card_button", "widget_card_button"},
            new int[] {1, 2, 3, 4},
            new int[] {2131624634,
                2131624634,
                2131624634,
                2131624634});
    }

    // runtime flags
    public long mDirtyFlags = -1L;

    public PartConnectedProductsTokioOverviewFeaturesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private PartConnectedProductsTokioOverviewFeaturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the base constructor's parameter order, slot 2 becomes firstCardButton and
        // slot 1 becomes secondCardButton, while slots 3 and 4 become the third and fourth cards.
        super(bindingComponent, root
            , (WidgetCardButtonBinding) bindings[2]
            , (WidgetCardButtonBinding) bindings[1]
            , (WidgetCardButtonBinding) bindings[3]
            , (WidgetCardButtonBinding) bindings[4]
            );
        setContainedBinding(firstCardButton);
        setContainedBinding(secondCardButton);
        setContainedBinding(thirdCardButton);
        setContainedBinding(fourthCardButton);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view as a tag under a resource-id key.
        root.setTag(2131427809, this);
        // listeners
        firstCardClickListener = new OnClickListener(this, 2);
        // Listener ids as used by onCallbackClick: first card 2 (stopFeatures), second 1
        // (startFeatures), third 3 (showZeroingProfiles), fourth 4 (refreshOverview).
        fourthCardClickListener = new OnClickListener(this, 4);
        thirdCardClickListener = new OnClickListener(this, 3);
        secondCardClickListener = new OnClickListener(this, 1);
        // Comes after the listeners exist, because the 0x80 pass attaches them.
        invalidateAll();
    }

    /**
     * Overwrites all flags with the single full-refresh bit 0x80, marks the four cards for full
     * refresh, then schedules one rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        secondCardButton.invalidateAll();
        firstCardButton.invalidateAll();
        thirdCardButton.invalidateAll();
        fourthCardButton.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any card has unapplied changes; checking stops at the first one
     * found.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondCardButton.hasPendingBindings()) {
            return true;
        }
        if (firstCardButton.hasPendingBindings()) {
            return true;
        }
        if (thirdCardButton.hasPendingBindings()) {
            return true;
        }
        if (fourthCardButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 42 sets the handler and 153 the view model, and other ids return false. A wrong object
     * type for a known id throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setHandler((CPTokioOverviewHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPOverviewTokioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in no mask of executeBindings, since clicks read mHandler at tap time.
     */
    @Override
    public final void setHandler(@Nullable CPTokioOverviewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in mask 0xc4, so a new or null view model recomputes the selection of cards two
     * to four.
     */
    @Override
    public final void setViewModel(@Nullable CPOverviewTokioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    /**
     * Slot 2 is the connection observable registered in executeBindings, and slots 1, 3 and 4 are
     * the second, third and fourth cards. Only fieldId 0 counts as a change, and returning true
     * lets the base class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Bits 0x1, 0x2, 0x8 and 0x10 are in no mask. They only trigger a pass, whose final
            // executeBindingsOn calls apply the cards' own changes.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeSecondCardButton(fieldId);
            case 2 :
                return onChangeViewModelObservableIsConnected(fieldId);
            case 3 :
                return onChangeThirdCardButton(fieldId);
            case 4 :
                return onChangeFourthCardButton(fieldId);
        }
        return false;
    }
    public final boolean onChangeSecondCardButton(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelObservableIsConnected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdCardButton(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFourthCardButton(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit map: 0x1 slot 0, 0x2 second card, 0x4 connection observable, 0x8 third card, 0x10 fourth
     * card, 0x20 handler, 0x40 view model, 0x80 full refresh. Bits 0x100 and 0x200 mark a false or
     * true connection value within this pass only.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so a change during the pass leaves new bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanViewModelObservableIsConnectedJavaLangBooleanFalse = false;
        boolean viewModelObservableIsConnectedGet = false;
        CPOverviewTokioViewModel viewModel = mViewModel;
        ObservableBoolean viewModelObservableIsConnected = null;
        boolean viewModelIsLocal = false;

        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isConnected
                    viewModelObservableIsConnected = viewModel.isDeviceConnected();
                }
                // Keeps slot 2 subscribed to the current observable, so later changes arrive as
                // onFieldChange slot 2. Passing null drops the old subscription.
                updateRegistration(2, viewModelObservableIsConnected);


                if (viewModelObservableIsConnected != null) {
                    // read viewModel.isConnected.get()
                    viewModelObservableIsConnectedGet = viewModelObservableIsConnected.get();
                }
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModelObservableIsConnectedGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // isLocal is called only when the device is not connected, since a true connection already
        // fixes the result.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLocal
                    viewModelIsLocal = viewModel.isLocal();
                }
        }
        // Example: connected gives true without calling isLocal. Not connected with isLocal true
        // gives true. A null view model leaves both values false, so cards two to four become
        // unselected.
        if ((dirtyFlags & 0xc4L) != 0) {

                // read (viewModel.isConnected.get()) ? (true) : (viewModel.isLocal)
                booleanViewModelObservableIsConnectedJavaLangBooleanFalse = ((viewModelObservableIsConnectedGet) ? (true) : (viewModelIsLocal));
        }
        // Only on a full refresh: wires the listeners and sets fixed icons and texts, with the
        // first card always selected.
        if ((dirtyFlags & 0x80L) != 0) {

            this.firstCardButton.getRoot().setOnClickListener(firstCardClickListener);
            this.firstCardButton.setSelected(Boolean.TRUE);
            this.firstCardButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232041));
            this.firstCardButton.setText(getRoot().getResources().getString(2132018771));
            this.secondCardButton.getRoot().setOnClickListener(secondCardClickListener);
            this.secondCardButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232042));
            this.secondCardButton.setText(getRoot().getResources().getString(2132018772));
            this.thirdCardButton.getRoot().setOnClickListener(thirdCardClickListener);
            this.thirdCardButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232048));
            this.thirdCardButton.setText(getRoot().getResources().getString(2132018364));
            this.fourthCardButton.getRoot().setOnClickListener(fourthCardClickListener);
            this.fourthCardButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232053));
            this.fourthCardButton.setText(getRoot().getResources().getString(2132018365));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.secondCardButton.setSelected(booleanViewModelObservableIsConnectedJavaLangBooleanFalse);
            this.thirdCardButton.setSelected(booleanViewModelObservableIsConnectedJavaLangBooleanFalse);
            this.fourthCardButton.setSelected(booleanViewModelObservableIsConnectedJavaLangBooleanFalse);
        }
        // Runs on every pass so each card applies its own pending changes, including those from
        // the setters just called.
        executeBindingsOn(secondCardButton);
        executeBindingsOn(firstCardButton);
        executeBindingsOn(thirdCardButton);
        executeBindingsOn(fourthCardButton);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // With no handler set, a tap does nothing. Ids 1 and 2 go through
        // ICPRecordingFeaturesHandler, which the assignments require the handler type to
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
                CPTokioOverviewHandler handler = mHandler;
                if (handler != null) {
                    handler.showZeroingProfiles();
                }
                break;
            }
            case 4: {
                CPTokioOverviewHandler handler = mHandler;
                if (handler != null) {
                    handler.refreshOverview();
                }
                break;
            }
        }
    }
}
