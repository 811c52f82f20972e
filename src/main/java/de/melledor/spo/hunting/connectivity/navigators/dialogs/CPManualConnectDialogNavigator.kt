/*
 * Implements the manual-connect navigator interface with an empty body and no dependencies.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

class CPManualConnectDialogNavigator : ICPManualConnectDialogNavigator
