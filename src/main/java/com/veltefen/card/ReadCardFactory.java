/*
 * Builds a new card reader on each call and hands it out only as the IReadCard interface.
 */
package com.veltefen.card;

import com.veltefen.idocr.sdk.VelteFenSESDK;
import com.veltefen.idocr.sdk.listener.IReadCard;

/**
 * Makes the card reader.
 */
public class ReadCardFactory {

    public static IReadCard create() {
        return new VelteFenSESDK();
    }
}
