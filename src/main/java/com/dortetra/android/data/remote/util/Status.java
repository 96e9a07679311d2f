/*
 * Three states a remote result can be in. @Keep stops shrinking from renaming or removing the
 * constants.
 */
package com.dortetra.android.data.remote.util;

import androidx.annotation.Keep;

@Keep
public enum Status {
    Success, Error, Loading
}
