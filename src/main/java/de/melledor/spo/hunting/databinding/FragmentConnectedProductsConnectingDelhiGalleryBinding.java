/*
 * Declares the typed views and two bindable slots, a handler and a gallery step configuration, for
 * a layout with an action button and an icon. Only the step configuration has an abstract setter
 * and a getter here. The handler has neither, so it is read and written as a plain field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;

public abstract class FragmentConnectedProductsConnectingDelhiGalleryBinding extends ViewDataBinding {

    @Bindable
    public CPConnectingHandler mHandler;

    /**
     * This is a nested type of the gallery dialog fragment, and it stays null until it is
     * assigned.
     */
    @Bindable
    public CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig mStepConfig;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    public FragmentConnectedProductsConnectingDelhiGalleryBinding(Object _bindingComponent, View _root,
                                                                  Button actionButton, ImageView iconView) {

        // The 0 tells the superclass that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
    }

    /**
     * Declared abstract so the concrete binding decides how a new configuration is stored and
     * rebound; getStepConfig only returns the field.
     */
    public abstract void setStepConfig(
            @Nullable CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig stepConfig);

    public CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig getStepConfig() {
      return mStepConfig;
    }

}
