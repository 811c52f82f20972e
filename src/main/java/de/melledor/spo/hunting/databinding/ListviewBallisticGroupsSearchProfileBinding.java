/*
 * Abstract base for a search-profile row binding with one bindable field, searchItem, a checkable
 * wrapper around an ISearchable. Passing 1 to the superclass reserves the single observable slot
 * that the subclass uses.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.models.ISearchable;
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper;

public abstract class ListviewBallisticGroupsSearchProfileBinding extends ViewDataBinding {
    @Bindable
    public CheckableItemWrapper<ISearchable> searchItem;

    public ListviewBallisticGroupsSearchProfileBinding(View view, Object component) {
        super(component, view, 1);
    }
}
