package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sends one request at a time: the next waits until the last one is answered or has failed.
 */
public class VolleyRequestHolder {
    public final AtomicBoolean requesting = new AtomicBoolean();
    public final RequestQueue queue;

    public VolleyRequestHolder(Context context) {
        queue = Volley.newRequestQueue(context, new HurlStack());
    }

    /**
     * Asks for the JSON at url, unless a request is on its way; false then.
     */
    public boolean request(String url, Response.Listener<JSONObject> listener) {
        if (!requesting.compareAndSet(false, true)) {
            return false;
        }
        queue.add(new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            requesting.set(false);
            listener.onResponse(response);
        }, new VolleyErrorListener(this)));
        return true;
    }
}
