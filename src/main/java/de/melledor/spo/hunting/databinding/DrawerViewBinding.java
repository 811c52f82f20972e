/*
 * Declares the two bindable variables of the drawer view, a menu item click handler and a
 * MainViewModel, with abstract setters for a subclass to implement.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.main.interfaces.OnMenuItemClickHandler;
import de.melledor.spo.hunting.main.viewmodels.MainViewModel;

public abstract class DrawerViewBinding extends ViewDataBinding {

    @Bindable
    public OnMenuItemClickHandler mMenuItemClickHandler;
    @Bindable
    public MainViewModel mViewModel;

    public abstract void setMenuItemClickHandler(@Nullable OnMenuItemClickHandler vm);
    public abstract void setViewModel(@Nullable MainViewModel vm);

    public OnMenuItemClickHandler getMenuItemClickHandler() {
      return mMenuItemClickHandler;
    }

    public MainViewModel getViewModel() {
      return mViewModel;
    }

    public DrawerViewBinding(
        Object bindingComponent, View root) {
        // Reserves six observed local field slots for the subclass; this class holds no view
        // references of its own.
        super(bindingComponent, root, 6);
    }

}
