/*
 * Binds the generic sharing navigator contract to diary entries, adding no members of its own.
 */
package de.melledor.spo.hunting.diary.navigation.tabs.entry

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.shared.navigators.ISharingBaseNavigator

interface IDiaryEntrySharingNavigator : ISharingBaseNavigator<IDiaryEntryModel>
