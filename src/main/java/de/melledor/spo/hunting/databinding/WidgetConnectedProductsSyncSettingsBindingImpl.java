/*
 * Binds a sync-settings widget made of a title, an icon, a description and two included
 * sync-button layouts to four variables: title text, enabled flag, settings handler and product
 * type. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, updates only the views whose
 * bits are set, then runs the two included bindings. Clicks on the two buttons and the icon go
 * through numbered OnClickListener callbacks into onCallbackClick, which reads the settings
 * handler at click time.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPSettingsHandler;
import de.melledor.spo.hunting.connectivity.models.shared.enums.SyncSettingsProductType;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class WidgetConnectedProductsSyncSettingsBindingImpl extends WidgetConnectedProductsSyncSettingsBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slots 4 and 5 are two inclusions of the same sync-button layout, and
        // slots 6 to 12 are views found by id only, giving the 13 slots mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0,
            new String[] {"widget_sync_button", "widget_sync_button"},
            new int[] {4, 5},
            new int[] {R.layout.widget_sync_button, R.layout.widget_sync_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dashboardSyncSettingsTopDivider, 6);
        sViewsWithIds.put(R.id.syncProductEmptyGridTextView, 7);
        sViewsWithIds.put(R.id.syncProductEmptyGridHintTextView, 8);
        sViewsWithIds.put(R.id.dashboardSyncSettingsBottomDivider, 9);
        sViewsWithIds.put(R.id.syncProductUpcomingFeaturesTextView, 10);
        sViewsWithIds.put(R.id.syncProductUpcomingFeaturesHintTextView, 11);
        sViewsWithIds.put(R.id.dashboardSyncSettingsBottomNode, 12);
    }
    /**
     * Pending-update bits: 0x1 and 0x2 for observed fields 0 and 1, 0x4 title, 0x8 enabled flag,
     * 0x10 handler, 0x20 product type and 0x40 full rebind; all bits are set until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback2;

    public WidgetConnectedProductsSyncSettingsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once into a 13-slot array, placing included bindings and
        // id-only views by the two static tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WidgetConnectedProductsSyncSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (de.melledor.spo.hunting.databinding.WidgetSyncButtonBinding) bindings[4]
            , (de.melledor.spo.hunting.databinding.WidgetSyncButtonBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Both sync buttons are registered as contained child bindings of this one.
        ViewDataBinding bottomNode = this.secondButton;
        if (bottomNode != null) {
            setContainedBinding(bottomNode);
        }
        ViewDataBinding topNode = this.firstButton;
        if (topNode != null) {
            setContainedBinding(topNode);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the marker tags mapBindings used to locate the bound views.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.descriptionView.setTag(null);
        // registers this binding on its root view
        root.setTag(2131427809, this);
        // The id given to each listener is the sourceId onCallbackClick switches on: 3 is wired to
        // firstButton, 2 to secondButton and 1 to the icon.
        mCallback3 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 3);
        mCallback1 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        mCallback2 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets listeners, texts, icons and
        // visibility.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces rather than ORs the flags with 0x40, which every mask in executeBindings
        // contains, and invalidates both buttons too.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        secondButton.invalidateAll();
        firstButton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included button has unapplied changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value by numeric variable id to its typed setter; any other id returns false so the
     * caller knows this layout does not use it, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setEnabledFlag((java.lang.Boolean) variable);
        }
        else if (42 == variableId) {
            setSettingsHandler((de.melledor.spo.hunting.connectivity.helpers.handlers.ICPSettingsHandler) variable);
        }
        else if (145 == variableId) {
            setProductType((de.melledor.spo.hunting.connectivity.models.shared.enums.SyncSettingsProductType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler drives no view: bit 0x10 is in no mask of executeBindings, because
     * onCallbackClick reads mSettingsHandler when a click happens.
     */
    @Override
    public final void setSettingsHandler(@Nullable de.melledor.spo.hunting.connectivity.helpers.handlers.ICPSettingsHandler SettingsHandler) {
        this.mSettingsHandler = SettingsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setEnabledFlag(@Nullable java.lang.Boolean EnabledFlag) {
        this.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public final void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public final void setProductType(@Nullable de.melledor.spo.hunting.connectivity.models.shared.enums.SyncSettingsProductType ProductType) {
        this.mProductType = ProductType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    /**
     * Only observed fields 0 and 1 reporting field id 0 set a bit (0x1 or 0x2); returning true
     * signals that a rebind is needed.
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
                return onChangeDashboardSyncSettingsTopNode(fieldId);
        }
        return false;
    }
    public final boolean onChangeDashboardSyncSettingsTopNode(int fieldId) {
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
        // Taking and clearing the flags under the lock means setters called during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String titleText = mTitleText;
        java.lang.Boolean enabledFlagGetValue = mEnabledFlag;
        de.melledor.spo.hunting.connectivity.models.shared.enums.SyncSettingsProductType productType = mProductType;
        int productTypeAppToProductResId = 0;
        // Mask 0x48 is set when the enabled flag changed or a full rebind is pending.
        long enabledFlagDirty = dirtyFlags & 0x48L;
        int enabledFlagViewVISIBLEViewGONE;

        // safeUnbox turns a null flag into false, so a null or false flag hides the description
        // (GONE, 8) and true shows it (VISIBLE, 0).
        if (enabledFlagDirty != 0L) {
                // read android.databinding.ViewDataBinding.safeUnbox(enabledFlag)
                boolean enabledFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlagGetValue);
            if(enabledFlagDirty != 0L) {
                if(enabledFlagBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read android.databinding.ViewDataBinding.safeUnbox(enabledFlag) ? View.VISIBLE : View.GONE
                enabledFlagViewVISIBLEViewGONE = (enabledFlagBoolean ? 0 : 8);
        }
        else {
            enabledFlagViewVISIBLEViewGONE = 0;
        }
        // Mask 0x60 covers product type or full rebind; a null product type leaves both icon ids
        // at 0, and 0 is still passed to setIconRes.
        long productTypeDirty = 0x60L & dirtyFlags;
        int productTypeProductToAppResId;
        if (productTypeDirty != 0L && productType != null) {
            // read productType.productToAppResId
            productTypeProductToAppResId = productType.getProductToAppResId();
            // read productType.appToProductResId
            productTypeAppToProductResId = productType.getAppToProductResId();
        }
        else {
            productTypeProductToAppResId = 0;
        }

        // Listeners and the shared button label are set only on a full rebind, since no variable
        // changes them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.secondButton.getRoot().setOnClickListener(mCallback2);
            this.secondButton.setText(getRoot().getResources().getString(2132017622));
            this.firstButton.getRoot().setOnClickListener(mCallback3);
            this.firstButton.setText(getRoot().getResources().getString(2132017622));
            this.iconView.setOnClickListener(mCallback1);
        }
        // The first button shows the product-to-app icon, the second the app-to-product icon.
        if (productTypeDirty != 0L) {
            this.secondButton.setIconRes(productTypeAppToProductResId);
            this.firstButton.setIconRes(productTypeProductToAppResId);
        }
        // Mask 0x44 covers title or full rebind; after setTitleText alone the flags are 0x4, so
        // only this block and the child bindings run.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.descriptionView.setVisibility(enabledFlagViewVISIBLEViewGONE);
        }
        // The children run last so the icons and labels set above reach their views in the same
        // pass.
        executeBindingsOn(secondButton);
        executeBindingsOn(firstButton);
    }
    // dispatches clicks by callback id to the settings handler
    @Override
    public final void onCallbackClick(int sourceId) {
        // Source 3 (first button) reads, 2 (second button) applies and 1 (icon) resets settings;
        // with no handler set the click does nothing.
        switch(sourceId) {
            case 3: {
                de.melledor.spo.hunting.connectivity.helpers.handlers.ICPSettingsHandler settingsHandler = mSettingsHandler;
                if (settingsHandler != null) {
                    settingsHandler.readSettings();
                }
                break;
            }
            case 1: {
                de.melledor.spo.hunting.connectivity.helpers.handlers.ICPSettingsHandler settingsHandler = mSettingsHandler;
                if (settingsHandler != null) {
                    settingsHandler.resetSettings();
                }
                break;
            }
            case 2: {
                de.melledor.spo.hunting.connectivity.helpers.handlers.ICPSettingsHandler settingsHandler = mSettingsHandler;
                if (settingsHandler != null) {
                    settingsHandler.applySettings();
                }
                break;
            }
        }
    }
}
