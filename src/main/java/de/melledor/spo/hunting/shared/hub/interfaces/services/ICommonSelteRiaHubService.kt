/*
 * A marker interface that adds nothing to IHubService's register, unregister and initialize
 * contract.
 */
package de.melledor.spo.hunting.shared.hub.interfaces.services

interface ICommonSelteRiaHubService : IHubService
