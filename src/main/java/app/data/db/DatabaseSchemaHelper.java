/*
 * Combines two jobs: a tagged holder, whose int type decides what the final data object and the
 * index mean, and static Room schema routines. createAllTables creates seven tables plus Room's
 * master table, and validateSchema builds the same seven table descriptions in memory and compares
 * each one with what the open database reports. The two static methods must stay in step: a change
 * to a column's type, nullability or key in one needs the same change in the other, or validation
 * fails the next time the database is opened.
 */
package app.data.db;

import android.graphics.Bitmap;
import android.util.SparseArray;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dortetra.android.data.local.AppDatabase_Impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Instances carry no behaviour beyond toString, so each caller has to know, from type, what data
 * holds.
 */
public final class DatabaseSchemaHelper {
    /**
     * Tag chosen by the constructor; toString treats 6 as an index-plus-text pair, and every other
     * value falls back to the default Object text.
     */
    public int type;
    /**
     * Final, so each constructor branch must assign it exactly once; its runtime class depends on
     * type.
     */
    public final Object data;
    /**
     * Left at the int default of 0 by the constructors that never set it, such as the ArrayList
     * one.
     */
    public int index;

    // Type 3 holds a JPEG format with quality 100, type 8 a StringBuilder, other types a SparseArray of wrappers.
    public DatabaseSchemaHelper(int type) {
        // Both branches assign data and index, which the final field requires before the
        // constructor returns.
        if(type == 3){
            this.type = 3;
            index = 100;
            data = Bitmap.CompressFormat.JPEG;
        }else {
            this.type = type;
            // Any tag other than 3 and 8, for example 6 or 7, gets an empty SparseArray here.
            if(type != 8){
                data = new SparseArray<>();
                index = 0;
            }else{
                index = 0;
                data = new StringBuilder();
            }
        }
    }

    /**
     * Stores all three values without checks; the index comes first and the tag second, the
     * reverse of the Serializable constructor.
     */
    public DatabaseSchemaHelper(int i, int type,Object obj) {
        this.type = type;
        data = obj;
        index = i;
    }


    /**
     * IF NOT EXISTS lets this run against a database that already has some tables, leaving their
     * rows untouched; it opens no transaction of its own.
     */
    public static void createAllTables(SupportSQLiteDatabase writer) {
        writer.execSQL("CREATE TABLE IF NOT EXISTS `HomeResponse` (`id` TEXT NOT NULL, `notice` TEXT, PRIMARY KEY(`id`))");
        writer.execSQL("CREATE TABLE IF NOT EXISTS `DashboardResponse` (`id` INTEGER NOT NULL, `completed_quizzes` INTEGER NOT NULL, `average_score` REAL NOT NULL, `subjects` TEXT NOT NULL, PRIMARY KEY(`id`))");
        writer.execSQL("CREATE TABLE IF NOT EXISTS `Study` (`id` TEXT NOT NULL, `subject` TEXT NOT NULL, `url` TEXT NOT NULL, `filename` TEXT NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        writer.execSQL("CREATE TABLE IF NOT EXISTS `Subject` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT, `isfree` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT ids here and in the next table let SQLite assign keys, so inserts can
        // leave id unset.
        writer.execSQL("CREATE TABLE IF NOT EXISTS `DownloadExamResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectId` TEXT NOT NULL, `subjectName` TEXT NOT NULL, `year` TEXT NOT NULL, `questions` TEXT NOT NULL)");
        writer.execSQL("CREATE TABLE IF NOT EXISTS `OfflineExamRecords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectId` TEXT NOT NULL, `subjectName` TEXT NOT NULL, `year` TEXT NOT NULL, `attempt` INTEGER NOT NULL, `score` REAL NOT NULL, `correctQuestions` INTEGER NOT NULL, `totalQuestions` INTEGER NOT NULL, `results` TEXT NOT NULL)");
        writer.execSQL("CREATE TABLE IF NOT EXISTS `ExamYearsBySubject` (`subjectId` TEXT NOT NULL, `examYears` TEXT NOT NULL, PRIMARY KEY(`subjectId`))");
        writer.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running this again replaces the
        // stored hash rather than adding a second row.
        writer.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1949a3c00cec7b883e4bb915b64d43')");
    }

    /**
     * Checks the tables in the same order as createAllTables and returns on the first mismatch, so
     * one call reports at most one failing table.
     */
    public static RoomOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase _connection) {
      // Each map's capacity matches its table's column count; in each ColumnInfo the third
      // argument is true for NOT NULL columns and the fourth is 1 only for the primary key column.
      final HashMap<String, schema.ColumnInfo> _columnsHomeResponse = new HashMap<String, schema.ColumnInfo>(2);
      _columnsHomeResponse.put("id", new schema.ColumnInfo("id", "TEXT", true, 1, null, 1));
      _columnsHomeResponse.put("notice", new schema.ColumnInfo("notice", "TEXT", false, 0, null, 1));
      // Both sets are empty because the DDL declares no foreign keys or indices; adding either to
      // a CREATE statement needs a matching entry here.
      final HashSet _foreignKeysHomeResponse = new HashSet(0);
      final HashSet _indicesHomeResponse = new HashSet(0);
      final schema.TableInfo _infoHomeResponse = new schema.TableInfo("HomeResponse", _columnsHomeResponse, _foreignKeysHomeResponse, _indicesHomeResponse);
      // Reads the live table's description so it can be compared with the expected one built
      // above.
      final schema.TableInfo _existingHomeResponse = schema.TableInfo.read(_connection, "HomeResponse");
      // Any difference in columns, types, nullability or key position lands here, and the message
      // shows both descriptions side by side.
      if (!_infoHomeResponse.equals(_existingHomeResponse)) {
        return new RoomOpenHelper.ValidationResult(false, "HomeResponse(com.dortetra.android.data.remote.response.HomeResponse).\n"
                + " Expected:\n" + _infoHomeResponse + "\n"
                + " Found:\n" + _existingHomeResponse);
      }
      final HashMap<String, schema.ColumnInfo> _columnsDashboardResponse = new HashMap<String, schema.ColumnInfo>(4);
      // id is INTEGER here, unlike the TEXT ids of HomeResponse, Study and Subject, matching the
      // DDL for this table.
      _columnsDashboardResponse.put("id", new schema.ColumnInfo("id", "INTEGER", true, 1, null, 1));
      _columnsDashboardResponse.put("completed_quizzes", new schema.ColumnInfo("completed_quizzes", "INTEGER", true, 0, null, 1));
      _columnsDashboardResponse.put("average_score", new schema.ColumnInfo("average_score", "REAL", true, 0, null, 1));
      _columnsDashboardResponse.put("subjects", new schema.ColumnInfo("subjects", "TEXT", true, 0, null, 1));
      final HashSet _foreignKeysDashboardResponse = new HashSet(0);
      final HashSet _indicesDashboardResponse = new HashSet(0);
      final schema.TableInfo _infoDashboardResponse = new schema.TableInfo("DashboardResponse", _columnsDashboardResponse, _foreignKeysDashboardResponse, _indicesDashboardResponse);
      final schema.TableInfo _existingDashboardResponse = schema.TableInfo.read(_connection, "DashboardResponse");
      if (!_infoDashboardResponse.equals(_existingDashboardResponse)) {
        return new RoomOpenHelper.ValidationResult(false, "DashboardResponse(com.dortetra.android.data.remote.response.DashboardResponse).\n"
                + " Expected:\n" + _infoDashboardResponse + "\n"
                + " Found:\n" + _existingDashboardResponse);
      }
      final HashMap<String, schema.ColumnInfo> _columnsStudy = new HashMap<String, schema.ColumnInfo>(5);
      _columnsStudy.put("id", new schema.ColumnInfo("id", "TEXT", true, 1, null, 1));
      _columnsStudy.put("subject", new schema.ColumnInfo("subject", "TEXT", true, 0, null, 1));
      _columnsStudy.put("url", new schema.ColumnInfo("url", "TEXT", true, 0, null, 1));
      _columnsStudy.put("filename", new schema.ColumnInfo("filename", "TEXT", true, 0, null, 1));
      _columnsStudy.put("size", new schema.ColumnInfo("size", "INTEGER", true, 0, null, 1));
      final HashSet _foreignKeysStudy = new HashSet(0);
      final HashSet _indicesStudy = new HashSet(0);
      final schema.TableInfo _infoStudy = new schema.TableInfo("Study", _columnsStudy, _foreignKeysStudy, _indicesStudy);
      final schema.TableInfo _existingStudy = schema.TableInfo.read(_connection, "Study");
      if (!_infoStudy.equals(_existingStudy)) {
        return new RoomOpenHelper.ValidationResult(false, "Study(com.dortetra.android.data.local.model.Study).\n"
                + " Expected:\n" + _infoStudy + "\n"
                + " Found:\n" + _existingStudy);
      }
      final HashMap<String, schema.ColumnInfo> _columnsSubject = new HashMap<String, schema.ColumnInfo>(4);
      _columnsSubject.put("id", new schema.ColumnInfo("id", "TEXT", true, 1, null, 1));
      _columnsSubject.put("name", new schema.ColumnInfo("name", "TEXT", true, 0, null, 1));
      _columnsSubject.put("image", new schema.ColumnInfo("image", "TEXT", false, 0, null, 1));
      _columnsSubject.put("isfree", new schema.ColumnInfo("isfree", "INTEGER", true, 0, null, 1));
      final HashSet _foreignKeysSubject = new HashSet(0);
      final HashSet _indicesSubject = new HashSet(0);
      final schema.TableInfo _infoSubject = new schema.TableInfo("Subject", _columnsSubject, _foreignKeysSubject, _indicesSubject);
      final schema.TableInfo _existingSubject = schema.TableInfo.read(_connection, "Subject");
      if (!_infoSubject.equals(_existingSubject)) {
        return new RoomOpenHelper.ValidationResult(false, "Subject(com.dortetra.android.data.local.model.Subject).\n"
                + " Expected:\n" + _infoSubject + "\n"
                + " Found:\n" + _existingSubject);
      }
      final HashMap<String, schema.ColumnInfo> _columnsDownloadExamResponse = new HashMap<String, schema.ColumnInfo>(5);
      // Declared INTEGER PRIMARY KEY AUTOINCREMENT in the DDL, yet described here as INTEGER, not
      // null, key position 1; AUTOINCREMENT is not part of the comparison.
      _columnsDownloadExamResponse.put("id", new schema.ColumnInfo("id", "INTEGER", true, 1, null, 1));
      _columnsDownloadExamResponse.put("subjectId", new schema.ColumnInfo("subjectId", "TEXT", true, 0, null, 1));
      _columnsDownloadExamResponse.put("subjectName", new schema.ColumnInfo("subjectName", "TEXT", true, 0, null, 1));
      _columnsDownloadExamResponse.put("year", new schema.ColumnInfo("year", "TEXT", true, 0, null, 1));
      _columnsDownloadExamResponse.put("questions", new schema.ColumnInfo("questions", "TEXT", true, 0, null, 1));
      final HashSet _foreignKeysDownloadExamResponse = new HashSet(0);
      final HashSet _indicesDownloadExamResponse = new HashSet(0);
      final schema.TableInfo _infoDownloadExamResponse = new schema.TableInfo("DownloadExamResponse", _columnsDownloadExamResponse, _foreignKeysDownloadExamResponse, _indicesDownloadExamResponse);
      final schema.TableInfo _existingDownloadExamResponse = schema.TableInfo.read(_connection, "DownloadExamResponse");
      if (!_infoDownloadExamResponse.equals(_existingDownloadExamResponse)) {
        return new RoomOpenHelper.ValidationResult(false, "DownloadExamResponse(com.dortetra.android.data.remote.response.DownloadExamResponse).\n"
                + " Expected:\n" + _infoDownloadExamResponse + "\n"
                + " Found:\n" + _existingDownloadExamResponse);
      }
      // Nine columns, the widest table, matching the OfflineExamRecords CREATE statement column
      // for column.
      final HashMap<String, schema.ColumnInfo> _columnsOfflineExamRecords = new HashMap<String, schema.ColumnInfo>(9);
      _columnsOfflineExamRecords.put("id", new schema.ColumnInfo("id", "INTEGER", true, 1, null, 1));
      _columnsOfflineExamRecords.put("subjectId", new schema.ColumnInfo("subjectId", "TEXT", true, 0, null, 1));
      _columnsOfflineExamRecords.put("subjectName", new schema.ColumnInfo("subjectName", "TEXT", true, 0, null, 1));
      _columnsOfflineExamRecords.put("year", new schema.ColumnInfo("year", "TEXT", true, 0, null, 1));
      _columnsOfflineExamRecords.put("attempt", new schema.ColumnInfo("attempt", "INTEGER", true, 0, null, 1));
      _columnsOfflineExamRecords.put("score", new schema.ColumnInfo("score", "REAL", true, 0, null, 1));
      _columnsOfflineExamRecords.put("correctQuestions", new schema.ColumnInfo("correctQuestions", "INTEGER", true, 0, null, 1));
      _columnsOfflineExamRecords.put("totalQuestions", new schema.ColumnInfo("totalQuestions", "INTEGER", true, 0, null, 1));
      _columnsOfflineExamRecords.put("results", new schema.ColumnInfo("results", "TEXT", true, 0, null, 1));
      final HashSet _foreignKeysOfflineExamRecords = new HashSet(0);
      final HashSet _indicesOfflineExamRecords = new HashSet(0);
      final schema.TableInfo _infoOfflineExamRecords = new schema.TableInfo("OfflineExamRecords", _columnsOfflineExamRecords, _foreignKeysOfflineExamRecords, _indicesOfflineExamRecords);
      final schema.TableInfo _existingOfflineExamRecords = schema.TableInfo.read(_connection, "OfflineExamRecords");
      if (!_infoOfflineExamRecords.equals(_existingOfflineExamRecords)) {
        return new RoomOpenHelper.ValidationResult(false, "OfflineExamRecords(com.dortetra.android.data.local.model.OfflineExamRecords).\n"
                + " Expected:\n" + _infoOfflineExamRecords + "\n"
                + " Found:\n" + _existingOfflineExamRecords);
      }
      final HashMap<String, schema.ColumnInfo> _columnsExamYearsBySubject = new HashMap<String, schema.ColumnInfo>(2);
      // subjectId is the primary key, so this table holds at most one examYears value per subject.
      _columnsExamYearsBySubject.put("subjectId", new schema.ColumnInfo("subjectId", "TEXT", true, 1, null, 1));
      _columnsExamYearsBySubject.put("examYears", new schema.ColumnInfo("examYears", "TEXT", true, 0, null, 1));
      final HashSet _foreignKeysExamYearsBySubject = new HashSet(0);
      final HashSet _indicesExamYearsBySubject = new HashSet(0);
      final schema.TableInfo _infoExamYearsBySubject = new schema.TableInfo("ExamYearsBySubject", _columnsExamYearsBySubject, _foreignKeysExamYearsBySubject, _indicesExamYearsBySubject);
      final schema.TableInfo _existingExamYearsBySubject = schema.TableInfo.read(_connection, "ExamYearsBySubject");
      if (!_infoExamYearsBySubject.equals(_existingExamYearsBySubject)) {
        return new RoomOpenHelper.ValidationResult(false, "ExamYearsBySubject(com.dortetra.android.data.local.model.ExamYearsBySubject).\n"
                + " Expected:\n" + _infoExamYearsBySubject + "\n"
                + " Found:\n" + _existingExamYearsBySubject);
      }
      // Reached only when all seven tables matched; the message is null because there is nothing
      // to report.
      return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Tag 7 wraps the given list; index stays 0.
     */
    public DatabaseSchemaHelper(ArrayList arrayList) {
        this.type = 7;
        this.data = arrayList;
    }
    @Override
    public final String toString() {
        // Only tag 6 gets a custom form: index 2 with data "5 items" yields "2: 5 items".
        switch (this.type) {
            case 6:
                // The cast needs a String; the formatting constructor guarantees one, but a tag of
                // 6 passed through either generic constructor with other data makes this throw
                // ClassCastException.
                return this.index + ": " + ((String) this.data);
            default:
                return super.toString();
        }
    }

    /**
     * Tag 4 with a fixed index of 14, wrapping the database implementation instance.
     */
    public DatabaseSchemaHelper(AppDatabase_Impl appDatabase_Impl) {
        this.type = 4;
        this.data = appDatabase_Impl;
        this.index = 14;
    }

    /**
     * Same as the three-argument Object constructor, except that the index comes first and the tag
     * last.
     */
    public DatabaseSchemaHelper(int i, Serializable serializable,int type) {
        this.type = type;
        this.index = i;
        this.data = serializable;
    }

    public DatabaseSchemaHelper(int i, String str, Object[] objArr) {
        this.type = 6;
        // Formats once, when the object is built, so later changes to objArr do not alter the
        // text; a format string that does not fit its arguments throws here instead of in
        // toString.
        this.data = String.format(str, objArr);
        this.index = i;
    }
}
