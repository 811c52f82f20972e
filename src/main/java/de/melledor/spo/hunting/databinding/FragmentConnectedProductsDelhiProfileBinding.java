/*
 * Declares the profile screen binding: it exposes a frame layout and the profiles list, holds one
 * bindable handler, and leaves setting the handler and clearing the view model to a subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiProfilesListHandler;

public abstract class FragmentConnectedProductsDelhiProfileBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView profilesList;
    @Bindable
    public CPDelhiProfilesListHandler mHandler;

    public FragmentConnectedProductsDelhiProfileBinding(Object _bindingComponent, View _root, FrameLayout frameLayout, RecyclerView profilesList) {
        // Zero local field ids: this binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.profilesList = profilesList;
    }

    public abstract void setHandler(@Nullable CPDelhiProfilesListHandler handler);

    public CPDelhiProfilesListHandler getHandler() {
      return mHandler;
    }

    public abstract void clearViewModel();
}
