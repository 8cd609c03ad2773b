// Stand-in for LitePal (not served): initialize, order().find() and save(), over Android's own SQLite.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {

    private static SQLiteOpenHelper helper;

    /** Reads assets/litepal.xml (dbname, version, mapping classes) and opens the database. */
    public static void initialize(Context context) {
        String name = "litepal";
        int version = 1;
        List<Class<?>> tables = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                String value = parser.getAttributeValue(null, "value");
                switch (parser.getName()) {
                    case "dbname": name = value; break;
                    case "version": version = Integer.parseInt(value); break;
                    case "mapping": tables.add(Class.forName(parser.getAttributeValue(null, "class"))); break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("litepal.xml", e);
        }
        // The suffix is always appended, so a dbname ending in .db gives x.db.db; LitePal adds it
        // only when missing.
        helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> table : tables) {
                    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(table)
                            + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                    for (Field field : columns(table)) {
                        sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                    }
                    db.execSQL(sql.append(')').toString());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Only missing tables are created, so new fields never reach an existing table,
                // unlike LitePal, which adds columns on a version bump.
                onCreate(db);
            }
        };
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    static SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }

    static String table(Class<?> cls) {
        return cls.getSimpleName().toLowerCase();
    }

    /** The stored fields: the class's own non-static, non-transient fields of simple types. */
    static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Field field : cls.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.getName().equals("id")
                    || sqlType(field.getType()) == null) continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    /**
     * Fields whose type gives null here are left out, so Integer, Date or byte[] fields are
     * silently not stored, unlike LitePal.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == int.class || type == long.class || type == boolean.class) return "INTEGER";
        if (type == float.class || type == double.class) return "REAL";
        return null;
    }

    /** Inserts the row's fields as parameters; returns the new id. Used by LitePalSupport.save(). */
    public static long insert(Object row) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(row.getClass())) {
            Object value = field.get(row);
            if (value instanceof Boolean) value = (Boolean) value ? 1 : 0;
            values.put(field.getName(), value == null ? null : value.toString());
        }
        return database().insert(table(row.getClass()), null, values);
    }
}
