/*
 * Declares the header binding and the map view for the hunting-ground diary card, with no bindable
 * variable.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class WidgetDashboardDiaryHuntingGroundBinding extends ViewDataBinding {

    @NonNull
    public final WidgetDashboardItemHeaderBinding headerBinding;
    @NonNull
    public final MapView mapView;

    public WidgetDashboardDiaryHuntingGroundBinding(Object component, View root, WidgetDashboardItemHeaderBinding headerBinding, MapView mapView) {
        // The 1 gives the subclass a single observable slot.
        super(component, root, 1);
        this.headerBinding = headerBinding;
        this.mapView = mapView;
    }

}
