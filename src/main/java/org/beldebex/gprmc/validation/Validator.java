package org.beldebex.gprmc.validation;

/**
 * Contract shared by the field checks; false marks the input as rejected.
 */
public interface Validator {
    /**
     * @param value string to validate
     * @return return true if data is correct
     */
    boolean validate(String value);

}
