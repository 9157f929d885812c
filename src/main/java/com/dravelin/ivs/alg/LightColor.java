package com.dravelin.ivs.alg;

/**
 * Colours of the flash-light check, by native code: None 0, White 1, Red 2, Green 3, Blue 4.
 */
public enum LightColor {
    None, White, Red, Green, Blue
}
