/*
 * Declares the views of the main screen layout, together with two bindable variables, a
 * MainViewModel and a menu item click handler. The views are a drawer layout with a navigation
 * view, a content frame and a fragment frame, and the included drawer and toolbar bindings.
 * Concrete subclasses implement both setters.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import de.melledor.spo.hunting.main.interfaces.OnMenuItemClickHandler;
import de.melledor.spo.hunting.main.viewmodels.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @Bindable
    public MainViewModel mMainViewModel;

    /**
     * Handler for menu item clicks, held for use by the layout's bindings; of the two variables,
     * only this one has a getter here.
     */
    @Bindable
    public OnMenuItemClickHandler mMenuItemClickHandler;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Included layouts such as the drawer view and the toolbar are held as binding objects rather
     * than as plain views.
     */
    @NonNull
    public final DrawerViewBinding drawerBinding;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    public ActivityMainBinding(
            Object _bindingComponent,
            View _root,
            FrameLayout contentFrame,
            RelativeLayout mainLayout,
            DrawerLayout drawerLayout,
            DrawerViewBinding drawerBinding,
            FrameLayout fragmentContainer,
            NavigationView navigationView,
            ToolbarBinding toolbarBinding) {
        // Reserves three slots for observed fields, which subclasses register.
        super(_bindingComponent, _root, 3);

        this.contentFrame = contentFrame;
        this.mainLayout = mainLayout;
        this.drawerLayout = drawerLayout;
        this.drawerBinding = drawerBinding;
        this.fragmentContainer = fragmentContainer;
        this.navigationView = navigationView;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setMenuItemClickHandler(@Nullable OnMenuItemClickHandler menuItemClickHandler);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    /**
     * Returns null until a handler has been set.
     */
    public OnMenuItemClickHandler getMenuItemClickHandler() {
      return mMenuItemClickHandler;
    }
}
