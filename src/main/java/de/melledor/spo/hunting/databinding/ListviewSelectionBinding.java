package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.models.ISearchable;

/**
 * Not in the first commit: the row binding that SelectionAdapter inflates listview_selection with
 * (variable observableModel, the row's item).
 */
public abstract class ListviewSelectionBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @Bindable
    public ISearchable mObservableModel;

    public ListviewSelectionBinding(final Object bindingComponent, final View root, final TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

    public abstract void setObservableModel(@Nullable final ISearchable ObservableModel);
}
