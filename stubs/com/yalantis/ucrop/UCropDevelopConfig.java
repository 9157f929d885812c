// Stand-in for uCrop, in the API of its PictureSelector fork (com.yalantis.ucrop), which no registry serves:
// the fork's shared crop settings.
package com.yalantis.ucrop;

public final class UCropDevelopConfig {
    private UCropDevelopConfig() {
    }

    /** Releases the shared settings when a crop screen closes; this stand-in keeps none. */
    public static void destroy() {
    }
}
