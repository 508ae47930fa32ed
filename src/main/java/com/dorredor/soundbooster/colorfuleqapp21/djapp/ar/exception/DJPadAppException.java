package com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.exception;

/**
 * Reports a failure of the track player or the recorder to their callbacks.
 */
public class DJPadAppException extends Exception {

    public DJPadAppException(String message, Throwable cause) {
        super(message, cause);
    }
}
