package com.norvozo.app.config.host;

/**
 * The server settings that the Volley requests read: the sign secret and the full address of an
 * ApiUrls path, both from {@link com.norvozo.app.config.HostConfig}.
 */
public class HostConfig {

    public static String getSecretKey() {
        return com.norvozo.app.config.HostConfig.secretKey.getSignSecret();
    }

    /** A path ("/api/...") on the app's server; a full address stays as it is. */
    public static String url(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String host = com.norvozo.app.config.HostConfig.secretKey.getHost();
        return path.startsWith("/") ? host + path : host + "/" + path;
    }
}
