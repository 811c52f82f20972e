/*
 * Abstract binding that exposes one ImageView and watches no observables; its constructor takes
 * the root first and the binding component last, then passes them to ViewDataBinding in its own
 * order.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GroupRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    public GroupRowBinding(View _root, ImageView imageView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
