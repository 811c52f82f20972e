/*
 * Holds the info window's card root and title text, both set by the constructor; the binding
 * declares no variables and watches no fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class MapEntryInfoWindowBinding extends ViewDataBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final TextView titleText;


    public MapEntryInfoWindowBinding(Object _bindingComponent, View _root, CardView root, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.titleText = titleText;
    }
}
