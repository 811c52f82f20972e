package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

 /**
  * Binding for the news filters layout. It has no variables, and it exposes three containers and
  * the included toolbar.
  */
 abstract public class ActivityNewsFiltersBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final LinearLayout categoryContainer;
    @NonNull
    public final LinearLayout filtersContainer;
    @NonNull
    public final LinearLayout sortContainer;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    

 public ActivityNewsFiltersBinding(Object bindingComponent, View root
    , LinearLayout categoryContainer, LinearLayout filtersContainer, LinearLayout sortContainer, ToolbarBinding toolbarBinding) {
        // This reserves one observable slot. The subclass handles local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.categoryContainer = categoryContainer;
        this.filtersContainer = filtersContainer;
        this.sortContainer = sortContainer;
        this.toolbarBinding = toolbarBinding;
    }
}
