package at.melledor.ballistik_czso.common;

/**
 * Helper class for reading and writing result-parameters.
 *
 * @param <T> - the basic type of the value.
 */
public class MutableParameter<T> {

    private T m_Result;

    /**
     * Lets a method return a value through an argument. Without a source the result starts as
     * null.
     */
    public MutableParameter() {
    }

    public MutableParameter(T source) {
        setResult(source);
    }

    public T getResult() {
        return m_Result;
    }

    public void setResult(T m_Result) {
        this.m_Result = m_Result;
    }
}
