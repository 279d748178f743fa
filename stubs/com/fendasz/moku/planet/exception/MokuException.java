/* Stand-in for the Moku task SDK's exception (com.fendasz.moku.planet.exception.MokuException). */
package com.fendasz.moku.planet.exception;

public class MokuException extends Exception {
}
