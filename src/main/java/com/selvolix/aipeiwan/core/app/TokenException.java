/*
 * A checked exception that carries only a message.
 */
package com.selvolix.aipeiwan.core.app;

public class TokenException extends Exception {
    public TokenException(String message) {
        super(message);
    }
}
