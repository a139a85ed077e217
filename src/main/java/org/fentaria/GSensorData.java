package org.fentaria;

/**
 * The three g-sensor axis values of one line.
 */
public class GSensorData {
    private final int x;
    private final int y;
    private final int z;

    public GSensorData(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
