/*
 * Holds a forecast location with its list of days and keeps selectedDay in step with
 * selectionIndex for data binding. Changing the index triggers a callback registered in the
 * constructor, which posts the day lookup to the main thread.
 */
package de.melledor.spo.hunting.forecast.infomodels;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;


import java.util.ArrayList;

public class LocationInfoModel {
    public final ObservableInt selectionIndex = new ObservableInt();
    public final ObservableField<DayInfoModel> selectedDay = new ObservableField<>();
    public ArrayList<DayInfoModel> days = new ArrayList<>();
    public String name;
    public String description = "";
    public int position;
    public long locationId;
    // Set by LocationInfoModelFactory
    public int hoursSinceUpdate;
    public String dateRange;

    public LocationInfoModel() {
        // Updates the selected day on the main thread whenever the selection index changes
        selectionIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // The index is read when the posted task runs, not when it changed, so it must be
                // within days by then or get throws IndexOutOfBoundsException.
                new Handler(Looper.getMainLooper()).post(() -> selectedDay.set(days.get(selectionIndex.get())));
            }
        });
    }
}
