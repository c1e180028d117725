package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ListFactory implements ObjectPool.Factory {
    @NonNull
    @Override
    public Object create() {
        return new ArrayList();
    }
}
