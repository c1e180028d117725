/*
 * Implements the tool web function service with initialise and preload methods that do nothing;
 * the constructor ignores its argument.
 */
package unnamed;

import android.content.Context;

import com.blizzard.tool.router.service.IToolWebFunctionService;

public class ToolWebServiceImpl implements IToolWebFunctionService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void preload(Context context) {

    }

    public ToolWebServiceImpl(ToolWebContext context) {
    }
}
