/*
 * Declares the abstract binding for the factory-reset loading dialog, exposing a single image view
 * with no bindable variables and 0 observed fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDelhiFactoryResetLoadingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    public DialogDelhiFactoryResetLoadingBinding(Object bindingComponent, View view, ImageView iconView) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
    }
}
