/*
 * Declares the action button and icon references and two bindable slots, a handler and a nullable
 * Boolean enabled flag, for a layout. Only the flag has an abstract setter and a getter; the
 * handler is a plain field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;

public abstract class FragmentConnectedProductsConnectingShanghaiBinding extends ViewDataBinding {

    @Bindable
    public CPConnectingHandler mHandler;

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    public Boolean mEnabled;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    public FragmentConnectedProductsConnectingShanghaiBinding(Object _bindingComponent, View _root, Button actionButton,
                                final ImageView iconView) {
        // The trailing 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
    }

    /**
     * The concrete binding implements this to store the flag, mark it dirty and request a rebind.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    public Boolean getEnabled() {
      return mEnabled;
    }
}
