package unnamed;

/**
 * The answer to the last permission request: 0 none yet, 1 granted, 2 denied.
 */
public final class PermissionStatusManager {
    private static final PermissionStatusManager INSTANCE = new PermissionStatusManager();

    public volatile int status;

    public static PermissionStatusManager getInstance() {
        return INSTANCE;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
