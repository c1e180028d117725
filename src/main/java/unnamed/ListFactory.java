/*
 * Supplies Glide's FactoryPools with a new, empty, untyped ArrayList on every create call.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;

public class ListFactory implements FactoryPools.Factory {
    @NonNull
    @Override
    public Object create() {
        return new ArrayList();
    }
}
