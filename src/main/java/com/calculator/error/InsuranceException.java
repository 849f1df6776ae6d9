/*
 * Checked exception with no members of its own beyond Exception's implicit no-argument
 * constructor.
 */
package com.calculator.error;

public final class InsuranceException extends Exception {

}
