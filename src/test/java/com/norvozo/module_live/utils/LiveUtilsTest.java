package com.norvozo.module_live.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The counts that the live lists show: viewers in W, fans in 万 and 亿, one decimal rounded half up. */
public class LiveUtilsTest {

    @Test
    public void viewerCounts() {
        assertEquals("9999", LiveUtils.Companion.getBeyondNumResult(9999L, "0"));
        assertEquals("1.5W", LiveUtils.Companion.getBeyondNumResult(15000L, "0"));
        assertEquals("--", LiveUtils.Companion.getBeyondNumResult(null, "--"));
    }

    @Test
    public void fanCounts() {
        assertEquals("1.0万", LiveUtils.Companion.getLiveFansNumResult(10000L, "0"));
        assertEquals("1.6万", LiveUtils.Companion.getLiveFansNumResult(15500L, "0"));
        assertEquals("1.5亿", LiveUtils.Companion.getLiveFansNumResult(150000000L, "0"));
        assertEquals("0", LiveUtils.Companion.getLiveFansNumResult(0L, "0"));
    }
}
