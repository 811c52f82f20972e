package at.melledor.ballistik_czso.shared;

/**
 * A value shown through a ready string.
 */
public interface IStringTextable extends ITextable {

    String getText();
}
