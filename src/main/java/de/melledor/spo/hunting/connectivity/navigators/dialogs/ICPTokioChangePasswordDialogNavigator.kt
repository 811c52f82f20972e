package de.melledor.spo.hunting.connectivity.navigators.dialogs

/**
 * Navigator for changing password for Tokio cameras.
 * */
interface ICPTokioChangePasswordDialogNavigator {

}
