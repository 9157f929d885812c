package com.norvozo.app.feature.startup;

import com.norvozo.app.base.rx.RxExecutors;
import com.norvozo.app.base.web.x5.PreLoadX5;

/**
 * What the home screen starts once the user is in and has agreed to the privacy terms: the X5 web
 * kernel that the web pages use, readied off the main thread, once per process.
 */
public final class StartupInitializer {

    public static final StartupInitializer INSTANCE = new StartupInitializer();

    private boolean started;

    private StartupInitializer() {
    }

    public synchronized void init() {
        if (started) {
            return;
        }
        started = true;
        RxExecutors.Io.execute(PreLoadX5.INSTANCE::preInit);
    }
}
