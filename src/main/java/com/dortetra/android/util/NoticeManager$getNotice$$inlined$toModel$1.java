/*
 * Gson type token that lets JSON be parsed into a Notice.
 */
package com.dortetra.android.util;

import com.dortetra.android.data.local.model.Notice;
import com.google.gson.reflect.TypeToken;

public final class NoticeManager$getNotice$$inlined$toModel$1 extends TypeToken<Notice> {
}
