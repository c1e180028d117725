/*
 * Callback interface that hands a DownloadResult to onResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(DownloadResult downloadResult);
}
