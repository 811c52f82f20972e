/*
 * Declares the add-new dialog's caption, its two button texts, and the two nullable Boolean
 * variables that decide whether each button is enabled. The implementation's setters store the
 * value and schedule a rebind. The getters return the last value set, or null before any.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHuntingGroundAddNewBinding extends ViewDataBinding {
    
    public DialogHuntingGroundAddNewBinding(Object bindingComponent, View localRoot,
            @NonNull TextView captionText, @NonNull TextView firstButton,
            @NonNull TextView secondButton) {

        // No observable fields are watched; both inputs arrive through the setters.
        super(bindingComponent, localRoot, 0);
        
        this.captionText = captionText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
    
    @NonNull
    public final TextView captionText;
    
    @NonNull
    public final TextView firstButton;
    
    @NonNull
    public final TextView secondButton;
    
    /**
     * A null value counts as false when the implementation binds it.
     */
    @Bindable
    public Boolean mFirstEnabled;
    
    public abstract void setFirstEnabled(@Nullable Boolean firstEnabled);
    
    @Bindable
    public Boolean mSecondEnabled;
    
    public abstract void setSecondEnabled(@Nullable Boolean secondEnabled);

    public Boolean getFirstEnabled() {
      return mFirstEnabled;
    }

    public Boolean getSecondEnabled() {
      return mSecondEnabled;
    }
}
