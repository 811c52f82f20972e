/*
 * Profile settings reuse every general settings action without adding any.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

interface ICPDelhiProfileSettingsNavigator : ICPDelhiGeneralSettingsNavigator
