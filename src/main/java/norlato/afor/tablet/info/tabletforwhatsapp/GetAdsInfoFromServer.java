/*
 * Fetches ad settings from adTypes.php under a base URL on a background thread and hands the
 * parsed values to a subclass. doInBackground does the GET and returns the response body or null,
 * and onPostExecute, on the UI thread, parses that text as JSON and calls the abstract
 * handleResult with four fields. Callers subclass it inline, implement handleResult and call
 * execute().
 */
package norlato.afor.tablet.info.tabletforwhatsapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public abstract class GetAdsInfoFromServer extends AsyncTask<Void,Void,String> {

    private Context context;
    private ProgressDialog dialog;
    private String url_root;
    /**
     * Filled by JsonParser just before handleResult is called, so they hold the last parsed
     * values.
     */
    private String AdLaunchState,AdBackClickState;
    private int  maxRandom;
    private boolean alertDialogShow;


    public GetAdsInfoFromServer(Context context, String url_root){
        this.context = context;
        this.url_root = url_root;

    }

    @Override
    protected String doInBackground(Void... params) {

        String result = null;

        HttpURLConnection c = null;
        try {

            // url_root is concatenated as is, so it needs its trailing slash for the file name to
            // land in the right folder.
            URL u = new URL(url_root + "adTypes.php");

            c = (HttpURLConnection) u.openConnection();
            c.setRequestMethod("GET");
            c.setRequestProperty("Content-length", "0");
            c.setUseCaches(false);
            c.setAllowUserInteraction(false);
            c.connect();
            int status = c.getResponseCode();

            // Only 200 and 201 bodies are read; any other status leaves result null.
            switch (status) {
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_CREATED:
                    BufferedReader br = new BufferedReader(new InputStreamReader(c.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        // readLine strips line endings, so each line is rejoined with a newline.
                        sb.append(line + "\n");
                    }
                    br.close();
                    result =  sb.toString();
                    break;
            }

        } catch (Exception ex) {
            // Any failure, such as a malformed URL or a network error, is only logged, and result
            // stays null.
            Log.e("PHP", "Error send Request");
        } finally {
            // Closes the response stream and the socket, read through or not.
            if (c != null) c.disconnect();
        }


        return result;
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        JsonParser(result);
    }

    private void JsonParser(String result){

        try {

            // A null or non-JSON result makes this throw; the catch prints it and handleResult is
            // not called.
            JSONObject jsonResponse = new JSONObject(result);

            // The opt getters return defaults for missing keys: an empty string, 0 or false.
            AdLaunchState = jsonResponse.optString("AdLaunchState");
            AdBackClickState = jsonResponse.optString("AdBackClickState");
            maxRandom = jsonResponse.optInt("MaxRandom");
            alertDialogShow = jsonResponse.optBoolean("AlertDialogShow");

            handleResult(AdLaunchState,AdBackClickState,maxRandom,alertDialogShow);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public abstract void handleResult(String AdLaunchState, String AdBackClickState, int maxRandom, boolean alertDialogShow);


}
