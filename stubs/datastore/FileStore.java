// Stand-in for DataStore SingleProcessDataStore (library androidx.datastore core, renamed): its file, its state and the open files.
package datastore;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class FileStore {
    public static final Object LOCK = new Object();
    public static final Set<String> ACTIVE_FILES = new HashSet<>();

    public final State state = new State();
    private final File file;

    public FileStore(File file) {
        this.file = file;
        synchronized (LOCK) {
            ACTIVE_FILES.add(file.getAbsolutePath());
        }
    }

    public File getFile() {
        return file;
    }

    public static final class State {
        public volatile Object value;

        public void update(Object newValue) {
            value = newValue;
        }
    }
}
