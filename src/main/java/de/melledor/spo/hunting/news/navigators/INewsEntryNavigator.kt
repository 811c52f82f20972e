/*
 * Callbacks for opening the three kinds of content a feed entry can point to: a diary entry, a
 * ballistic profile that may be opened for editing, or a product.
 */
package de.melledor.spo.hunting.news.navigators

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.products.models.MPProductModel

interface INewsEntryNavigator {
  fun openDiaryEntry(entry: IDiaryEntryModel)
  fun openBallisticProfile(model: IBallisticProfileModel, editMode: Boolean)
  fun openProduct(product: MPProductModel)
}
