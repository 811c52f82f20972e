/*
 * Empty view model with no fields and no behaviour beyond its constructor.
 */
package de.melledor.spo.hunting.forecast.viewmodels;

public class OneDaySectionHeaderViewModel {

    public OneDaySectionHeaderViewModel() {

    }
}
