package at.melledor.ballistik_czso.shared;

/**
 * A value shown through a string resource.
 */
public interface IStringResTextable extends ITextable {

    /**
     * The string resource id of the text, not the resolved text.
     */
    int getText();
}
