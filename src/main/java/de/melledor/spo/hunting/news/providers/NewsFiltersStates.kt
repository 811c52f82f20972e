/*
 * Labels a filter selection as the full default set or a custom subset.
 */
package de.melledor.spo.hunting.news.providers

enum class NewsFiltersStates {
    Default,

    Custom,
}
