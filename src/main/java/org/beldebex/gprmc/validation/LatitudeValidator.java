/*
 * Checks a latitude field with the inherited double-value check, unchanged.
 */
package org.beldebex.gprmc.validation;

public class LatitudeValidator extends DoubleValueValidator {

    @Override public boolean validate(String value) {
        return super.validate(value);
    }
}
