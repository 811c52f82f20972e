/*
 * Lists every screen, dialog and flow change the connected-product section can request from its
 * root, so child navigators such as the table and types navigators only forward calls here. The
 * plain show methods take no data, while the result methods each carry a product-specific
 * connection result.
 */
package de.melledor.spo.hunting.connectivity.navigators

import androidx.annotation.RawRes
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaConnectionResult
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

interface ICPRootNavigator {
    fun navigateBack()
    fun navigateToHome()
    fun selectType(type: ConnectedProductType)
    /**
     * The table navigator calls this with 0 to reach the first page; showPageAt and showStep also
     * take a number.
     */
    fun showPage(num:Int)
    fun showRawMessage(@RawRes resId: Int)
    fun showHowToConnect()
    fun showLoading()
    fun showIntro()
    fun showSearch()
    fun showScanning()
    fun showPairing()
    fun showHelp()
    fun showTimeout()
    fun showInitial()
    fun showCancel()
    fun showConnected()
    fun showError()
    fun showNoDevice()
    fun showReconnect()
    fun showSummary()
    fun showDisconnect()
    fun finishConnect()
    fun openTypes()
    fun openTable()
    fun openType(type: ConnectedProductType)
    fun showConfirm()
    fun navigateToStart()
    fun showRename()
    fun showPageAt(num: Int)
    fun showStep(step: Int)
    fun showRetry()
    fun popBackStackToTypes()

    /**
     * Every result method except Victory's also takes a ConnectedProductMode, and Delhi adds an
     * isLaser flag, so implementers receive the mode alongside each result other than Victory's.
     */
    fun showDti4Result(result: Dti4Model, mode: ConnectedProductMode)
    fun showShanghaiResult(result: ShanghaiConnectionResult, mode: ConnectedProductMode)
    fun showVictoryResult(result: VictoryModel)
    fun showTokioResult(result: TokioModel, mode: ConnectedProductMode)
    fun showSingapurResult(result: SingapurModel, mode: ConnectedProductMode)
    fun showDelhiResult(result: DelhiModel, mode: ConnectedProductMode, isLaser:Boolean )
    fun showSentosaResult(result: SentosaConnectionResult, mode: ConnectedProductMode )
}
