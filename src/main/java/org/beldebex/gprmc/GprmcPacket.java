/*
 * Holds the fields of one GPRMC sentence as plain mutable properties: fix validity, UTC time
 * stamp, signed latitude and longitude, speed and course. Nothing is checked here. A parser fills
 * each value through its setter, and readers such as the CSV converter get the values back
 * unchanged.
 */
package org.beldebex.gprmc;

import java.util.Date;

import org.beldebex.gprmc.geo.GprmcLatitude;
import org.beldebex.gprmc.geo.GprmcLongitude;

public class GprmcPacket {
    /**
     * A is a valid fix, V a warning.
     */
    public enum ValidityType {A, V;}

    /**
     * Stays null until it is set; the converter prints it by name, so the CSV shows A or V.
     */
    private ValidityType validityType;
    /**
     * The getter returns the stored Date instance itself, so a caller that changes that object
     * changes this packet too.
     */
    private Date timeStamp;
    private GprmcLatitude gprmcLatitude;
    private GprmcLongitude gprmcLongitude;
    /**
     * Speed and course default to 0.0 when they are never set, which looks the same as a real zero
     * reading.
     */
    private double speed;
    private double course;

    public ValidityType getValidityType() {
        return validityType;
    }

    public void setValidityType(ValidityType validityType) {
        this.validityType = validityType;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public GprmcLatitude getGprmcLatitude() {
        return gprmcLatitude;
    }

    public void setGprmcLatitude(GprmcLatitude gprmcLatitude) {
        this.gprmcLatitude = gprmcLatitude;
    }

    public GprmcLongitude getGprmcLongitude() {
        return gprmcLongitude;
    }

    public void setGprmcLongitude(GprmcLongitude gprmcLongitude) {
        this.gprmcLongitude = gprmcLongitude;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getCourse() {
        return course;
    }

    public void setCourse(double course) {
        this.course = course;
    }
}
