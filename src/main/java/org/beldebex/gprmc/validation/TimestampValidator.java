/*
 * Accepts a time value only if it has at least six characters and also passes the inherited
 * double-value check, so "12345" fails on length.
 */
package org.beldebex.gprmc.validation;

public class TimestampValidator extends DoubleValueValidator {
    public static final int TIME_STRING_LENGTH = 6;

    @Override
    public boolean validate(String value) {
        boolean result = true;
        if (value.length() < TIME_STRING_LENGTH) {
            result = false;
        }
        if (!super.validate(value)) {
            result = false;
        }
        return result;
    }
}
