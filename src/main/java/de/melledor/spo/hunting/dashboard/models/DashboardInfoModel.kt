/*
 * Holds the dashboard's sections after mapping, each as a read-only list property. Both mappers in
 * DashboardInfoModelMapper build it by passing the lists by position in constructor order.
 */
package de.melledor.spo.hunting.dashboard.models

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel
import de.melledor.spo.hunting.news.models.NewsModel
import de.melledor.spo.hunting.products.models.MPProductModel

/**
 * Hunting grounds arrive already wrapped as view models, unlike the other sections.
 */
class DashboardInfoModel(
        val ballistic: List<IBallisticProfileModel>,
        val locations: List<ILocationInfoModel>,
        val diary: List<IDiaryEntryModel>,
        val connectedProducts: List<ConnectedProductModel>,
        val myProducts: List<MPProductModel>,
        val news: List<NewsModel>,
        val selteRia: List<HuntingGroundViewModel>)
