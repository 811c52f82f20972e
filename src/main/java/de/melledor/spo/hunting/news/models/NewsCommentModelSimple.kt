package de.melledor.spo.hunting.news.models

/**
 * Body of a new comment as the endpoints post it: only its text, under the name the comment
 * comes back with (NewsCommentApiModel.content).
 */
class NewsCommentModelSimple(
    val content: String
)
