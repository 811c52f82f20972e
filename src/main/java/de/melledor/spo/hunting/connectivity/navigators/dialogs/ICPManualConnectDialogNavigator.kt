package de.melledor.spo.hunting.connectivity.navigators.dialogs

/**
 * Navigator for handling navigation between other connection screens.
 * */
interface ICPManualConnectDialogNavigator {
}
