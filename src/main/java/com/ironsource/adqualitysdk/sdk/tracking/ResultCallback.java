/*
 * Gives a JSON response to the tracker's processor, then sends it through ActivityTracker.send
 * with an ErrorReportTask, which flushes the tracker and runs the optional task held here.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

public class ResultCallback implements RequestListener2 {

	public final ActivityTracker tracker;
	public final Task2 task;

	public ResultCallback(ActivityTracker tracker, Task2 task){
		this.tracker = tracker;
		this.task = task;
	}

	@Override
	public void onResponse(JSONObject response) {
		ActivityTracker.getProcessor(tracker).process(response);
		ActivityTracker.send(tracker, response, new ErrorReportTask(this));
	}
}
