package de.melledor.spo.hunting.shared.fragments;

/**
  Einfaches Marker-Interface das dazu dient über Fragmentgrenzen einfach eindeutig Root-Fragmente zu identifizieren
 */
public interface IRootFragment {

}
