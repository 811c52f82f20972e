/*
 * The two modes the news root navigator's openMode takes with an optional id.
 */
package de.melledor.spo.hunting.news.models.consts

enum class NewsMode {
  Entries,
  ListItem,
}
