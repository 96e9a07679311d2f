/*
 * Concrete Room database over seven tables, using the same table list to clear, track and drop.
 * Each DAO is created lazily at most once per database and is guarded by the instance lock. The
 * open helper wraps a SchemaDelegate that uses DatabaseSchemaHelper to create and validate tables.
 */
package com.dortetra.android.data.local;

import android.content.Context;

import app.data.EmptyStateBinding;
import app.data.QuizDetailBinding;
import app.data.QuizFragmentBinding;
import app.data.SecurePrefs;
import app.data.db.DatabaseSchemaHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile so the unlocked read in each getter sees a fully constructed DAO.
     */
    public volatile QuizFragmentBinding homeDao;
    public volatile SecurePrefs examDao;
    public volatile EmptyStateBinding subjectDao;
    public volatile QuizDetailBinding dashboardDao;

    @Override
    public final void clearAllTables() {
        // Room throws here when called on the main thread, since clearing blocks on disk I/O.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `HomeResponse`");
            database.execSQL("DELETE FROM `DashboardResponse`");
            database.execSQL("DELETE FROM `Study`");
            database.execSQL("DELETE FROM `Subject`");
            database.execSQL("DELETE FROM `DownloadExamResponse`");
            database.execSQL("DELETE FROM `OfflineExamRecords`");
            database.execSQL("DELETE FROM `ExamYearsBySubject`");
            setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls back and no table
            // is left half cleared.
            endTransaction();
            // A full WAL checkpoint first moves the cleared pages into the main file, so VACUUM
            // can shrink it.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction
            // open, the file is not compacted.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These names must match the tables the schema creates, or observers of a changed table
        // are never notified.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "HomeResponse", "DashboardResponse", "Study",
                "Subject", "DownloadExamResponse", "OfflineExamRecords", "ExamYearsBySubject");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares this fixed identity string with the one stored in the database when it
        // opens.
        RoomOpenHelper databaseCallback = new RoomOpenHelper(configuration, new SchemaDelegate(new DatabaseSchemaHelper(this)), "7c1949a3c00cec7b883e4bb915b64d43");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String appName = configuration.name;
        // configuration.name can be null, and SupportSQLiteOpenHelper then opens an in-memory
        // database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(appName).callback(databaseCallback).build());
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are defined, so getRequiredAutoMigrationSpecs returns an empty set as
        // well.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Every DAO maps to an empty list, meaning none requires a type converter.
        map.put(QuizFragmentBinding.class, Collections.<Class<?>>emptyList());
        map.put(SecurePrefs.class, Collections.<Class<?>>emptyList());
        map.put(EmptyStateBinding.class, Collections.<Class<?>>emptyList());
        map.put(QuizDetailBinding.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @Override
    public final QuizFragmentBinding homeDao() {
        if (homeDao != null) {
            return homeDao;
        }
        // Locks on the database itself, as the other three getters do, so concurrent first calls
        // create one DAO only.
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

    /**
     * Room's open-helper delegate on the schema of DatabaseSchemaHelper (type 4, version in index).
     */
    final class SchemaDelegate extends RoomOpenHelper.Delegate {
        SchemaDelegate(DatabaseSchemaHelper schema) {
            super(schema.index);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            DatabaseSchemaHelper.createAllTables(db);
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // DROP TABLE IF EXISTS lets a partly created schema be dropped without errors.
            for (String table : new String[]{"HomeResponse", "DashboardResponse", "Study", "Subject", "DownloadExamResponse", "OfflineExamRecords", "ExamYearsBySubject"}) {
                db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Stores the open handle before tracker setup, so invalidation observers can work only
            // after onOpen.
            mDatabase = db;
            internalInitInvalidationTracker(db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return DatabaseSchemaHelper.validateSchema(db);
        }
    }
}
