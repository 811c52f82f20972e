/*
 * Declares the single-search screen's views, a floating action button, a RecyclerView and a search
 * container, plus two bindable variables: a selection handler and a generic single-search view
 * model. The setters for both are abstract, so a concrete binding decides how each change marks
 * dirty state and triggers a rebind. The base constructor reserves three observable slots for the
 * values that binding watches.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.ballistic.models.ISearchable;
import de.melledor.spo.hunting.shared.activities.viewHandlers.BaseSelectionViewHandler;
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

 abstract public class ActivitySingleSearchBinding extends ViewDataBinding {
	public static final int defaultId;
    static {
        defaultId = 0;
    }
    
    // views
    @NonNull
    public final IconScaleCenterFab fab;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout searchContainer;
    // variables
    @Bindable
    public BaseSelectionViewHandler mSelectionHandler;
    @Bindable
    public BaseSingleSearchViewModel<ISearchable> mViewModel;
    

 public ActivitySingleSearchBinding(Object bindingComponent, View root
    , IconScaleCenterFab fab, RecyclerView RecyclerView, LinearLayout searchContainer) {
        super(bindingComponent, root, 3);
        this.fab = fab;
        this.recyclerView = RecyclerView;
        this.searchContainer = searchContainer;
    }
    public abstract void setViewModel(@Nullable BaseSingleSearchViewModel<ISearchable> ViewModel);
    public abstract void setSelectionHandler(@Nullable BaseSelectionViewHandler SelectionHandler);
}
