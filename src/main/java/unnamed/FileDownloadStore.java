/*
 * Declares a store for download records (FileDownloadModel) and per-connection records
 * (ConnectionModel), each looked up by an int key. Besides insert, find and remove calls, it
 * exposes one update hook for each download state, from pending through connected, progress,
 * paused, error and failed, so callers can write state changes through it.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface FileDownloadStore {

    /**
     * An iterable collection of download records that supports both appending and positional
     * insertion, plus removal by model.
     */
    public interface DownloadModelCollection extends Iterable<FileDownloadModel> {
        void add(FileDownloadModel fileDownloadModel);

        void clear();

        void insert(int i, FileDownloadModel fileDownloadModel);

        void removeModel(FileDownloadModel fileDownloadModel);
    }

    void addTask(ConnectionModel connectionModel);

    void clear();

    FileDownloadModel find(int i);

    /**
     * Returns a list because one int key can map to several connection records.
     */
    List<ConnectionModel> findTasks(int i);

    DownloadModelCollection getModelCollection();

    void insert(FileDownloadModel fileDownloadModel);

    void onConnected(int i, long j, String str, String str2);

    void onDownloading(int i, String str, long j, long j2, int i2);

    void onError(int i, Throwable th, long j);

    void onFailed(int i, Throwable th);

    void onPaused(int i);

    void onPending(int i);

    void onProgress(int i, long j);

    void onSoFar(int i, long j);

    boolean remove(int i);

    void removeTasks(int i);

    void updateSoFar(int i, int i2, long j);

    void updateStatus(int i, int i2);

    void updateTotal(int i, long j);
}
