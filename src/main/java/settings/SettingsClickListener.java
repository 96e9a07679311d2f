/*
 * Handles a tap on one settings row and chooses the action by the kind fixed at construction. The
 * language choice is stored as an index into languages and applied through languageTags, so the
 * two arrays must keep the same order and length. The other kinds change the night mode or open a
 * page; the store link falls back from the store app to its web page.
 */
package settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.dortetra.android.R;
import com.dortetra.android.ui.settings.SettingsFragment;
import com.dortetra.android.util.Constants;

/**
 * The settings rows: 0 chooses the app language, 1 switches dark mode, 2 opens the privacy policy
 * page and 3 opens the app's store page to rate it.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /** The languages in the order their index is stored under "language" (LoginFragment reads it so). */
    public static final String[] languages = {"English", "Somali", "Amharic", "Oromo"};
    /**
     * Matched to languages by index: choosing Amharic, index 2, stores 2 and applies the tag am.
     */
    public static final String[] languageTags = {"en", "so", "am", "om"};

    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.requireContext();
        switch (kind) {
            case 0: {
                // The dialog preselects the stored index, or 0 when none has been saved yet.
                SharedPreferences store = context.getSharedPreferences("DATA_STORE", Context.MODE_PRIVATE);
                new AlertDialog.Builder(context)
                        .setTitle(fragment.getString(R.string.app_language))
                        .setSingleChoiceItems(languages, store.getInt("language", 0), (dialog, which) -> {
                            // apply writes in the background. The locale is set after the dialog
                            // is dismissed, and AppCompat may recreate the activity to show it.
                            store.edit().putInt("language", which).apply();
                            dialog.dismiss();
                            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTags[which]));
                        })
                        .setNegativeButton(fragment.getString(R.string.cancel), null)
                        .show();
                return;
            }
            case 1: {
                // The mask keeps only the night bits of uiMode, so the check ignores the UI-type
                // bits that share the field.
                int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                // Flips against what is showing now: a dark screen turns light and anything else
                // turns dark.
                AppCompatDelegate.setDefaultNightMode(uiMode == Configuration.UI_MODE_NIGHT_YES
                        ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
                return;
            }
            case 2:
                open(Uri.parse(Constants.sourceUrl() + "privacy-policy"));
                return;
            // Kind 3 and any other value open the store app's page. When no app handles market
            // links, the web page opens instead.
            default:
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    open(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                }
        }
    }

    private void open(Uri page) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, page));
    }
}
