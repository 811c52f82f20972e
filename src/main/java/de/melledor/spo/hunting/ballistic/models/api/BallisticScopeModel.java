/*
 * Holds a scope's id, name, ASV, visiorHeight and reticle values as plain fields.
 */
package de.melledor.spo.hunting.ballistic.models.api;

public class BallisticScopeModel {
    public int ASV;
    public int visiorHeight;
    public String name;
    public int reticle;
    public int id;
}
