/*
 * Binds a panel of three included card buttons to a Shanghai overview view model and a click
 * handler, and serves as the click listener for those cards. Changes are tracked as bits in
 * mDirtyFlags: setters, invalidation and the observed connection state OR bits in under the lock.
 * executeBindings swaps the bits out for zero and refreshes only the affected views before letting
 * each card bind itself. Icons, texts and listeners are set only on a full invalidation. The first
 * and third cards are selected when connected or in preview, and the second card always.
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

public class PartConnectedProductsShanghaiOverviewFeaturesBindingSw600dpImpl extends PartConnectedProductsShanghaiOverviewFeaturesBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Three listeners that report source ids back to onCallbackClick; the field names do not match
     * the ids, so go by the number passed in the constructor.
     */
    @Nullable
    public final OnClickListener mCallback12;
    @Nullable
    public final OnClickListener mCallback11;
    @Nullable
    public final OnClickListener mCallback10;
    /**
     * All bits set at construction; the constructor's invalidateAll narrows this to 64 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    public PartConnectedProductsShanghaiOverviewFeaturesBindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Four slots are filled: index 0 is the root ConstraintLayout, indices 1 to 3 the three
        // included card bindings described by sIncludes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, null));
    }

    private PartConnectedProductsShanghaiOverviewFeaturesBindingSw600dpImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, ((WidgetCardButtonBinding) bindings[3]), ((WidgetCardButtonBinding) bindings[1]), ((WidgetCardButtonBinding) bindings[2])
        );
        // Attaching the cards as contained bindings ties them to this binding's rebinds; a card
        // missing from the layout is skipped.
        if (firstButton != null)
            setContainedBinding(firstButton);
        if (secondButton != null)
            setContainedBinding(secondButton);
        if (thirdButton != null)
            setContainedBinding(thirdButton);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keeps this binding reachable from its root view through a tag with a fixed key.
        view.setTag(2131427809, this);
        // mCallback12 (id 2) goes to the third button, mCallback10 (id 3) to the first and
        // mCallback11 (id 1) to the second in executeBindings.
        mCallback12 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 2);
        mCallback10 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 3);
        mCallback11 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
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
            // Overwrites rather than merges, leaving bit 64 alone, which is part of both masks
            // executeBindings tests, so the next pass rebuilds everything.
            mDirtyFlags = 64L;
        }
        secondButton.invalidateAll();

        thirdButton.invalidateAll();

        firstButton.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the framework for a rebind; ids not listed, and field ids other than
        // 0, return false.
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
     * Fires for the observable registered under local id 3 and marks bit 8.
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
        // Bit 32 falls in mask 97: the next pass re-reads the connection state and preview flag
        // from the new model and re-registers the state field.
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
            // No tested mask contains 16, and onCallbackClick reads mHandler at click time, so
            // swapping the handler leaves every view as it is.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by the same ids the setters pass to notifyPropertyChanged; false means the
        // variable does not belong to this layout.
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
        // Reading and zeroing under one lock means a change during the pass leaves its bits for
        // the following pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPOverviewShanghaiViewModel viewModel = this.mViewModel;
        ObservableField<CPConnectionState> viewModelConnectionState = null;
        boolean isPreview = false;

        // Mask 97 = 64 + 32 + 1, covering full invalidation, a new view model, and a change of the
        // observed connection state.
        if ((dirtyFlags & 97) != 0) {

                if (viewModel != null) {
                    viewModelConnectionState = viewModel.getConnectionState();
                }
                // Local id 0 links the state field to onFieldChange case 0; passing null when
                // there is no view model removes an earlier registration.
                updateRegistration(0, viewModelConnectionState);

                if (viewModelConnectionState != null) {
                    connectionStateGetValue = viewModelConnectionState.get();
                }

                // Anything other than Connected, including a missing model or an unset field,
                // counts as not connected.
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

        // The preview flag is only needed when not connected; bit 128 is set just in that case.
        if ((dirtyFlags & 128) != 0) {

                if (viewModel != null) {
                    isPreview = viewModel.isPreview();
                }
        }
        // Example: state Connected gives true whatever isPreview() says; otherwise the result
        // equals isPreview(), or false with no view model.
        if ((dirtyFlags & 97) != 0) {
            if (localizedString) {
                preview = true;
            } else {
                preview = isPreview;
            }
        }
        // Only bit 64 reaches this block, so a new view model or state change never re-creates
        // icons or listeners.
        if ((dirtyFlags & 64) != 0) {

            firstButton.getRoot().setOnClickListener(mCallback10);
            firstButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232047));
            firstButton.setText(getRoot().getResources().getString(2132018363));

            secondButton.getRoot().setOnClickListener(mCallback11);
            // Fixed selection for the second button, untouched by connection or preview.
            secondButton.setSelected(true);
            secondButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232048));
            secondButton.setText(getRoot().getResources().getString(2132018364));

            thirdButton.getRoot().setOnClickListener(mCallback12);
            thirdButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232053));
            thirdButton.setText(getRoot().getResources().getString(2132018365));
        }
        if ((dirtyFlags & 97) != 0) {
            firstButton.setSelected(preview);
            thirdButton.setSelected(preview);
        }
        // Binds each card after this pass set its properties, so those values are applied right
        // away.
        executeBindingsOn(secondButton);
        executeBindingsOn(thirdButton);
        executeBindingsOn(firstButton);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // Id 3 (first button) saves the settings, 1 (second) and 2 (third) call the other two
        // handler methods; without a handler, or with any other id, nothing happens.
        boolean handlerNotNull = false;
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
        // Four slots in all: the three card includes share one layout and occupy slots 1, 2 and 3
        // under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"widget_card_button", "widget_card_button", "widget_card_button"}
                , new int[]{1, 2, 3}
                , new int[]{2131624634, 2131624634, 2131624634});
    }

}
