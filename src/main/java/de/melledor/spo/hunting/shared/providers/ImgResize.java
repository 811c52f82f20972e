package de.melledor.spo.hunting.shared.providers;

/**
 * Declares no members.
 */
public class ImgResize {
}
