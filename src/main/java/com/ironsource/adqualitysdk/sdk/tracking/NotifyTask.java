/*
 * Passes one JSONObject to each Listener in a list, in list order, through onData. The list and
 * data are captured at construction and read only when the task runs, and an exception from one
 * listener stops delivery to the rest.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class NotifyTask extends Task2 {
    public List listeners;
    public JSONObject data;

    public NotifyTask(List listeners, JSONObject data) {
        this.listeners = listeners;
        this.data = data;
    }

    @Override
    public final void execute() {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            Listener listener = (Listener) iterator.next();
            listener.onData(data);
        }

    }
}
