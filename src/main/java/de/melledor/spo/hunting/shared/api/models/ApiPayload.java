/*
 * Empty base type; ApiPayloadResponse extends it.
 */
package de.melledor.spo.hunting.shared.api.models;

public class ApiPayload {
}
