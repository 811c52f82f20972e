/*
 * Declares the splash screen's views, a circular progress bar and a status TextView, and its one
 * bindable variable, a SplashScreenViewModel whose setter is abstract. The base constructor
 * reserves two observable slots for the values a concrete binding watches.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.melledor.spo.hunting.splash.viewmodels.SplashScreenViewModel;

 abstract public class ActivitySplashscreenBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    // variables
    @Bindable
    public SplashScreenViewModel mViewModel;
    

 public ActivitySplashscreenBinding(Object bindingComponent, View root
    , CircularProgressBar progressBar, TextView statusText) {
        super(bindingComponent, root, 2);
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
    public abstract void setViewModel(@Nullable SplashScreenViewModel ViewModel);
}
