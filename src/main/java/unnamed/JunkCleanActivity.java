package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.lorvaria.cleaner.R;

/**
 * The junk clean screen.
 */
public class JunkCleanActivity extends Activity {
    public interface Callback {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_clean);
    }
}
