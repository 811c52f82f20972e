/*
 * Declares the state and view references for a sync-settings block: a title, a product type, an
 * enabled flag and a settings handler. Two nested WidgetSyncButtonBinding instances stand for the
 * two buttons, alongside title, icon and description views. The implementation supplies the
 * setters, and the getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPSettingsHandler;
import de.melledor.spo.hunting.connectivity.models.shared.enums.SyncSettingsProductType;

public abstract class WidgetConnectedProductsSyncSettingsBinding extends ViewDataBinding {
    @Bindable
    public String mTitleText;
    @Bindable
    public SyncSettingsProductType mProductType;
    /**
     * A Boolean object, so it can be null until setEnabledFlag is called.
     */
    @Bindable
    public Boolean mEnabledFlag;
    @Bindable
    public ICPSettingsHandler mSettingsHandler;
    /**
     * Bindings of the included button layouts, through which the views and variables of each
     * button are reached.
     */
    @NonNull
    public final WidgetSyncButtonBinding firstButton;
    @NonNull
    public final WidgetSyncButtonBinding secondButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView descriptionView;

    public WidgetConnectedProductsSyncSettingsBinding(Object _bindingComponent, View _root
        , WidgetSyncButtonBinding firstButton
        , WidgetSyncButtonBinding secondButton
        , TextView titleView
        , ImageView iconView
        , TextView descriptionView
    ) {
        // Passes 2 as the count of observed local fields, unlike the bottom-bar and firmware
        // bindings here, which pass 0.
        super(_bindingComponent, _root, 2);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
    }

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setProductType(@Nullable SyncSettingsProductType productType);

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

    public abstract void setSettingsHandler(@Nullable ICPSettingsHandler settingsHandler);

    public String getTitleText() {
      return mTitleText;
    }

    public SyncSettingsProductType getProductType() {
      return mProductType;
    }

    public Boolean getEnabledFlag() {
      return mEnabledFlag;
    }

    public ICPSettingsHandler getSettingsHandler() {
      return mSettingsHandler;
    }
}
