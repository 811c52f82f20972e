/*
 * Declares an empty mapper namespace for voting data that has no members yet.
 */
package de.melledor.spo.hunting.data.mappers.voting

object VotingMapper
{
}
