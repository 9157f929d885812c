// Stand-in for a ShareSDK platform (cn.sharesdk.framework), which no registry serves. Share and
// sign-in services are not rebuilt: a share reports onError (the service is not available) and a
// user-info request reports onCancel, both on the main thread, so the app's screens go on.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WXMINIPROGRAM = 11;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The clearCookies flag is ignored and only the stored user fields are cleared, while ShareSDK
     * also clears the platform's web cookies when it is true.
     */
    public void removeAccount(boolean clearCookies) {
        db.clear();
    }

    /**
     * The flag is ignored here; in ShareSDK it chooses whether sign-in goes through the platform's
     * own client app.
     */
    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        if (l != null) {
            post(() -> l.onCancel(this, ACTION_USER_INFOR));
        }
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l != null) {
            post(() -> l.onError(this, ACTION_SHARE,
                    new UnsupportedOperationException(name + ": sharing is not available")));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** What one share sends; the setters keep each value under its field name. */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setFilePath(String filePath) {
            values.put("filePath", filePath);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setWxUserName(String wxUserName) {
            values.put("wxUserName", wxUserName);
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            values.put("wxMiniProgramType", wxMiniProgramType);
        }

        public void setWxPath(String wxPath) {
            values.put("wxPath", wxPath);
        }
    }
}
