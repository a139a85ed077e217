/*
 * Holds a longitude both as its raw GPRMC text and as a signed decimal degree value, which is
 * computed whenever the text is set.
 */
package org.beldebex.gprmc.geo;

public class GprmcLongitude {
    public static final double MINUTES_IN_DEGREE = 60;
    public static final int DEGREE_NUMBERS_COUNT = 3;

    public enum Type {E, W;}

    private String gprmcValue;
    private double value;
    private Type type;

    public GprmcLongitude(final String gprmcValue, final Type type) {
        // The type has to be set before the value, because converting the text reads the type for
        // the sign.
        setType(type);
        setGprmcValue(gprmcValue);

    }

    public String getGprmcValue() {
        return gprmcValue;
    }

    public void setGprmcValue(String gprmcValue) {
        this.gprmcValue = gprmcValue;
        // Recomputing here keeps value in step with the text on every change.
        this.value = getValue(gprmcValue);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    private double getValue(String gprmcValue) {
        // first 3 characters are degrees, the rest are minutes
        int degrees = Integer.parseInt(gprmcValue.substring(0, DEGREE_NUMBERS_COUNT));
        double minutes = Double.parseDouble(gprmcValue.substring(DEGREE_NUMBERS_COUNT));
        // For example, "03730.50" with W gives 37 + 30.50/60 = 37.5083, negated to -37.5083, while
        // E keeps the result positive.
        return (degrees + minutes / MINUTES_IN_DEGREE) * (type.equals(Type.E) ? 1 : -1);
    }

    @Override public String toString() {
        return "GprmcLongitude{" +
                "gprmcValue=" + gprmcValue +
                ", type=" + type +
                '}';
    }
}
