/*
 * Fetches ad settings from the server in the background and hands them to a subclass.
 * doInBackground sends a GET to url_root plus adTypes.php and returns the body as text, or null.
 * AsyncTask then runs onPostExecute on the main thread, which parses that text as JSON and passes
 * four settings to the abstract handleResult. Callers supply handleResult in an anonymous subclass
 * and call execute(), once per instance.
 */
package com.miveno.tablet;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public abstract class GetAdsInfoFromServer extends AsyncTask<Void, Void, String> {

    private Context context;
    private ProgressDialog dialog;
    private int maxRandom;
    private String AdLaunchState;
    private String AdBackClickState;
    private boolean alertDialogShow;
    private String url_root;


    public GetAdsInfoFromServer(Context context, String url_root) {

        this.context = context;
        this.url_root = url_root;

    }


    protected String doInBackground(Void ... arg0) {

        String response = null;
        HttpURLConnection conn = null;
        try {

            URL url = new URL(url_root + "adTypes.php");
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-length", "0");
            conn.setUseCaches(false);
            conn.setAllowUserInteraction(false);
            conn.connect();

            int responseCode = conn.getResponseCode();

            // Only 200 and 201 read the body; any other status falls through and leaves response
            // null.
            switch (responseCode) {

                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_CREATED:

                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;

                    while ((line = br.readLine()) != null) {

                        // Each line gets its newline back, so the returned text always ends with
                        // one, even for a one-line JSON body.
                        sb.append(line+"\n");

                    }

                    br.close();

                    response = sb.toString();

                    break;

            }

        } catch (Exception e) {

            Log.e("PHP", "Error send Request");
            response = null;

        } finally {
            // Closes the response stream and the socket, read through or not.
            if (conn != null) conn.disconnect();
        }

        return response;

    }

    protected void onPostExecute(String result) {

        super.onPostExecute(result);
        JsonParser(result);

    }

    private void JsonParser(String result) {

        try {

            JSONObject jsonResponse = new JSONObject(result);

            // The opt getters do not throw on a missing key. They yield an empty string, 0 or
            // false instead, so an empty object {} still reaches handleResult with those defaults.
            AdLaunchState = jsonResponse.optString("AdLaunchState");
            AdBackClickState = jsonResponse.optString("AdBackClickState");
            maxRandom = jsonResponse.optInt("MaxRandom");
            alertDialogShow = jsonResponse.optBoolean("AlertDialogShow");

            handleResult(AdLaunchState, AdBackClickState, maxRandom, alertDialogShow);

        } catch (Exception e) {

            // A parse failure is only printed, and handleResult is then not called at all.
            e.printStackTrace();

        }

    }

    public abstract void handleResult(String AdLaunchState, String AdBackClickState, int maxRandom, boolean alertDialogShow);

}
