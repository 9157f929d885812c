/*
 * Carries the page index the preview screen opens on, sent serialized inside the launching intent.
 */
package com.tool.common.ui.imagepreview;

import java.io.Serializable;

public class PreviewExtraParams implements Serializable {

    public final int initialIndex;

    public PreviewExtraParams(int initialIndex) {
        this.initialIndex = initialIndex;
    }
}
