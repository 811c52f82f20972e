/*
 * Abstract binding for a login layout that exposes three text views and an AppCompat login button,
 * all non-null. It tracks no observable fields. The concrete subclass passes the four views in
 * from its mapped slots, and they are only assigned once in the constructor.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final AppCompatButton loginButton;

    public FragmentLoginBinding(Object _bindingComponent, View _root,
        TextView headerText,
        TextView subtitleText,
        TextView footerText,
        AppCompatButton loginButton) {
        super(_bindingComponent, _root, 0);

        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.loginButton = loginButton;
    }
}
