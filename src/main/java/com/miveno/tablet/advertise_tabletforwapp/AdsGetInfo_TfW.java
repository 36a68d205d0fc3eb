/*
 * Fetches the list of promoted apps from the server in the background. doInBackground sends a GET
 * to url_root plus getAdsInfo.php. It returns the body, or null on a failed request or a status
 * other than 200 or 201. onPostExecute then parses it on the main thread into a show flag, a count
 * and that many ad ids, and passes them to the abstract handleResult that the caller supplies.
 */
package com.miveno.tablet.advertise_tabletforwapp;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

public abstract class AdsGetInfo_TfW extends AsyncTask<Void, Void, String> {

    private Context context;
    private boolean alertDialogShow;
    private int totalAds;
    /**
     * Filled by JsonParser in key order, so when handleResult runs it holds one entry per ad, or
     * none when MaxAds is 0 or less.
     */
    private ArrayList<String> adsID = new ArrayList<String>();
    private String url_root;


    public AdsGetInfo_TfW(Context context, String url_root) {

        this.context = context;
        this.url_root = url_root;

    }

    protected String doInBackground(Void ... arg0) {

        String response = null;

        HttpURLConnection conn = null;
        try {

            URL url = new URL(url_root + "getAdsInfo.php");
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-length", "0");
            conn.setUseCaches(false);
            conn.setAllowUserInteraction(false);
            conn.connect();

            int responseCode = conn.getResponseCode();

            // Only 200 and 201 read the body; other statuses leave response null.
            switch (responseCode) {

                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_CREATED:

                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;

                    while ((line = br.readLine()) != null) {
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

            alertDialogShow = jsonResponse.optBoolean("AlertDialogShow");
            // optInt gives 0 for a missing MaxAds, so the loop reads nothing and handleResult gets
            // an empty list.
            totalAds = jsonResponse.optInt("MaxAds");

            for (int i = 0; i < totalAds; i++) {

                // Keys are 1-based: MaxAds 3 reads AdsID_1, AdsID_2 and AdsID_3.
                // getString throws when a key is missing, which aborts the whole parse and skips
                // handleResult.
                adsID.add(jsonResponse.getString("AdsID_" + (i+1)));

            }

            handleResult(alertDialogShow, totalAds, adsID);

        } catch (Exception e) {

            // Failures are only printed, and handleResult is then skipped.
            e.printStackTrace();

        }

    }

    public abstract void handleResult(boolean alertDialogShow, int totalAds, ArrayList<String> adsID);

}
