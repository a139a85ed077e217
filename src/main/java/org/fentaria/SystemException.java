package org.fentaria;

import java.util.ResourceBundle;

/**
 * Unchecked exception carrying an {@link ErrorCode}; its readable text comes from the messages
 * bundle.
 */
public class SystemException extends RuntimeException {
    private final ErrorCode errorCode;

    public SystemException(ErrorCode errorCode) {
        super("Error code " + errorCode.getNumber());
        this.errorCode = errorCode;
    }

    /**
     * @return the message stored under "error_" and the code's number, e.g. "error_1"
     */
    public String getErrorMessage() {
        return ResourceBundle.getBundle("org.fentaria.messages.messages").getString("error_" + errorCode.getNumber());
    }
}
