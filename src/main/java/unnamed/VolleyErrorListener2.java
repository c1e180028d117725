package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvaria.cleaner.launch.vip.VipTicketLaunchActivity;

public final class VolleyErrorListener2 implements Response.ErrorListener {
    /**
     * Shared instance that holds no state; the VolleyError passed in is never inspected.
     */
    public static final VolleyErrorListener2 INSTANCE = new VolleyErrorListener2();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i = VipTicketLaunchActivity.state;
    }
}
