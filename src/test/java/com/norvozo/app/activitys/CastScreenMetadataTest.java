/*
 * Opens the cast screen through start2 from a bare host activity, then swaps the cast manager's
 * control point for one that only captures the metadata held by a SetAVTransportURI callback. It
 * then adds a device, taps its row and parses the captured metadata with the JDK's DOM parser. The
 * parse throws if the metadata is not well-formed XML, so reaching the assertion already proves it
 * is.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.cast.dlna.CastManager;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cast screen, as the live page opens it: a found screen tapped is sent the video's address
 * with DIDL-Lite metadata that is well-formed XML, whose res holds the address, ampersands and all.
 */
@RunWith(RobolectricTestRunner.class)
public class CastScreenMetadataTest {

    @Test
    public void anAddressWithQueryParametersGivesWellFormedMetadata() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The query holds an ampersand, and an unescaped ampersand inside XML text makes the
            // DIDL-Lite unparseable.
            String url = "http://localhost/v.mp4?a=1&b=2";
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            CastScreenActivity.start2(host, url);
            CastScreenActivity cast = Robolectric.buildActivity(CastScreenActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().visible().get();
            // This is a one-element array so that the anonymous control point can hand the
            // captured metadata back out of its method.
            String[] sent = new String[1];
            // The field is private, so reflection replaces it on the instance that getInstance
            // returns for this activity; it has to be in place before the device tap sends the
            // transport URI.
            Field controlPoint = CastManager.class.getDeclaredField("controlPoint");
            controlPoint.setAccessible(true);
            controlPoint.set(CastManager.getInstance(cast), new ControlPoint() {
                // Reads the callback's private metadata field instead of running the callback.
                @Override
                public void execute(SetAVTransportURI callback) {
                    try {
                        Field metadata = SetAVTransportURI.class.getDeclaredField("metadata");
                        metadata.setAccessible(true);
                        sent[0] = (String) metadata.get(callback);
                    } catch (ReflectiveOperationException e) {
                        // A reflection failure becomes an AssertionError here, rather than
                        // surfacing later as a null in sent[0].
                        throw new AssertionError(e);
                    }
                }
            });
            // Adds a device offering the activity's AV transport service, as a discovery would;
            // the listener is an inner class, hence cast.new.
            cast.new DeviceRegistryListener().deviceAdded(null, new Device(new Service(CastScreenActivity.avTransportService)));
            // Runs whatever deviceAdded queued on the main thread, such as the list update, before
            // child 0 is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView devices = cast.findViewById(R.id.recycler_equipment);
            devices.getChildAt(0).performClick();
            // getTextContent turns &amp; back into &, so equality with the raw url shows the
            // address was escaped exactly once.
            String res = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(sent[0].getBytes(StandardCharsets.UTF_8)))
                    .getElementsByTagName("res").item(0).getTextContent();
            assertEquals(url, res);
        }
    }
}
