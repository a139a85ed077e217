/*
 * Error codes for parsing failures, each constant carrying the number that getNumber returns.
 */
package org.beldebex.gprmc.errors;

import org.fentaria.ErrorCode;

public enum ParserError implements ErrorCode {
    UNSUPPORTED_FORMAT(1);

    private final int errorCode;

    private ParserError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override public int getNumber() {
        return errorCode;
    }
}
