/*
 * handle has an empty body, so any signal passed to it is ignored.
 */
package system.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class ShutdownSignalHandler implements SignalHandler {
    @Override
    public void handle(Signal signal) {
    }
}
