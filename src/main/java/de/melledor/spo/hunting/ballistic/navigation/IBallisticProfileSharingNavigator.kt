/*
 * Narrows the shared sharing navigator to ballistic profile models without adding any members.
 */
package de.melledor.spo.hunting.ballistic.navigation

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.shared.navigators.ISharingBaseNavigator

interface IBallisticProfileSharingNavigator : ISharingBaseNavigator<IBallisticProfileModel>
