// Stand-in for the red packet SDK (com.easemob.redpacketsdk), which no registry serves. There is no
// red packet service behind it: it holds the red packet data the app passes around and keeps its
// error log in the app's files.
package com.easemob.redpacketsdk.utils;

import android.app.Application;
import android.util.Log;

import com.easemob.redpacketsdk.bean.ErrorLogBean;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Appends errors to rp_error.log in the app's files. */
public class FileUtil {
    private static final FileUtil INSTANCE = new FileUtil();

    public static FileUtil getInstance() {
        return INSTANCE;
    }

    public ErrorLogBean createObject(String event, String target, String time, String error) {
        return new ErrorLogBean(event, target, time, error);
    }

    public void writeObjectToFile(ErrorLogBean bean) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            try (FileWriter writer = new FileWriter(new File(app.getFilesDir(), "rp_error.log"), true)) {
                writer.write(bean.time + "\t" + bean.event + "\t" + bean.target + "\t" + bean.error + "\n");
            }
        } catch (ReflectiveOperationException | IOException e) {
            Log.e("FileUtil", "cannot write the red packet error log", e);
        }
    }
}
