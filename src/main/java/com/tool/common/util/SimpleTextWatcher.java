package com.tool.common.util;

/**
 * A TextWatcher that does nothing unless overridden; the same as {@link TextWatcherAdapter}.
 */
public class SimpleTextWatcher extends TextWatcherAdapter {
}
