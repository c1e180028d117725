/*
 * A shared, stateless Volley error listener whose empty body drops every request failure.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoringVolleyErrorListener implements Response.ErrorListener {
    public static final IgnoringVolleyErrorListener INSTANCE = new IgnoringVolleyErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
