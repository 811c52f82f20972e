/*
 * Base binding for a layout made of an included toolbar binding and a frame layout that holds the
 * screen's content, exposing both to subclasses and to code that uses the binding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseToolbarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ToolbarBinding toolbarBinding;


    public ActivityBaseToolbarBinding(Object _bindingComponent, View _root, FrameLayout frameLayout,
        ToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, 1);
        this.frameLayout = frameLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
