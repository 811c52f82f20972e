package de.melledor.spo.hunting.connectivity.navigators.dialogs

/**
 * Navigator for changing password for Havanna cameras.
 * */
interface ICPHavannaChangePasswordDialogNavigator {

}
