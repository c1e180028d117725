package unnamed;

import java.io.File;

/**
 * A file or folder given by its path.
 */
public class FilePath extends File {
    public FilePath(String path) {
        super(path);
    }
}
