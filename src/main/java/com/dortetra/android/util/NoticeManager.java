/*
 * Reads and writes notice state through one SecurePrefs: getNotice parses the cached JSON with
 * Gson, while isCalled and setNoticeCalled read and set a boolean keyed by the notice id itself.
 */
package com.dortetra.android.util;

import com.dortetra.android.data.local.model.Notice;
import com.google.gson.Gson;

import app.data.SecurePrefs;

/**
 * The home screen's notice: the one the server sent last (cached as JSON under "notice" by the notice sync), and
 * which notices the user dismissed (each one's id stored as true in the same preferences).
 */
public final class NoticeManager {
    public final SecurePrefs preferences;
    // The preferences' editor, which the dismiss action writes through.
    public final Object editor;

    public NoticeManager(SecurePrefs preferences) {
        this.preferences = preferences;
        this.editor = preferences.editor;
    }

    /** The cached notice, or null when the server sent none. */
    public Notice getNotice() {
        String json = preferences.getString("notice");
        // An empty stored string returns null without calling Gson.
        if (json.isEmpty()) {
            return null;
        }
        // The type object carries the full generic type for Gson, whose result is returned as a
        // Notice.
        return new Gson().fromJson(json, new NoticeManager$getNotice$$inlined$toModel$1().getType());
    }

    public boolean isCalled(String id) {
        return preferences.getBoolean(id);
    }

    public void setNoticeCalled(String id) {
        // Only true is ever written, so a dismissal lasts until the preference is removed.
        preferences.putBoolean(id, true);
    }
}
