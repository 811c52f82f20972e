/*
 * Holds the container FrameLayout of the tutorial layout. The 0 passed to the base constructor
 * means no observable fields are watched.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTutorialBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public ActivityTutorialBinding(Object _bindingComponent, View _root, FrameLayout container) {super(_bindingComponent, _root, 0);
        this.container = container;
    }

}
