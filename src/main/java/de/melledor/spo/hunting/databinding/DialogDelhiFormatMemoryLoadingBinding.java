/*
 * Holds the single ImageView reference of a layout binding; passing 0 to ViewDataBinding's
 * constructor means it watches no observable fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDelhiFormatMemoryLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    public DialogDelhiFormatMemoryLoadingBinding(Object _bindingComponent, View _root, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
