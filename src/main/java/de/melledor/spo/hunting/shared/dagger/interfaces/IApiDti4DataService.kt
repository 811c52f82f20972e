/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

interface IApiDti4DataService
