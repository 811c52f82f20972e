/*
 * Supplies dashboard cards and dashboard info asynchronously. getDashboardCards takes a flag for
 * demo mode, and both calls reject with a Throwable on failure.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces;

import de.melledor.spo.hunting.dashboard.models.DashboardInfoModel;
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel;

import java.util.List;

import org.jdeferred.Promise;

/**
 * Dashboard KISSer
 */
public interface IDashboardService {

    Promise<List<IDashboardCardModel>, Throwable, Integer> getDashboardCards(boolean demoMode);

    Promise<DashboardInfoModel, Throwable, Integer> getDashboardInfo();
}
