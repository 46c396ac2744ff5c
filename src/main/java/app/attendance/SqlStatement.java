/*
 * Runs a stored SQL statement against the database passed to apply, then deletes events rows whose
 * num_attempts is 10 or more, and returns null. kind only affects toString, where kind 2 prints
 * the SQL in angle brackets; the no-argument constructor leaves sql unset with kind 0.
 */
package app.attendance;

import android.database.sqlite.SQLiteDatabase;

import app.persistence.DatabaseFunction;
import app.persistence.EventStore;

public final class SqlStatement implements DatabaseFunction {

    public String sql;
    public final int kind;

    public SqlStatement() {
        kind = 0;
    }

    public SqlStatement(String arg,int i) {
        kind = i;
        sql = arg;
    }
    @Override
    public final Object apply(Object arg) {
        String str = sql;
        SQLiteDatabase db = (SQLiteDatabase) arg;
        f3.Encoding encoding = EventStore.ENCODING;
        db.compileStatement(str).execute();
        db.compileStatement("DELETE FROM events WHERE num_attempts >= 10").execute();
        return null;
    }

    @Override
    public final String toString() {
        switch (kind)
        {
            case 2:
                return "<" + sql + ">";
            default:
                return super.toString();
        }
    }
}
