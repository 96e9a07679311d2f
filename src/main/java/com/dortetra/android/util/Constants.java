/*
 * Static app-wide tables: home menu entries, sample subjects, picker choices for region, category
 * and grade, webview extra keys and image base URLs. The static block builds the URLs once from a
 * base that native code returns, so the first use of the class loads the native library.
 */
package com.dortetra.android.util;

import collections.ArrayAsCollection;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.HomeMenu;
import com.dortetra.android.data.local.model.SubjectWithYear;

import helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

import text.StringAppender;

public abstract class Constants {
    /**
     * Each entry pairs an id from 1 to 4 with its label, icon and card color resources.
     */
    public static final List<HomeMenu> homeMenus = AppUtils.toList(new HomeMenu[]{
            new HomeMenu(1, R.string.home_exam, R.drawable.exam, R.color.exam_card),
            new HomeMenu(2, R.string.home_study, R.drawable.study, R.color.resource_card),
            new HomeMenu(3, R.string.home_competition, R.drawable.competition, R.color.competition_card),
            new HomeMenu(4, R.string.home_payment, R.drawable.payment, R.color.pricing_card)
    });

    public static final List<SubjectWithYear> subjectsWithYears = AppUtils.toList(new SubjectWithYear[]{
            new SubjectWithYear("1", "10 questions", null),
            new SubjectWithYear("2", "20 questions", null),
            new SubjectWithYear("3", "30 questions", null)
    });

    public static final CharSequence[] regions = new CharSequence[]{
        "Addis Ababa",
        "Amhara",
        "Afar",
        "Somali",
        "Tigrey",
        "Oromia",
        "Gambella",
        "Sidama",
        "Southern Nations",
        "Diredawa"
    };

    public static final CharSequence[] subjectCategories = new CharSequence[]{
        "Social","Natural"
    };

    public static final CharSequence[] grades = new CharSequence[]{
        "Grade 11","Grade 12"
    };

    public static final String studyImageUrl;
    public static final String profileImageUrl;
    public static final String subjectImageUrl;
    public static final String paymentMethodImageUrl;
    
    /**
     * Implemented in native-lib and callable only after that library is loaded.
     */
    public static native String sourceUrl();

    // Extras of WebviewActivity: the page title, its URL (or the text to show), the page type and whether the
    // page is private (not cached).
    public static final String EXTRA_WEBVIEW_TITLE = "webview_title";
    /**
     * Compile-time constant strings are inlined into callers, so reading these keys does not by
     * itself run the static block.
     */
    public static final String EXTRA_WEBVIEW_URL = "webview_url";
    public static final String EXTRA_WEBVIEW_TYPE = "webview_type";
    public static final String EXTRA_WEBVIEW_PRIVATE = "webview_private";

    static {
        // Must run before the sourceUrl() calls below, or the native method is unbound and throws
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");

        // sourceUrl() is called once per URL, and each result is that base with a fixed path
        // suffix appended, for example base + "study/".
        studyImageUrl = StringAppender.concat(sourceUrl(), "study/");
        profileImageUrl = StringAppender.concat(sourceUrl(), "profile/image/");
        subjectImageUrl = StringAppender.concat(sourceUrl(), "subjects/image/");
        paymentMethodImageUrl = StringAppender.concat(sourceUrl(), "paymentmethods/image/");

        CharSequence[] gradeOptions = {"Grade 11", "Grade 12"};
        new ArrayList<>(new ArrayAsCollection(gradeOptions, true));
    }
}
