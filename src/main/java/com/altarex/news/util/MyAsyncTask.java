/*
 * Adds a public wrapper around the protected publishProgress, plus a stop flag that the RSS parser
 * polls.
 */
package com.altarex.news.util;

import android.os.AsyncTask;

public abstract class MyAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    public boolean isStopProcess;

    @SuppressWarnings("unchecked")
    public void publish(Progress... values) {
        publishProgress(values);
    }
}
