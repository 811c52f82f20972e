/*
 * Bundles an optional list of groups with profile entries, plus removed entries that default to
 * null.
 */
package de.melledor.spo.hunting.ballistic.models

class BallisticGroupsEntriesModel(val groups: List<BallisticGroupModel>?,
                                  var entries: List<IBallisticProfileModel>,
                                  val removedEntries: List<IBallisticProfileModel>? = null)
