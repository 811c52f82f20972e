/*
 * Id, name and position copied once from a LocationInfoModel at construction.
 */
package de.melledor.spo.hunting.forecast.viewmodels;

import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel;

public class ForecastLocalizationViewModel {

    public long id;
    public String name;
    public int position;

    public ForecastLocalizationViewModel(LocationInfoModel model) {
        this.id = model.locationId;
        this.name = model.name;
        // position takes the model's hoursSinceUpdate. Later changes to the model do not reach
        // this object.
        this.position = model.hoursSinceUpdate;
    }

}
