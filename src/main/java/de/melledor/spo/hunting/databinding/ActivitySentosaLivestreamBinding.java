/*
 * Holds the livestream screen's FrameLayout container; the 0 passed to the base constructor
 * reserves no observable slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

 abstract public class ActivitySentosaLivestreamBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final FrameLayout container;
    

 public ActivitySentosaLivestreamBinding(Object bindingComponent, View root
    , FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
