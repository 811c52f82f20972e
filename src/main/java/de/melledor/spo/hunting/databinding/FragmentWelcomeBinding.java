/*
 * Declares the typed handle for a layout with a logo image and two buttons, plus one bindable
 * WelcomeScreenHandler. A subclass implements setHandler, and getHandler returns whatever that
 * setter last stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.login.handlers.WelcomeScreenHandler;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final AppCompatButton secondaryButton;
    /**
     * The subclass writes this field in setHandler and reads it again on every button tap. It can
     * be null, in which case taps do nothing.
     */
    @Bindable
    public WelcomeScreenHandler mHandler;

    public FragmentWelcomeBinding(Object _bindingComponent, View _root
        , AppCompatButton primaryButton
        , ImageView logoImage
        , AppCompatButton secondaryButton
    ) {
        // Passing zero means no observable fields are registered for this layout.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.logoImage = logoImage;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setHandler(@Nullable WelcomeScreenHandler handler);

    public WelcomeScreenHandler getHandler() {
      return mHandler;
    }
}
