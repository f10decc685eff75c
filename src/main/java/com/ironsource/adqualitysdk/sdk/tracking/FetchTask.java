/*
 * Looks up a string for a key on whichever thread runs this task, then passes the result to the
 * callback through a second task submitted to TaskExecutor, so the callback does not run inside
 * the lookup.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class FetchTask extends Task {
    private StringFetcher fetcher;
    private final StringFetcher.ResultCallback callback;
    public String key;

    public FetchTask(StringFetcher fetcher, String key, StringFetcher.ResultCallback callback) {
        this.fetcher = fetcher;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void perform() {
        String result = fetcher.fetch(key);
        TaskExecutor.submit(new CallbackTask(this, result));
    }

    private static final class CallbackTask extends Task {
        private FetchTask task;
        private String value;

        private CallbackTask(FetchTask task, String value) {
            this.task = task;
            this.value = value;
        }

        @Override
        public void perform() {
            // The callback is read from the outer FetchTask, so it is the one given to that task's
            // constructor.
            task.callback.onResult(value);
        }
    }
}
