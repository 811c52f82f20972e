/*
 * Declares the binding contract for a no-entries layout with a container and a floating action
 * button. Two Boolean visibility values and an ISelteRiaTabsHandler are bindable variables, stored
 * in the fields below and written through abstract setters, and the getters return the stored
 * values. The 0 passed to the super constructor means this binding watches no observable fields of
 * its own.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaTabsHandler;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public abstract class LayoutHuntingGroundNoEntriesBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final IconScaleCenterFab fab;
    /**
     * These are nullable Boolean wrappers, so null is a possible value alongside true and false.
     * Write them through the setters so that a rebind is requested.
     */
    @Bindable
    public Boolean mEmptyVisible;
    @Bindable
    public Boolean mFabVisible;
    @Bindable
    public ISelteRiaTabsHandler mHandler;
    public LayoutHuntingGroundNoEntriesBinding(Object _bindingComponent, View _root
        , LinearLayout container, IconScaleCenterFab fab
        ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.fab = fab;
    }
    public abstract void setEmptyVisible(@Nullable Boolean emptyVisible);
    public abstract void setFabVisible(@Nullable Boolean fabVisible);
    public abstract void setHandler(@Nullable ISelteRiaTabsHandler handler);

    public Boolean getEmptyVisible() {
      return mEmptyVisible;
    }

    public Boolean getFabVisible() {
      return mFabVisible;
    }

    public ISelteRiaTabsHandler getHandler() {
      return mHandler;
    }
}
