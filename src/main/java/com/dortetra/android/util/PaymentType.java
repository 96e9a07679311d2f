/*
 * Three payment methods, kept by @Keep so shrinking cannot rename them.
 */
package com.dortetra.android.util;

import androidx.annotation.Keep;

@Keep
public enum PaymentType {
    CASH,
    ZAAD,
    EDAHAB
}
