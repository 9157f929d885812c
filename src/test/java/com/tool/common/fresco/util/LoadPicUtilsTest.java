/*
 * Loads a portrait address into a SimpleDraweeView, attaches the controller, swaps in another
 * image, then loads the first address again. Comparing controller ids shows the second load built
 * a new controller instead of treating the address as already shown.
 */
package com.tool.common.fresco.util;

import static org.junit.Assert.assertNotEquals;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The portrait loaders of a Fresco image view. */
@RunWith(RobolectricTestRunner.class)
public class LoadPicUtilsTest {

    @Test
    public void anAddressAskedAgainAfterAnotherImageIsLoaded() {
        SimpleDraweeView view = new SimpleDraweeView(RuntimeEnvironment.getApplication());
        LoadPicUtils.Companion.loadPortraitWithPx(view, "/pics/a.png", 10, 10, -1, null);
        // The view is shown (Robolectric reports no window visible), then gets another image.
        view.getController().onAttach();
        view.setImageURI("file:///pics/b.png");
        // The id of the controller for b.png, compared with the one left after the reload.
        String other = ((AbstractDraweeController<?, ?>) view.getController()).getId();
        LoadPicUtils.Companion.loadPortraitWithPx(view, "/pics/a.png", 10, 10, -1, null);
        assertNotEquals(other, ((AbstractDraweeController<?, ?>) view.getController()).getId());
    }
}
