/*
 * Binds a panel of three card buttons to a Shanghai overview view model and a click handler. Three
 * included card layouts are mapped from the root view, get fixed icons and texts on a full pass,
 * and each card's click calls one handler method. Setters, invalidation and observable callbacks
 * set bits in mDirtyFlags under the object lock. executeBindings takes those bits and clears them
 * in one step, then updates only the views they cover. The first and third cards are selected
 * while the connection state is Connected or, when it is not, while the view model reports
 * preview. The second card is always selected.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.shanghai.CPShanghaiOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Acts as the click listener for its own cards: each OnClickListener below carries a source id
 * that is handed back through onCallbackClick.
 */
public class PartConnectedProductsShanghaiOverviewFeaturesBindingImpl extends PartConnectedProductsShanghaiOverviewFeaturesBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    /**
     * Describes the three includes of the root layout; it is filled once in the static block at
     * the end of the class and passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public final OnClickListener mCallback11;
    @Nullable
    public final OnClickListener mCallback10;
    @Nullable
    public final OnClickListener mCallback9;
    /**
     * Starts with every bit set, so nothing reads as clean before the constructor's invalidateAll
     * replaces it with 64.
     */
    public long mDirtyFlags = -1L;

    public PartConnectedProductsShanghaiOverviewFeaturesBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings walks the view tree into an array of 4 slots: slot 0 holds the root
        // ConstraintLayout and slots 1 to 3 hold the included card bindings, as declared in
        // sIncludes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, null));
    }

    private PartConnectedProductsShanghaiOverviewFeaturesBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, ((WidgetCardButtonBinding) bindings[3]), ((WidgetCardButtonBinding) bindings[1]), ((WidgetCardButtonBinding) bindings[2])
        );
        // Each included binding is registered as a child of this one, so it is tied to this
        // binding's rebinds; the null checks skip a card absent from the layout.
        if (firstButton != null)
            setContainedBinding(firstButton);
        if (secondButton != null)
            setContainedBinding(secondButton);
        if (thirdButton != null)
            setContainedBinding(thirdButton);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding object on the root view under a fixed tag key, so it can be found
        // again from the view.
        view.setTag(2131427809, this);
        // Source ids 3, 1 and 2 return in onCallbackClick; executeBindings attaches id 3 to the
        // first button, 1 to the second and 2 to the third.
        mCallback11 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 3);
        mCallback9 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        mCallback10 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 2);
        // Sets the initial dirty state and schedules the first pass, which installs listeners,
        // icons, texts and selection.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        if (secondButton.hasPendingBindings())
            return true;
        if (thirdButton.hasPendingBindings())
            return true;
        if (firstButton.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: it drops earlier bits and leaves only 64, which both
            // tested masks (64 and 97) contain, so the next pass redoes the static setup and the
            // selection.
            mDirtyFlags = 64L;
        }
        secondButton.invalidateAll();

        thirdButton.invalidateAll();

        firstButton.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the numbers given to updateRegistration; returning true tells the
        // framework that a rebind is needed, false that the change is ignored.
        switch (localFieldId) {

            case 3:
                return onCardAChanged(fieldId);
            case 1:
                return onCardBChanged(fieldId);
            case 2:
                return onCardCChanged(fieldId);
            case 0:
                // the view model's connection state changed
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Sets bit 8 when the observable under local id 3 reports a change with field id 0; any other
     * field id is ignored.
     */
    public final boolean onCardAChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCardBChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCardCChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable CPOverviewShanghaiViewModel viewModel) {
        // Bit 32 lies inside mask 97, so a new view model makes the next pass read its connection
        // state and preview flag again and move the field registration to the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final void setHandler(@Nullable CPShanghaiOverviewHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 16 is in no mask that executeBindings tests, and clicks read mHandler when they
            // happen, so no view needs updating. Example: flags 16 give 16 & 97 = 0 and 16 & 64 =
            // 0, so the pass only forwards to the cards.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 42 and 153 are the ones the setters announce through notifyPropertyChanged; any
        // other id changes nothing and returns false.
        if (42 == variableId) {
            setHandler((CPShanghaiOverviewHandler) variable);
        } else if (153 == variableId) {
            setViewModel((CPOverviewShanghaiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean localizedString = false;
        boolean preview = false;
        CPConnectionState connectionStateGetValue = null;
        // Snapshot and clear under the lock: a change that arrives while views are being updated
        // sets fresh bits for another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPOverviewShanghaiViewModel viewModel = this.mViewModel;
        ObservableField<CPConnectionState> viewModelConnectionState = null;
        boolean isPreview = false;

        // Mask 97 is 64 + 32 + 1: a full invalidation, a new view model, or a change of the
        // connection state field.
        if ((dirtyFlags & 97) != 0) {

                if (viewModel != null) {
                    viewModelConnectionState = viewModel.getConnectionState();
                }
                // Registers the field under local id 0 so its changes reach onFieldChange case 0;
                // with no view model null is passed, which drops any earlier registration.
                updateRegistration(0, viewModelConnectionState);

                if (viewModelConnectionState != null) {
                    connectionStateGetValue = viewModelConnectionState.get();
                }

                // A null view model or a null field value counts as not connected.
                localizedString = connectionStateGetValue == CPConnectionState.Connected;
            if ((dirtyFlags & 97) != 0) {
                // 256 marks a connected device, 128 one that is not connected
                if (localizedString) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        }

        // isPreview() is queried only when not connected, because a Connected state already forces
        // preview to true.
        if ((dirtyFlags & 128) != 0) {

                if (viewModel != null) {
                    isPreview = viewModel.isPreview();
                }
        }
        // Example: Connected gives preview true; not connected with isPreview() false gives
        // preview false, so the first and third cards become deselected.
        if ((dirtyFlags & 97) != 0) {
            if (localizedString) {
                preview = true;
            } else {
                preview = isPreview;
            }
        }
        // Bit 64 comes only from invalidateAll, so listeners, icons and texts are applied on the
        // first pass and after each full invalidation, not on ordinary changes.
        if ((dirtyFlags & 64) != 0) {

            firstButton.getRoot().setOnClickListener(mCallback11);
            firstButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232047));
            firstButton.setText(getRoot().getResources().getString(2132018363));

            secondButton.getRoot().setOnClickListener(mCallback9);
            // Selected regardless of connection or preview.
            secondButton.setSelected(true);
            secondButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232048));
            secondButton.setText(getRoot().getResources().getString(2132018364));

            thirdButton.getRoot().setOnClickListener(mCallback10);
            thirdButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232053));
            thirdButton.setText(getRoot().getResources().getString(2132018365));
        }
        if ((dirtyFlags & 97) != 0) {
            firstButton.setSelected(preview);
            thirdButton.setSelected(preview);
        }
        // Each card runs its own pass after this one set its properties, so the new icon, text and
        // selection are applied right away.
        executeBindingsOn(secondButton);
        executeBindingsOn(thirdButton);
        executeBindingsOn(firstButton);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        boolean handlerNotNull = false;
        // Ids match the listeners attached in executeBindings: 3 from the first button saves, 1
        // from the second and 2 from the third. A null handler makes the click do nothing, as does
        // an unknown id.
        switch (sourceId) {
            case 3: {
                CPShanghaiOverviewHandler handler = this.mHandler;
                handlerNotNull = (handler != null);
                if (handlerNotNull) {
                    handler.saveSettings();
                }
                break;
            }
            case 1: {
                CPShanghaiOverviewHandler handler = this.mHandler;
                handlerNotNull = (handler != null);
                if (handlerNotNull) {
                    handler.onSettingsChanged();
                }
                break;
            }
            case 2: {
                CPShanghaiOverviewHandler handler = this.mHandler;
                handlerNotNull = (handler != null);
                if (handlerNotNull) {
                    handler.resetOverviewSettings();
                }
                break;
            }
        }
    }

    static {
        // Declares 4 binding slots; the root at index 0 includes the same card layout three times,
        // into slots 1, 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"widget_card_button", "widget_card_button", "widget_card_button"}
                , new int[]{1, 2, 3}
                , new int[]{2131624634, 2131624634, 2131624634});
    }

}
