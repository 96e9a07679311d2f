/*
 * Two values, IN and OUT; @Keep keeps their names through shrinking.
 */
package com.dortetra.android.util;

import androidx.annotation.Keep;

@Keep
public enum MoneyType {
    IN,
    OUT
}
