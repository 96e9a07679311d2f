package com.dortetra.android.data.local;

import android.content.Context;

import app.data.BundleFactory;
import app.data.EmptyStateBinding;
import app.data.QuizDetailBinding;
import app.data.QuizFragmentBinding;
import app.data.SecurePrefs;
import app.data.db.DatabaseSchemaHelper;
import app.database.DatabaseSettings;
import app.database.OpenHelperDelegate;
import app.database.TableTracker;
import app.net.callback.CallbackLogger;
import app.sqlite.SqlDatabase;
import app.sqlite.SqlOpenHelper;
import app.sqlite.framework.FrameworkOpenHelper;

import crypto.i_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    public volatile QuizFragmentBinding homeDao;
    public volatile SecurePrefs examDao;
    public volatile EmptyStateBinding subjectDao;
    public volatile QuizDetailBinding dashboardDao;

    @Override
    public final void clearAllTables() {
        // The deletes block, so this must not be called from the main thread.
        assertNotMainThread();
        SqlDatabase database = getOpenHelper().getWritableDatabase();
        try {
            // All seven tables are cleared in one transaction, so a failure leaves every table as
            // it was.
            beginTransaction();
            database.execute("DELETE FROM `HomeResponse`");
            database.execute("DELETE FROM `DashboardResponse`");
            database.execute("DELETE FROM `Study`");
            database.execute("DELETE FROM `Subject`");
            database.execute("DELETE FROM `DownloadExamResponse`");
            database.execute("DELETE FROM `OfflineExamRecords`");
            database.execute("DELETE FROM `ExamYearsBySubject`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The cursor is closed at once; the FULL checkpoint moves write-ahead log pages into
            // the main file.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!database.inTransaction()) {
                database.execute("VACUUM");
            }
        }
    }

    @Override
    public final TableTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These names must match the tables the schema creates; there are no shadow tables or
        // views.
        return new TableTracker(this, shadowTablesMap, viewTables, "HomeResponse", "DashboardResponse", "Study",
                "Subject", "DownloadExamResponse", "OfflineExamRecords", "ExamYearsBySubject");
    }

    @Override
    public final SqlOpenHelper createOpenHelper(DatabaseSettings configuration) {
        OpenHelperDelegate databaseCallback = new OpenHelperDelegate(configuration, new DatabaseSchemaHelper(this));
        Context context = configuration.context;
        i_2.q(context, "context");
        String appName = configuration.name;
        ((CallbackLogger) configuration.openHelperFactory).getClass();
        return new FrameworkOpenHelper(context, appName, databaseCallback, false, false);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are defined, so schema changes need explicit ones.
        return Arrays.asList(new i_2[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getDaoDependencies() {
        // No DAO here depends on type converters, so each list is empty.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(BundleFactory.class, Collections.<Class<?>>emptyList());
        map.put(QuizFragmentBinding.class, Collections.<Class<?>>emptyList());
        map.put(SecurePrefs.class, Collections.<Class<?>>emptyList());
        map.put(EmptyStateBinding.class, Collections.<Class<?>>emptyList());
        map.put(QuizDetailBinding.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @Override
    public final QuizFragmentBinding homeDao() {
        // Volatile read first to avoid locking; it is checked again under the lock so only one
        // instance is created.
        if (homeDao != null) {
            return homeDao;
        }
        synchronized (this) {
            if (homeDao == null) {
                homeDao = new QuizFragmentBinding(this);
            }
            return homeDao;
        }
    }

    @Override
    public final QuizDetailBinding dashboardDao() {
        if (dashboardDao != null) {
            return dashboardDao;
        }
        synchronized (this) {
            if (dashboardDao == null) {
                dashboardDao = new QuizDetailBinding(this);
            }
            return dashboardDao;
        }
    }

    @Override
    public final SecurePrefs examDao() {
        if (examDao != null) {
            return examDao;
        }
        synchronized (this) {
            if (examDao == null) {
                examDao = new SecurePrefs(this);
            }
            return examDao;
        }
    }

    @Override
    public final EmptyStateBinding subjectDao() {
        if (subjectDao != null) {
            return subjectDao;
        }
        synchronized (this) {
            if (subjectDao == null) {
                subjectDao = new EmptyStateBinding(this);
            }
            return subjectDao;
        }
    }
}
