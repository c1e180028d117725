package unnamed;

/**
 * A file download.
 */
public interface DownloadTask {
}
