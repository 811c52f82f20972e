/*
 * Base binding for a layout with one result list and a bindable ballistic-profile search view
 * model, which subclasses read when they push values to the views.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.diary.activities.viewModel.BallisticProfileSearchForDiaryViewModel;

public abstract class ActivityBallisticProfileSearchBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView resultList;
    @Bindable public BallisticProfileSearchForDiaryViewModel mViewModel;


    public ActivityBallisticProfileSearchBinding(Object _bindingComponent, View _root, RecyclerView resultList) {
        // The 1 is the number of observable fields the subclass listens to.
        super(_bindingComponent, _root, 1);
        this.resultList = resultList;
    }
}
