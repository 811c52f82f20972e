/*
 * Abstract binding for a POI row that exposes the bindable POI model and holds the separator view,
 * which the Impl takes from slot 4 of its mapped views; no observable slots are reserved.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel;

public abstract class ListviewDiaryEditPoisBinding extends ViewDataBinding {

    @NonNull
    public final View separatorView;
    @Bindable
    public HuntingGroundPoiModel poi;


    public ListviewDiaryEditPoisBinding(Object unused, View view, View separatorView) {
        super(unused, view, 0);
        this.separatorView = separatorView;
    }
}
