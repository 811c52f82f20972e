/*
 * Pairs any item with a mutable checked flag that always starts false.
 */
package de.melledor.spo.hunting.dashboard.models;

public class CheckedWrapperModel<TModel> {
    public TModel item;

    public boolean isChecked;

    public CheckedWrapperModel(TModel location) {
        item = location;
        isChecked = false;
    }
}
