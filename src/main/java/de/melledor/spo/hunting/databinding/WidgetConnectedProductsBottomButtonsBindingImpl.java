/*
 * Binds a two-button bottom bar: a visible flag shows and enables the primary button, and clicks
 * on either button go to a CPUiHandler. Each setter stores its value, sets one dirty bit under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The click listeners are attached once, on the
 * initial-binding bit.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets both button listeners report back through
 * onCallbackClick, each with its own id.
 */
public class WidgetConnectedProductsBottomButtonsBindingImpl extends WidgetConnectedProductsBottomButtonsBinding implements OnClickListener.Listener {

    // variables
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback1;

    public WidgetConnectedProductsBottomButtonsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects 3 views from the layout under root. The constructor below casts
        // slot 0 to the root ConstraintLayout and passes slots 1 and 2 to the base as the primary
        // and secondary buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private WidgetConnectedProductsBottomButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[2]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // This call must follow the listener creation, because the first executeBindings attaches
        // mCallback1 and mCallback2 on bit 0x4. It also replaces the all-ones field initializer
        // with just that bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only 0x4 remains. Every mask executeBindings
                // tests includes 0x4, so this bit alone rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42: uiHandler
        if (42 == variableId) {
            setUiHandler((CPUiHandler) variable);
        }
        // 67: visible
        else if (67 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiHandler(@Nullable CPUiHandler uiHandler) {
        // No step in executeBindings tests bit 0x1. onCallbackClick reads mUiHandler at click
        // time, so a new handler applies to the next click even before the rebind runs.
        this.mUiHandler = uiHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setVisible(@Nullable java.lang.Boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onCallbackClick(int callbackId) {
        // callbackId is the id given when each listener was built: 1 for the primary button and 2
        // for the secondary. Any other id does nothing, and with no handler set the click is
        // dropped.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                CPUiHandler uiHandler = mUiHandler;
                boolean uiHandlerJavaLangObjectNull = false;
                uiHandlerJavaLangObjectNull = (uiHandler) != (null);
                if (uiHandlerJavaLangObjectNull) {
                    uiHandler.onRefresh();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CPUiHandler uiHandler = mUiHandler;
                boolean uiHandlerJavaLangObjectNull = false;
                uiHandlerJavaLangObjectNull = (uiHandler) != (null);
                if (uiHandlerJavaLangObjectNull) {
                    uiHandler.onHideLoading();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared in one locked step. A setter that runs during this pass
            // sets its bit again, which causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int primaryButtonVisibility = 0;
        // visible
        java.lang.Boolean visible = mVisible;
        boolean visibleValue = false;

        // Mask 0x6 is visible (0x2) plus initial binding (0x4). Example: setVisible(null) sets
        // 0x2, safeUnbox turns null into false, and the primary button becomes INVISIBLE and
        // disabled; TRUE makes it VISIBLE and enabled.
        if ((dirtyFlags & 0x6L) != 0) {
                visibleValue = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x6L) != 0) {
                if (visibleValue) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            primaryButtonVisibility = ((visibleValue) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the primary button follows the visible flag; the secondary button is never
            // changed here.
            this.primaryButton.setEnabled(visibleValue);
            this.primaryButton.setVisibility(primaryButtonVisibility);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiHandler
        flag 1 (0x2L): visible
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
