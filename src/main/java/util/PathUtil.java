package util;

/**
 * File names of the downloads: buildName turns a title into the part of a file name that the
 * download store appends (unsafe characters replaced, with the video extension).
 */
public final class PathUtil {

    private PathUtil() {
    }

    public static String buildName(String title) {
        String name = title == null ? "" : title.trim().replaceAll("[^A-Za-z0-9._-]+", "_");
        return "_" + name + ".mp4";
    }
}
