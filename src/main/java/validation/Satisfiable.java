package validation;

/**
 * An item of visitor data that can tell whether it has been filled in as required.
 */
public interface Satisfiable {
    boolean isSatisfied();
}
