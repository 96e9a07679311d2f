/*
 * Abstract Room database with four DAO accessors. AppDatabase_Impl supplies their bodies and the
 * schema handling.
 */
package com.dortetra.android.data.local;

import app.data.EmptyStateBinding;
import app.data.QuizDetailBinding;
import app.data.QuizFragmentBinding;
import app.data.SecurePrefs;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract QuizFragmentBinding homeDao();

    public abstract QuizDetailBinding dashboardDao();

    public abstract SecurePrefs examDao();

    public abstract EmptyStateBinding subjectDao();
}
