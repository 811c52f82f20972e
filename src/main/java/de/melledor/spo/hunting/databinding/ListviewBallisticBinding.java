/*
 * Abstract base for a ballistic profile list row: it keeps five bindable variables and seven view
 * references, and leaves the setters to a subclass. In ListviewBallisticBindingImpl the setters
 * store the value, mark a dirty bit and request a rebind, while the getters here only return the
 * stored field. Assigning one of the public fields directly therefore changes nothing on screen
 * until another change triggers executeBindings.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.adapters.BallisticEntriesAdapter;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class ListviewBallisticBinding extends ViewDataBinding {

    @Bindable
    public IBallisticProfileModel mModel;

    @Bindable
    public MeasurementSystem mMeasurementSystem;

    @Bindable
    public BallisticEntriesAdapter.ItemHandler mItemHandler;

    @Bindable
    public boolean mCondensed;

    @Bindable
    public boolean mHighlighted;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final CheckBox favoriteCheckBox;

    @NonNull
    public final ImageView sharedIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final TextView scopeText;

    public ListviewBallisticBinding(Object _bindingComponent, View _root, TextView summaryText, CoordinatorLayout rootLayout, CheckBox favoriteCheckBox, ImageView sharedIcon, TextView nameText, ImageView favoriteIcon, TextView scopeText) {
        // The 0 passed to ViewDataBinding registers no observed local fields, which matches
        // onFieldChange in the subclass always returning false.
        super(_bindingComponent, _root, 0);

        this.summaryText = summaryText;
        this.rootLayout = rootLayout;
        this.favoriteCheckBox = favoriteCheckBox;
        this.sharedIcon = sharedIcon;
        this.nameText = nameText;
        this.favoriteIcon = favoriteIcon;
        this.scopeText = scopeText;
    }

    /**
     * The subclass callbacks read the handler only when a click fires, so changing it needs no
     * view refresh.
     */
    public abstract void setItemHandler(@Nullable BallisticEntriesAdapter.ItemHandler itemHandler);

    public abstract void setCondensed(boolean condensed);

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setMeasurementSystem(@Nullable MeasurementSystem measurementSystem);

    public abstract void setModel(@Nullable IBallisticProfileModel model);

    public IBallisticProfileModel getModel() {
      return mModel;
    }

    public MeasurementSystem getMeasurementSystem() {
      return mMeasurementSystem;
    }

    public BallisticEntriesAdapter.ItemHandler getItemHandler() {
      return mItemHandler;
    }

    public boolean getCondensed() {
      return mCondensed;
    }

    public boolean getHighlighted() {
      return mHighlighted;
    }
}
