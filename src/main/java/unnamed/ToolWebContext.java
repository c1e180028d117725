package unnamed;

import com.blizzard.tool.router.service.IToolWebFunctionService;

/**
 * The tool module's web side, which makes its web function service.
 */
public class ToolWebContext {
    public IToolWebFunctionService createService() {
        return new ToolWebServiceImpl(this);
    }
}
