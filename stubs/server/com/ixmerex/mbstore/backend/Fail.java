// Stand-in for the app's backend: an error answer (recode + message) thrown by a handler.
package com.ixmerex.mbstore.backend;

public class Fail extends RuntimeException {
    public final String recode;

    public Fail(String recode, String msg) {
        super(msg);
        this.recode = recode;
    }
}
