/*
 * Builds absolute directory paths under the app's cache or files root, with a per-environment
 * folder inserted, and creates each directory before returning it. External storage is preferred
 * when mounted, and the mount check runs once and is persisted through PreferenceStore. The GP
 * cache and files base paths are cached in static fields once their directory is created. Folder
 * variants append a subfolder to a base and create it on every call. The internal variants skip
 * the mount check and always use internal storage.
 */
package com.tool.common.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norvozo.util_base_module.utils.GlobalContext;
import com.tool.common.util.BuildUtils;

import java.io.File;

public final class StorageUtils {
    private static final String mountStatusKey = "storage_mount_status";
    /**
     * Created lazily on first use, with default 0 meaning storage was never checked.
     */
    private static PreferenceStore.IntStore mountStatusStore;

    private static boolean gpPathReady;
    private static String gpPath;

    private static boolean gpCachePathReady;

    private static String gpCachePath;

    // Folder name per domain environment: 2 = pre-release, 3 = QA, otherwise online
    private static String getEnvPrefix() {
        int env = BuildUtils.Companion.getDomainEnv();
        String envStr;

        switch (env) {
            case 2:
                envStr = "GPPre";
                break;
            case 3:
                envStr = "GPQA";
                break;
            default:
                envStr = "GP";
                break;
        }
        return envStr;
    }

    /**
     * true 正常, false 无存储
     */
    private static boolean isExternalStorageMounted() {
        boolean ret;
        try {
            ret = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }

    // Mount status is checked once and persisted: 0 = unknown, 1 = mounted, 2 = not mounted
    private static boolean isExternalStorageReady() {
        int mountStatus;
        if (mountStatusStore == null) {
            mountStatusStore = PreferenceStore.ofInt(mountStatusKey, 0);
        }
        mountStatus = mountStatusStore.get();
        boolean ret = false;

        // Only the first check queries Environment. The result is persisted as 1 or 2, so later
        // calls, even after a restart, reuse it and do not see later mount changes.
        if (mountStatus == 0) {
            ret = isExternalStorageMounted();
            mountStatusStore.set(ret ? 1 : 2);

        } else if (mountStatus == 1) {
            ret = true;
        }

        return ret;
    }

    private static String getCacheRoot() {
        String root;
        Context context = GlobalContext.getAppContext();
        File dir;

        // The external directory is queried only when storage counts as mounted.
        // getExternalCacheDir can still return null, and then the internal cache directory is
        // used.
        if (isExternalStorageReady() && ((dir = context.getExternalCacheDir()) != null)) {
            root = dir.getAbsolutePath();
        } else {
            root = context.getCacheDir().getAbsolutePath();
        }

        return root;
    }

    private static String getFilesRoot() {
        String root;
        Context context = GlobalContext.getAppContext();
        File dir;

        if (isExternalStorageReady() && ((dir = context.getExternalFilesDir(null)) != null)) {
            root = dir.getAbsolutePath();
        } else {
            root = context.getFilesDir().getAbsolutePath();
        }

        return root;
    }


    /**
     * Returns true if the path already exists, even as a plain file, or if mkdirs created it. It
     * returns false only when creation fails.
     */
    private static boolean ensureDirectory(String dest) {
        File dir = new File(dest);
        boolean ret = true;
        if (!dir.exists()) {
            ret = dir.mkdirs();
        }
        return ret;
    }

    private static String getGPCacheBase() {
        // For a cache root "/x/cache" and domain env 3, this gives "/x/cache/GPQA/". The trailing
        // separator lets callers append a folder name directly.
        return getCacheRoot() + File.separator + getEnvPrefix() + File.separator;
    }


    private static String getGPFilesBase() {
        return getFilesRoot() + File.separator + getEnvPrefix() + File.separator;
    }

    public static String getCachePath(@NonNull String folder) {
        // A null or empty folder throws, since @NonNull alone is not checked at runtime.
        if (TextUtils.isEmpty(folder)) {
            throw new RuntimeException("folder 不能为空");
        }

        String path = getGPCachePath() + folder + File.separator;
        // The result of ensureDirectory is ignored, so the path is returned even if creation
        // failed.
        ensureDirectory(path);
        return path;

    }

    public static String getFilePath(@NonNull String folder) {
        if (TextUtils.isEmpty(folder)) {
            throw new RuntimeException("folder 不能为空");
        }

        String path = getGPPath() + folder + File.separator;
        ensureDirectory(path);
        return path;
    }

    public static String getGPCachePath() {
        // The path is cached only when its directory exists or was created. After a failure, the
        // next call recomputes the base and tries again.
        if (!gpCachePathReady) {
            gpCachePath = getGPCacheBase();
            gpCachePathReady = ensureDirectory(gpCachePath);
        }

        return gpCachePath;

    }

    public static String getGPPath() {
        if (!gpPathReady) {
            gpPath = getGPFilesBase();
            gpPathReady = ensureDirectory(gpPath);
        }

        return gpPath;
    }

    public static String getInternalCachePath() {
        // Always the internal cache root, regardless of the persisted mount status. The base
        // directory is created on each call.
        String root = GlobalContext.getAppContext().getCacheDir().getAbsolutePath();
        String path = root + File.separator + getEnvPrefix() + File.separator;
        ensureDirectory(path);
        return path;
    }

    public static String getInternalFilePath() {
        String root = GlobalContext.getAppContext().getFilesDir().getAbsolutePath();
        String path = root + File.separator + getEnvPrefix() + File.separator;
        ensureDirectory(path);
        return path;
    }

    public static String getInternalCachePath(String folder) {
        if (TextUtils.isEmpty(folder)) {
            throw new RuntimeException("folder 不能为空");
        }
        // Builds on getInternalCachePath(), so the environment directory is ensured before the
        // subfolder is created.
        String path = getInternalCachePath() + folder + File.separator;
        ensureDirectory(path);
        return path;
    }

    public static String getInternalFilePath(String folder) {
        if (TextUtils.isEmpty(folder)) {
            throw new RuntimeException("folder 不能为空");
        }
        // Same as the cache variant, but rooted in the internal files directory.
        String path = getInternalFilePath() + folder + File.separator;
        ensureDirectory(path);
        return path;
    }
}
