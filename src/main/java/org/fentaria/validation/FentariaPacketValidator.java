/*
 * Checks one decoded line: three tab-separated g-sensor values, then the GPRMC sentence. Each part
 * goes to its own validator.
 */
package org.fentaria.validation;

import org.beldebex.gprmc.validation.GprmcValidator;
import org.beldebex.gprmc.validation.Validator;

public class FentariaPacketValidator implements Validator {
    public static final int NUMBER_OF_TOKENS = GSensorDataValidator.NUMBER_OF_G_SENSOR_TOKENS + 1;

    private Validator gSensorDataValidator = new GSensorDataValidator();

    private Validator gprmcValidator = new GprmcValidator();

    /**
     * Three tab-separated g-sensor values, then a tab and the GPRMC sentence.
     */
    @Override public boolean validate(String value) {
        // The split limit keeps any later tabs inside the last token; a line with fewer tabs
        // yields fewer tokens and fails the length test before any index is read.
        String[] tokensArray = value.split("\t", NUMBER_OF_TOKENS);
        // The three values are joined again with tabs because the g-sensor validator takes the
        // whole group as one string.
        return tokensArray.length == NUMBER_OF_TOKENS
                && gSensorDataValidator.validate(tokensArray[0] + "\t" + tokensArray[1] + "\t" + tokensArray[2])
                && gprmcValidator.validate(tokensArray[3]);
    }
}
