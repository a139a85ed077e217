/*
 * Checks a line of g-sensor data: it must split on tabs into exactly three integer tokens, so
 * "12\t-3\t7" passes while "12\t-3" or "1.5\t0\t0" fails.
 */
package org.fentaria.validation;

import org.beldebex.gprmc.validation.Validator;

public class GSensorDataValidator implements Validator {
    public static final int NUMBER_OF_G_SENSOR_TOKENS = 3;

    @Override public boolean validate(String value) {
        String[] tokensArray = value.split("\t");
        // The length check runs first and short-circuits, so the indexing that follows cannot go
        // out of bounds.
        return tokensArray.length == NUMBER_OF_G_SENSOR_TOKENS && validateGSensorAxis(tokensArray[0]) && validateGSensorAxis(tokensArray[1]) && validateGSensorAxis(tokensArray[2]);
    }

    private boolean validateGSensorAxis(String gSensorComponent) {
        try {
            Integer.parseInt(gSensorComponent);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
