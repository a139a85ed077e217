/*
 * Checks a whole GPRMC sentence by splitting it on commas and passing fixed positions to per-field
 * validators: the start key at 0, time at 1, latitude at 3, longitude at 5, speed at 7 and course
 * at 8.
 */
package org.beldebex.gprmc.validation;

public class GprmcValidator implements Validator {
    /**
     * $GPRMC through the date field, so that the parser's indexing never overruns.
     */
    public static final int MIN_NUMBER_OF_TOKENS = 10;

    @Override public boolean validate(String value) {
        String[] tokensArray = value.split(",");
        // The length test comes first, so the short-circuiting && stops before any index past the
        // end; split drops trailing empty fields, so those are not counted.
        return tokensArray.length >= MIN_NUMBER_OF_TOKENS
                && new StartKeyValidator().validate(tokensArray[0])
                && new TimestampValidator().validate(tokensArray[1])
                && new LatitudeValidator().validate(tokensArray[3])
                && new LongitudeValidator().validate(tokensArray[5])
                && new SpeedValidator().validate(tokensArray[7])
                && new CourseValidator().validate(tokensArray[8]);
    }
}
