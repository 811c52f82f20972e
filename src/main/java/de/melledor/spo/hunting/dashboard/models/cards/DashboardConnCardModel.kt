/*
 * Builds the connectivity dashboard card. Each connected product passed in becomes a
 * CPCellViewModel in feed, built with the shared connector and connection managers, while pages
 * holds a fixed list of seven page view models. Size and visibility follow feed, and pages sets
 * the count only when feed is empty. Each cell is registered in one CompositeDisposable, so
 * disposing the card disposes every cell.
 */
package de.melledor.spo.hunting.dashboard.models.cards

import androidx.databinding.ObservableArrayList

import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPCellViewModel
import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DashboardConnCardModel(
    list: List<ConnectedProductModel>,
    bluetoothConnector: ILegacyBluetoothConnector,
    singapurConnectionManager: ICPSingapurConnectionManager,
    dti4ConnectionManager: ICPDti4ConnectionManager,
    delhiConnectionManager: ICPDelhiConnectionManager,
    shanghaiBleController: IShanghaiBleController,
    var userHasEntries: Boolean,

    sentosaConnectionManager: ICPSentosaConnectionManager,
    tokioConnectionManager: ICPTokioConnectionManager
) : IDashboardCardModel, Disposable {
    override val type: DashboardSectionType
        get() = DashboardSectionType.Connectivity

    /**
     * With no connected products the count falls back to pages, which holds seven by default; with
     * three cells the count is 3.
     */
    override fun size(): Int =
        if (feed.isNotEmpty()) feed.size else pages.size

    /**
     * The card is hidden only when userHasEntries is true and no cell was built.
     */
    override fun isCardVisible(): Boolean =
        !userHasEntries || feed.isNotEmpty()

    var feed: ObservableArrayList<CPCellViewModel> = ObservableArrayList<CPCellViewModel>()

    private val cards: List<DashboardConnCardTypeViewModel> = listOf(
        SentosaCardViewModel(),
        SingapurCardViewModel(),
        Dti4CardViewModel(),
        DelhiCardViewModel(),
        ShanghaiCardViewModel(),
        TokioCardViewModel(),
        VictoryRFCardViewModel()
    )

    var pages: List<DashboardConnCardTypeViewModel> = cards

    /**
     * Declared above the init block so that it exists when init adds cells to it; if it were moved
     * below, init would find it still null.
     */
    private val disposeBag = CompositeDisposable()
    override fun isDisposed(): Boolean =
        disposeBag.isDisposed

    /**
     * Disposes every cell added in init; under RxJava's CompositeDisposable, anything added to the
     * bag afterwards is disposed at once.
     */
    override fun dispose() =
        disposeBag.dispose()

    init {
        if (list.isNotEmpty()) {
            feed.addAll(list.map { model ->
                CPCellViewModel(
                    model, bluetoothConnector, singapurConnectionManager, dti4ConnectionManager,
                    delhiConnectionManager, shanghaiBleController, sentosaConnectionManager, tokioConnectionManager
                ).apply {
                    // Ties this cell's lifetime to the card's dispose call.
                    addToDisposeBag(disposeBag)
                }
            })
        }
    }
}
