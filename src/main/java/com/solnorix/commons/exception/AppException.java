package com.solnorix.commons.exception;

/**
 * Occurred in the business of exception.
 */
public final class AppException extends Exception {
}
