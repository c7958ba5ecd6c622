package uk.co.elnero.android.core_data.helpers;

import android.os.AsyncTask;

import java.io.IOException;

/**
 * Probes connectivity off the main thread by running ping, and hands the boolean result to the
 * callback on the main thread.
 */
public class InternetConnectionUtils extends AsyncTask<String, Void, Boolean> {

    private InternetResultCallback callback;

    public InternetConnectionUtils(InternetResultCallback internetResultCallback) {
        callback = internetResultCallback;
    }

    @Override
    protected Boolean doInBackground(String... strings) {

        boolean connectESTA = false;
        int checkCounter = 0;

        // Tries at most five pings, stopping at the first success, so with no network the worst
        // case is five ping timeouts in a row.
        while (checkCounter < 5) {

            connectESTA = checkInternetConnection();

            if (connectESTA)
                break;

            checkCounter++;

        }
        return connectESTA;
    }

    @SuppressWarnings("ConstantConditions")
    private boolean checkInternetConnection(){

        Runtime runtime = Runtime.getRuntime();

        try {

            // Exit value 0 means one reply came back; a failure to start the process or an
            // interruption counts as offline.
            // A setting (-Dinternet.check.command) names another command that answers as the device's ping does.
            Process ipProcess = runtime.exec(System.getProperty("internet.check.command", "/system/bin/ping -c 1 google.com"));
            int ipExitValue = ipProcess.waitFor();

            return (ipExitValue == 0);

        } catch (InterruptedException | IOException ignored) {
        }

        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        // The callback is required; a null one passed to the constructor fails here on the main
        // thread.
        callback.onInternetResult(result);

    }

}
