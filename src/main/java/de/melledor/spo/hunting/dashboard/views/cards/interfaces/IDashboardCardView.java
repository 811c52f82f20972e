/*
 * Contract for dashboard card views bound to a model type T: read or replace the model and attach
 * a CardCallback.
 */
package de.melledor.spo.hunting.dashboard.views.cards.interfaces;

import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel;
import de.melledor.spo.hunting.shared.callbacks.CardCallback;

public interface IDashboardCardView<T extends IDashboardCardModel> {

    T getModel();

    void setModel(T model);

    void setCallback(CardCallback cardCallback);

}
