/*
 * Four kinds of feed card, declared without any serialization annotations.
 */
package de.melledor.spo.hunting.news.models.consts

enum class FeedCardType {
    News,
    DiaryEntry,
    BallisticProfile,
    UserProduct
}
