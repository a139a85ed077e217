package org.fentaria;

/**
 * Common interface for error codes.
 *
 */
public interface ErrorCode {
    /**
     * Gets a numeric value representing the current error code.
     *
     * @return int, error code
     */
    int getNumber();
}
