// Stand-in for the red packet SDK (com.easemob.redpacketsdk), which no registry serves. There is no
// red packet service behind it: it holds the red packet data the app passes around and keeps its
// error log in the app's files.
package com.easemob.redpacketsdk.utils;

import java.util.HashMap;
import java.util.Map;

/** The headers that the red packet pages are requested with; with no service session, none. */
public class HeaderUtil {
    private static final HeaderUtil INSTANCE = new HeaderUtil();

    public static HeaderUtil getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getRequestHeader() {
        return new HashMap<>();
    }
}
