/*
 * Accepts only the exact, case-sensitive start key "$GPRMC" and rejects any other value.
 */
package org.beldebex.gprmc.validation;

public class StartKeyValidator implements Validator {

    @Override public boolean validate(String value) {
        boolean result = true;
        if (!value.equals("$GPRMC")) {
            result = false;
        }
        return result;
    }
}
