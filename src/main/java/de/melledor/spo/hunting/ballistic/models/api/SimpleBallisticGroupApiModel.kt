package de.melledor.spo.hunting.ballistic.models.api

/** The body of the group create and rename calls: the group's name alone. */
class SimpleBallisticGroupApiModel(var name: String)
