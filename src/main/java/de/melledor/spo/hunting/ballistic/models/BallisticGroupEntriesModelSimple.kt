/*
 * Pairs a nullable group id with a list of entry ids.
 */
package de.melledor.spo.hunting.ballistic.models

class BallisticGroupEntriesModelSimple(var groupId: Long?, val entries: List<Long>)
