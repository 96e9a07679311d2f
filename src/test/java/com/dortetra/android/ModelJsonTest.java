/*
 * Parses a JSON object into Study with Gson and checks that the server's field names reach the
 * model's getters. It also checks that a success Result reports Status.Success and that the app's
 * string resources load under Robolectric.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;

import com.dortetra.android.data.local.model.Study;
import com.dortetra.android.data.remote.util.Result;
import com.dortetra.android.data.remote.util.Status;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {
    @Test
    public void serverNamesReachTheModelsAndResultsCarryTheirStatus() {
        // The "study" key feeds getId and "study_file" feeds getUrl; the other keys are parsed but
        // not checked.
        Study study = new Gson().fromJson(
                "{\"study\":\"s1\",\"subject\":\"Biology\",\"study_file\":\"s1.pdf\",\"filename\":\"Cells\",\"size\":12}", Study.class);
        assertEquals("s1", study.getId());
        assertEquals("s1.pdf", study.getUrl());
        assertEquals(Status.Success, Result.Companion.success(study).getStatus());
        assertEquals("Dortetra", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
