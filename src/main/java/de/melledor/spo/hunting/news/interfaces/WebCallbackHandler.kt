/*
 * Declares an interface with no members.
 */
package de.melledor.spo.hunting.news.interfaces

interface WebCallbackHandler {
}
