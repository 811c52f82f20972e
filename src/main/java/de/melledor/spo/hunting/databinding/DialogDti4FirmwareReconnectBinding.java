/*
 * Declares the view fields and the view model slot that the reconnect dialog's binding shares with
 * its implementation. The implementation fills the three view references at construction and
 * implements setViewModel to store the model and schedule a rebind. getViewModel returns the last
 * model set, or null before any.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDti4FirmwareReconnectViewModel;

public abstract class DialogDti4FirmwareReconnectBinding extends ViewDataBinding {
    
    public DialogDti4FirmwareReconnectBinding(Object bindingComponent, View localRoot,
            @NonNull TextView confirmText, @NonNull ImageView iconImage,
            @NonNull ImageView statusIcon) {

        // Zero means this binding watches no observable fields, so it has no onFieldChange slots.
        super(bindingComponent, localRoot, 0);
        
        this.confirmText = confirmText;
        this.iconImage = iconImage;
        this.statusIcon = statusIcon;
    }
    
    @NonNull
    public final TextView confirmText;
    
    @NonNull
    public final ImageView iconImage;
    
    @NonNull
    public final ImageView statusIcon;
    
    /**
     * Written by the implementation's setViewModel and read by its click handler when a click
     * arrives.
     */
    @Bindable
    public CPDti4FirmwareReconnectViewModel mViewModel;
    
    public abstract void setViewModel(@Nullable CPDti4FirmwareReconnectViewModel viewModel);

    public CPDti4FirmwareReconnectViewModel getViewModel() {
      return mViewModel;
    }
}
