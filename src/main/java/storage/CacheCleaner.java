package storage;

import java.io.File;

/**
 * Deletes cached files: deleteDir removes a folder's contents, depth first, and the folder.
 */
public final class CacheCleaner {

    /** Read by callers to make sure the class is loaded; no flag is set. */
    public static int flags = 0;

    private CacheCleaner() {
    }

    /**
     * Deletes dir with everything in it (a plain file is deleted too); true when it is gone.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        return dir.delete();
    }
}
