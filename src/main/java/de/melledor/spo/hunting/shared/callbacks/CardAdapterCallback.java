/*
 * Lets a card adapter report which top card was swiped and in which direction, and pass a compass
 * fragment up to be opened.
 */
package de.melledor.spo.hunting.shared.callbacks;

import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel;
import de.melledor.spo.hunting.forecast.fragments.ForecastCompassFragment;

public interface CardAdapterCallback {
    void onCardSwiped(IDashboardCardModel topCard, CardCallback.Direction direction);
    void openForecastCompass(ForecastCompassFragment compassFragment);
}
