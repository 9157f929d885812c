package com.norvozo.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.lang.reflect.Field;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import com.tool.common.manager.ActivityTaskManager;

/**
 * Runs the server stand-in, stubs/server/server.py, at the address that the setting
 * norvozo.server names (the one com.tool.common.net.Domain reads), answering from a replies
 * folder. When that port is taken on this machine, it moves the setting to a free port before the
 * app reads it.
 */
public final class ServerStandIn implements AutoCloseable {

    public final File replies;
    private final File log;
    private final Process process;

    private ServerStandIn(File replies, File log, Process process) {
        this.replies = replies;
        this.log = log;
        this.process = process;
    }

    private static Object registeredOn;

    /** Starts it on replies (a temporary folder when null). */
    public static ServerStandIn start(File replies) throws IOException {
        onThisApplication();
        if (replies == null) replies = Files.createTempDirectory("replies").toFile();
        URI server = URI.create(System.getProperty("norvozo.server", "http://localhost:8077"));
        int port = server.getPort();
        try (ServerSocket probe = new ServerSocket(port)) {
            probe.setReuseAddress(true);
        } catch (IOException taken) {
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            System.setProperty("norvozo.server", "http://localhost:" + port);
        }
        File log = File.createTempFile("requests", ".log");
        Process process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "" + port,
                "--replies", replies.getPath(), "--log", log.getPath())
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(),
                StandardCharsets.UTF_8)).readLine();
        if (line == null || !line.startsWith("serving on")) {
            process.destroy();
            throw new IOException("the server stand-in did not start: " + line);
        }
        return new ServerStandIn(replies, log, process);
    }

    /** Makes the reply to the calls of this head.action. */
    public void reply(int action, String json) throws IOException {
        Files.write(new File(replies, action + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The requests so far, as the server logged them (method, path, action, body). */
    public List<JSONObject> requests() throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (String line : Files.readAllLines(log.toPath(), StandardCharsets.UTF_8)) {
            out.add(new JSONObject(line));
        }
        return out;
    }

    /** The request bodies with this head.action. */
    public List<JSONObject> bodies(int action) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject request : requests()) {
            if (request.optInt("action", -1) == action) out.add(new JSONObject(request.getString("body")));
        }
        return out;
    }

    /**
     * Runs the main looper, 100 ms of app time a step, until done holds (calls answer on other
     * threads meanwhile), for up to 30 s (a loaded machine is slow on the first calls).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    @Override
    public void close() {
        process.destroy();
    }

    /**
     * Each test has an application of its own, as a new process would; the router, the chat UI's
     * context (which opens the chat) and the activity stack, which the app sets up once a process,
     * are pointed at this one.
     */
    private static void onThisApplication() throws IOException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
            Field chatContext = Class.forName("com.tencent.qcloud.tuicore.ServiceInitializer").getDeclaredField("appContext");
            chatContext.setAccessible(true);
            chatContext.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        if (ActivityTaskManager.get() != null && registeredOn != app) {
            app.registerActivityLifecycleCallbacks(ActivityTaskManager.get());
            registeredOn = app;
        }
    }
}
