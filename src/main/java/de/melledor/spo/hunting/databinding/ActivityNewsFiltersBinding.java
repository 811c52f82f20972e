/*
 * Holds the news filters screen's three section LinearLayouts and its included toolbar binding,
 * assigned from the constructor arguments in order. It declares no bindable variables.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

 abstract public class ActivityNewsFiltersBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final LinearLayout friendsSectionLinearLayout;
    @NonNull
    public final LinearLayout mainSectionLinearLayout;
    @NonNull
    public final LinearLayout sharedEntriesSectionLinearLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    

 public ActivityNewsFiltersBinding(Object bindingComponent, View root
    , LinearLayout categoryContainer, LinearLayout filtersContainer, LinearLayout sortContainer, ToolbarBinding toolbarBinding) {
        // One observable slot is reserved; the concrete binding's onFieldChange maps slot 0 to the
        // toolbar.
        super(bindingComponent, root, 1);
        this.friendsSectionLinearLayout = categoryContainer;
        this.mainSectionLinearLayout = filtersContainer;
        this.sharedEntriesSectionLinearLayout = sortContainer;
        this.toolbar = toolbarBinding;
    }
}
