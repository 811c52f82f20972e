package at.melledor.ballistik_czso.shared;

/**
 * Common type of everything that list dialogs can show as a row; the two sub-interfaces say
 * whether the text is a string resource id or a plain string.
 */
public interface ITextable {
}
