// Stand-in for LitePal (not served): a query with an order, read back into rows of the given class.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Only an order is kept; LitePal's FluentQuery also takes where, select, limit and offset, which
 * this stub lacks.
 */
public class FluentQuery {

    private final String order;

    FluentQuery(String order) {
        this.order = order;
    }

    public <T> List<T> find(Class<T> cls) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.database().query(LitePal.table(cls), null, null, null, null, null, order)) {
            List<Field> fields = LitePal.columns(cls);
            // The class must declare its own field named id or every find fails, unlike LitePal,
            // where the id field is optional.
            Field id = cls.getDeclaredField("id");
            id.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = cls.getDeclaredConstructor().newInstance();
                setField(row, id, cursor, cursor.getColumnIndexOrThrow("id"));
                for (Field field : fields) {
                    setField(row, field, cursor, cursor.getColumnIndexOrThrow(field.getName()));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static void setField(Object row, Field field, Cursor cursor, int i) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(i)) return;
        if (type == String.class) field.set(row, cursor.getString(i));
        else if (type == int.class) field.setInt(row, cursor.getInt(i));
        else if (type == long.class) field.setLong(row, cursor.getLong(i));
        else if (type == boolean.class) field.setBoolean(row, cursor.getInt(i) != 0);
        else if (type == float.class) field.setFloat(row, cursor.getFloat(i));
        else field.setDouble(row, cursor.getDouble(i));
    }
}
