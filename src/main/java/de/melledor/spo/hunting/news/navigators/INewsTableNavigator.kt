/*
 * News list navigation: reload or close the table, open or share links, open entries.
 */
package de.melledor.spo.hunting.news.navigators

interface INewsTableNavigator : INewsEntryNavigator {
  fun refreshTable()
  fun closeTable()
  fun openLink(link: String)
  fun shareLink(sharedLink: String)
}
