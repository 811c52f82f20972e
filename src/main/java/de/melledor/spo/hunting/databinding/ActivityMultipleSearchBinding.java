/*
 * Declares the views and the variable of the multiple-search screen's binding: a RecyclerView and
 * a generic search view model, whose setter the concrete binding implements.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.ballistic.models.ISearchable;
import de.melledor.spo.hunting.shared.activities.viewModels.BaseMultipleSearchViewModel;

 abstract public class ActivityMultipleSearchBinding extends ViewDataBinding {
	public static final int defaultId;
    static {
        defaultId = 0;
    }
    
    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Bindable
    public BaseMultipleSearchViewModel<ISearchable> mViewModel;
    

 public ActivityMultipleSearchBinding(Object bindingComponent, View root
    , RecyclerView RecyclerView) {
        // The 1 reserves one observable slot, which the concrete binding uses to watch the
        // executing flag of the load command.
        super(bindingComponent, root, 1);
        this.recyclerView = RecyclerView;
    }
    public abstract void setViewModel(@Nullable BaseMultipleSearchViewModel<ISearchable> ViewModel);
}
