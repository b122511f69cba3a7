/*
 * Treats a directory as a size-capped cache tied to an app version. open creates the directory and
 * compares a stored version integer with the given one. On a mismatch it wipes the directory and
 * records the new version, and then it trims the oldest entries until the total fits. Trimming
 * happens only inside open.
 */
package cn.telvobex.support.cache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 磁盘缓存：一个目录，内容总大小不超过maxSize。
 * 应用版本变化时旧内容作废，打开时超出上限的部分从最久未修改的文件开始删除。
 */
public class DiskCache {

    /**
     * Marker file that holds the version as a four-byte int; trimming skips it.
     */
    private static final String VERSION_FILE = ".version";

    private final File directory;
    private final long maxSize;

    private DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /**
     * 打开（必要时创建）缓存目录。目录无法创建时抛出IOException。
     */
    public static DiskCache open(File directory, int appVersion, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create cache directory " + directory);
        }
        DiskCache cache = new DiskCache(directory, maxSize);
        // A missing or short version file reads as -1, so a new directory is cleared and stamped
        // here unless appVersion is -1.
        if (cache.readVersion() != appVersion) {
            // Clearing must come before writing, because clear deletes every entry, the version
            // file included.
            cache.clear();
            cache.writeVersion(appVersion);
        }
        cache.trimToSize();
        return cache;
    }

    private int readVersion() {
        File file = new File(directory, VERSION_FILE);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            return in.readInt();
        } catch (IOException e) {
            return -1;
        }
    }

    private void writeVersion(int appVersion) throws IOException {
        try (RandomAccessFile out = new RandomAccessFile(new File(directory, VERSION_FILE), "rw")) {
            out.setLength(0);
            out.writeInt(appVersion);
        }
    }

    private void clear() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteRecursively(f);
            }
        }
    }

    private static void deleteRecursively(File file) {
        // listFiles returns null for a plain file, so a plain file is deleted directly. Children
        // go first because File.delete fails on a non-empty directory, and failed deletes are
        // ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteRecursively(c);
            }
        }
        file.delete();
    }

    /**
     * 删除最久未修改的文件，直到总大小不超过maxSize。
     */
    private void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            // Counts File.length of each top-level entry, the version file included; for a
            // subdirectory this is the directory entry's own length, not its contents.
            size += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Deletes oldest first. With maxSize 100 and entries a (60 bytes, oldest), b (50) and
        // .version (4), the total of 114 drops to 54 after a is deleted, and the loop stops before
        // b.
        for (File f : files) {
            if (size <= maxSize) {
                break;
            }
            if (!VERSION_FILE.equals(f.getName())) {
                size -= f.length();
                deleteRecursively(f);
            }
        }
    }
}
