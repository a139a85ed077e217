package org.beldebex.gprmc.validation;

public class DoubleValueValidator implements Validator {

    /**
     * Accepts any value that parses as a double.
     */
    @Override public boolean validate(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
