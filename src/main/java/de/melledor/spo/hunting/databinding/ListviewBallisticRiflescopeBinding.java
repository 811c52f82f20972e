/*
 * Abstract base for a riflescope row binding that holds one bindable ISearchable. It passes 0
 * observable slots to the superclass, so no field changes are watched.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.models.ISearchable;

public abstract class ListviewBallisticRiflescopeBinding extends ViewDataBinding {
    @Bindable
    public ISearchable searchable;

    public ListviewBallisticRiflescopeBinding(Object component, View view) {
        super(component, view, 0);
    }
}
