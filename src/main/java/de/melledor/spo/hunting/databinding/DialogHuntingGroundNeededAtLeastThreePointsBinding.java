/*
 * Holds a confirm button and an included dotted separator binding, both passed in at construction,
 * and reserves one observable field slot in the ViewDataBinding base. There are no variables to
 * set, so callers use the two fields directly.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class DialogHuntingGroundNeededAtLeastThreePointsBinding extends ViewDataBinding {
    
    public DialogHuntingGroundNeededAtLeastThreePointsBinding(Object bindingComponent, View localRoot,
            @NonNull Button confirmButton, @NonNull SeparatorDottedBinding separator) {

        super(bindingComponent, localRoot, 1);
        
        this.confirmButton = confirmButton;
        this.separator = separator;
    }
    
    @NonNull
    public final Button confirmButton;
    
    @NonNull
    public final SeparatorDottedBinding separator;
}
