/*
 * Base binding for an overview screen that holds its views, four nested bindings for included
 * layouts and four bindable variables. Subclasses implement the abstract setters that store a view
 * model, a handler, a model holder and an active flag. The constructor reserves 11 local
 * observable slots in ViewDataBinding and assigns every view once, so the view fields stay fixed
 * for the binding's life.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.shanghai.CPShanghaiOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class  FragmentConnectedProductsShanghaiOverviewBinding extends ViewDataBinding {
    @NonNull
    public final de.melledor.spo.hunting.shared.views.Battery battery;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    /**
     * Nested binding for an included separator layout; its own views are reached through it.
     */
    @NonNull
    public final SeparatorDottedBinding separator;
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    public final android.widget.ImageView signalIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Nested bindings such as this one and firmware and syncSettings each wrap an included layout
     * with its own binding object.
     */
    @NonNull
    public final PartConnectedProductsShanghaiOverviewFeaturesBinding features;
    @NonNull
    public final WidgetConnectedProductsFirmwareBinding firmware;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final WidgetConnectedProductsSyncSettingsBinding syncSettings;
    @NonNull
    public final TextView footerText;
    /**
     * Set through setViewModel; left null until a subclass stores a value.
     */
    @Bindable
    public CPOverviewShanghaiViewModel viewModel;
    @Bindable
    public CPShanghaiOverviewHandler handler;
    /**
     * Wrapped in an ObservableField, so the holder can stay the same while the ShanghaiModel
     * inside it is replaced.
     */
    @Bindable
    public ObservableField<ShanghaiModel> model;
    /**
     * Primitive flag that defaults to false until setActive is called.
     */
    @Bindable
    public boolean active;

    /**
     * Parameters map to fields by position, so callers must pass views in exactly this order.
     */
    public FragmentConnectedProductsShanghaiOverviewBinding(@Nullable Object _bindingComponent, @NonNull View _root, de.melledor.spo.hunting.shared.views.Battery _battery, androidx.appcompat.widget.AppCompatButton _primaryButton, androidx.appcompat.widget.AppCompatButton _secondaryButton, SeparatorDottedBinding _separator, android.widget.ImageView _statusIcon, android.widget.ImageView _signalIcon, androidx.constraintlayout.widget.ConstraintLayout _contentLayout, PartConnectedProductsShanghaiOverviewFeaturesBinding _features, WidgetConnectedProductsFirmwareBinding _firmware, TextView _titleText, TextView _subtitleText, TextView _valueText, WidgetConnectedProductsSyncSettingsBinding _syncSettings, TextView _footerText) {
        super(_bindingComponent, _root, 11);
        this.battery = _battery;
        this.primaryButton = _primaryButton;
        this.secondaryButton = _secondaryButton;
        this.separator = _separator;
        this.statusIcon = _statusIcon;
        this.signalIcon = _signalIcon;
        this.contentLayout = _contentLayout;
        this.features = _features;
        this.firmware = _firmware;
        this.titleText = _titleText;
        this.subtitleText = _subtitleText;
        this.valueText = _valueText;
        this.syncSettings = _syncSettings;
        this.footerText = _footerText;
    }

    /**
     * Implementations store the value and request a rebind; a null clears the view model.
     */
    public abstract void setViewModel(@Nullable CPOverviewShanghaiViewModel viewModel);
    public abstract void setHandler(@Nullable CPShanghaiOverviewHandler handler);
    public abstract void setModel(@Nullable ObservableField<ShanghaiModel> model);
    public abstract void setActive(boolean active);

}
