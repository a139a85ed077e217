/*
 * Pairs the g-sensor readings with the GPRMC packet parsed from the same line; both are fixed at
 * construction and returned as given, without null checks.
 */
package org.fentaria;

import org.beldebex.gprmc.GprmcPacket;

/**
 * One parsed line: the g-sensor values and the GPRMC sentence.
 */
public class FentariaPacket {
    private final GSensorData gSensorData;
    private final GprmcPacket gprmcPacket;

    public FentariaPacket(GSensorData gSensorData, GprmcPacket gprmcPacket) {
        this.gSensorData = gSensorData;
        this.gprmcPacket = gprmcPacket;
    }

    public GSensorData getGSensorData() {
        return gSensorData;
    }

    public GprmcPacket getGprmcPacket() {
        return gprmcPacket;
    }
}
