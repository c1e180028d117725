/*
 * Volley error callback that sets the owner's requesting flag back to false for any failed
 * request.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener implements Response.ErrorListener {
    public final VolleyRequestHolder owner;

    public VolleyErrorListener(VolleyRequestHolder volleyRequestHolder) {
        owner = volleyRequestHolder;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        owner.requesting.set(false);
    }
}
