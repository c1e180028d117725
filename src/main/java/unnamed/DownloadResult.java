package unnamed;

/**
 * The outcome of a file download.
 */
public interface DownloadResult {
}
