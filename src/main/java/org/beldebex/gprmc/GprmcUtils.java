package org.beldebex.gprmc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.beldebex.gprmc.errors.ParserError;
import org.fentaria.SystemException;

public final class GprmcUtils {
    public static final int TIME_INDEX = 1;
    public static final int DATE_INDEX = 9;

    private GprmcUtils() {
    }

    /**
     * Joins the date (ddmmyy) and the time (hhmmss, fractions of a second ignored) into one UTC
     * date.
     *
     * @param tokensArray the comma-separated fields of a GPRMC sentence
     * @return the sentence's time stamp
     */
    public static Date getTimeStamp(String[] tokensArray) {
        SimpleDateFormat format = new SimpleDateFormat("ddMMyyHHmmss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        try {
            return format.parse(tokensArray[DATE_INDEX] + tokensArray[TIME_INDEX]);
        } catch (ParseException e) {
            throw new SystemException(ParserError.UNSUPPORTED_FORMAT);
        }
    }
}
