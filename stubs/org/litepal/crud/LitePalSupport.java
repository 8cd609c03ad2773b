// Stand-in for LitePal (not served): the base of a stored row; save() inserts it and sets its id.
package org.litepal.crud;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        try {
            long rowId = LitePal.insert(this);
            Field id = getClass().getDeclaredField("id");
            id.setAccessible(true);
            if (id.getType() == int.class) id.setInt(this, (int) rowId);
            else id.setLong(this, rowId);
            return rowId != -1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
