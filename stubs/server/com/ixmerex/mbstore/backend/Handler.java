// Stand-in for the app's backend: one action; returns the redata (Maps/Lists/beans/JSON) or throws Fail.
package com.ixmerex.mbstore.backend;

public interface Handler {
    Object handle(Req r) throws Exception;
}
