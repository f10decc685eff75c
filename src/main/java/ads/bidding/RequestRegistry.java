/*
 * Keeps a single shared table of pending NetworkRequest objects keyed by string, where one party
 * stores a request and another later takes it out.
 */
package ads.bidding;

import io.bidmachine.core.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

public class RequestRegistry {

    public static volatile RequestRegistry instance;
    public final Object lock = new Object();
    public final Map requests = new HashMap();

    /**
     * Double-checked locking: the volatile field lets later calls skip the class lock, and the
     * second read inside it stops two racing threads from each creating an instance.
     */
    public static RequestRegistry getInstance() {
        RequestRegistry result = instance;
        if (result == null) {
            synchronized (RequestRegistry.class) {
                result = instance;
                if (result == null) {
                    instance = result = new RequestRegistry();
                }
            }
        }
        return result;
    }

    // Removes the request so it can be taken only once.
    public NetworkRequest takeRequest(String key) {
        synchronized (lock) {
            // Returns null when nothing is stored under the key, or when the key was already
            // taken.
            return (NetworkRequest) requests.remove(key);
        }
    }

    public void putRequest(String key, NetworkRequest request) {
        synchronized (lock) {
            // A second put with the same key replaces the earlier request.
            requests.put(key, request);
        }
    }
}
