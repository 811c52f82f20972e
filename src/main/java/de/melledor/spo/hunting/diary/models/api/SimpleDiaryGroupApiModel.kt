package de.melledor.spo.hunting.diary.models.api

/**
 * Body of the group create and rename requests: only the name is sent.
 */
class SimpleDiaryGroupApiModel(val name: String)
