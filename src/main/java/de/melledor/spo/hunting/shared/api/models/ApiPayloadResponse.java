/*
 * Generic subclass of ApiPayload that declares no members.
 */
package de.melledor.spo.hunting.shared.api.models;

public class ApiPayloadResponse<TModel> extends ApiPayload {
}
