/*
 * Declares the typed handle for a layout whose root is a RelativeLayout and which carries one
 * bindable view handler. A concrete subclass supplies setViewHandler, and getViewHandler returns
 * whatever that setter last stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.tutorial.viewHandlers.TutorialSummaryViewHandler;

public abstract class FragmentTutorialSummaryBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Only the subclass's setViewHandler writes this field. Click handling reads it at the moment
     * of a tap, so it may still be null then.
     */
    @Bindable
    public TutorialSummaryViewHandler mViewHandler;

    public FragmentTutorialSummaryBinding(Object _bindingComponent, View _root
        , RelativeLayout rootLayout
    ) {
        // The zero tells ViewDataBinding that this layout tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewHandler(@Nullable TutorialSummaryViewHandler viewHandler);

    public TutorialSummaryViewHandler getViewHandler() {
      return mViewHandler;
    }
}
