/*
 * Points faceUrl at a file inside the app's Android assets.
 */
package com.tencent.qcloud.tuicore.component.face;

public class CustomFace extends ChatFace {

    public void setAssetPath(String assetPath) {
        faceUrl = "file:///android_asset/" + assetPath;
    }
}
