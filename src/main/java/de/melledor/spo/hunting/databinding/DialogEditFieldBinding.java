/*
 * Holds the four views of the edit-field dialog: a hint, a subtitle, a title and an input field.
 * The implementation fills them from its mapped slots. No variables or view model are exposed.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEditFieldBinding extends ViewDataBinding {
    
    public DialogEditFieldBinding(Object bindingComponent, View localRoot,
            @NonNull TextView hintText, @NonNull TextView subtitleText,
            @NonNull EditText inputField, @NonNull TextView titleText) {

        // Zero means this binding watches no observable fields of its own.
        super(bindingComponent, localRoot, 0);
        
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.titleText = titleText;
    }
    
    @NonNull
    public final TextView hintText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final EditText inputField;
    
    @NonNull
    public final TextView titleText;
}
