package de.melledor.spo.hunting.connectivity.navigators.dialogs

/**
 * Navigator for changing password for Dti4 cameras.
 * */
interface ICPDti4ChangePasswordDialogNavigator {

}
