/*
 * Holds the views of the connected-products error dialog layout: two buttons, two text views and a
 * frame. It has no bindable variables and no abstract setters, so subclasses only fill these
 * fields once through the constructor.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConnectedProductsBaseErrorDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final AppCompatButton appCompatButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView secondTextView;

    public FragmentConnectedProductsBaseErrorDialogBinding(Object _bindingComponent, View _root, Button button, AppCompatButton appCompatButton, TextView textView, FrameLayout frameLayout, TextView secondTextView) {
        // The 0 means this binding observes no fields, so onFieldChange has no local ids to
        // handle.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.appCompatButton = appCompatButton;
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.secondTextView = secondTextView;
    }
}
