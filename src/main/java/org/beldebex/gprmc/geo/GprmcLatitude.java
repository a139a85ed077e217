/*
 * Turns a GPRMC latitude field in ddmm.mmm form and its hemisphere into signed decimal degrees.
 * The value is computed once in the constructor and never changes.
 */
package org.beldebex.gprmc.geo;

public class GprmcLatitude {
    public static final double MINUTES_IN_DEGREE = 60;
    public static final int DEGREE_NUMBERS_COUNT = 2;

    public enum Type {N, S;}

    private final double value;

    public GprmcLatitude(final String gprmcValue, final Type type) {
        // first 2 characters are degrees, the rest are minutes; South is negative
        int degrees = Integer.parseInt(gprmcValue.substring(0, DEGREE_NUMBERS_COUNT));
        double minutes = Double.parseDouble(gprmcValue.substring(DEGREE_NUMBERS_COUNT));
        // Example: "3345.500" with S gives 33 + 45.5/60 = 33.7583, and S makes it -33.7583.
        this.value = (degrees + minutes / MINUTES_IN_DEGREE) * (type.equals(Type.N) ? 1 : -1);
    }

    public double getValue() {
        return value;
    }
}
