package iptv;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiRequest;
import app.ui.AppUtils;
import listener.LoadingListener;
import model.DeviceItem;

/**
 * Asks the panel for the accounts of this device (the request ApiHelper.getDeviceRequest builds)
 * and gives them to the listener as DeviceItems, read from the answer's LANTEVIK_APP rows. A
 * refusal, no answer or no JSON gives an empty list.
 */
public final class DeviceLoadTask extends AsyncTask<String, String, String> {

    public final LoadingListener listener;
    public final ApiRequest request;
    public final ArrayList<DeviceItem> result = new ArrayList<>();

    public DeviceLoadTask(LoadingListener listener, ApiRequest request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        listener.onLoading();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            JSONObject root = new JSONObject(AppUtils.postRequest(request.url, request.body));
            JSONArray rows = root.optJSONArray("LANTEVIK_APP");
            if (rows == null) {
                return "3";
            }
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                if (row == null) {
                    continue;
                }
                String username = row.optString("user_name");
                result.add(new DeviceItem(row.optString("name", username), row.optString("dns_base"), username,
                        row.optString("user_password"), row.optString("status")));
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "3";
        }
    }

    @Override
    public final void onPostExecute(String status) {
        listener.onLoaded(result);
    }
}
