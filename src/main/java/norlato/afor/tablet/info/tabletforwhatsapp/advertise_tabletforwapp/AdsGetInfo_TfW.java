/*
 * Downloads the list of promoted app ids from getAdsInfo.php under a base URL in the background
 * and passes it to a subclass. doInBackground performs the GET and returns the body or null.
 * onPostExecute then parses the JSON on the UI thread and calls the abstract handleResult with the
 * show flag, the ad count and the ids in server order. AdsRandControl_TfW subclasses it inline.
 */
package norlato.afor.tablet.info.tabletforwhatsapp.advertise_tabletforwapp;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

public abstract class AdsGetInfo_TfW extends AsyncTask<Void,Void,String>{

    private Context context;
    private String url_root;
    private boolean  alertDialogShow;
    private int totalAds;
    /**
     * Filled in JsonParser; an AsyncTask instance can be executed once, so the list is filled
     * once.
     */
    private ArrayList<String> adsID = new ArrayList<>();

    public AdsGetInfo_TfW(Context context, String url_root){
        this.context = context;
        this.url_root = url_root;

    }


    @Override
    protected String doInBackground(Void... params) {

        String result = null;

        HttpURLConnection c = null;
        try {

            // url_root is concatenated as is, so it needs its trailing slash.
            URL u = new URL(url_root + "getAdsInfo.php");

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
                        sb.append(line + "\n");
                    }
                    br.close();
                    result =  sb.toString();
                    break;
            }

        } catch (Exception ex) {
            // Any failure is only logged, and result stays null.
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

            alertDialogShow = jsonResponse.optBoolean("AlertDialogShow");
            // A missing MaxAds gives 0, so the loop adds nothing and handleResult gets an empty
            // list.
            totalAds = jsonResponse.optInt("MaxAds");
            // Ad ids are numbered from 1: AdsID_1, AdsID_2, ...
            for (int i=0;i<totalAds;i++)
            {
                // getString, unlike the opt getters, throws on a missing key: MaxAds 3 with
                // AdsID_3 absent drops the whole result and handleResult is not called.
                adsID.add(jsonResponse.getString("AdsID_"+(i+1)));

            }



            // The list size equals maxAds here, which ManipInfoAds_TfW relies on when indexing.
            handleResult(alertDialogShow,totalAds,adsID);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public abstract void handleResult(boolean alertDialogShow, int maxAds, ArrayList<String> adsID);
}
