package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * B4A's SQL object also has Close, BeginTransaction, TransactionSuccessful and EndTransaction,
 * none of which this stub provides.
 */
public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
	public void Initialize(String dir, String file, boolean createIfNecessary) {
		setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, file).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0)));
	}
	public Cursor ExecQuery(String query) { return ExecQuery2(query, null); }
	public Cursor ExecQuery2(String query, String[] args) { return getObject().rawQuery(query, args); }
	public String ExecQuerySingleResult(String query) { return ExecQuerySingleResult2(query, null); }
	public String ExecQuerySingleResult2(String query, String[] args) {
		try (Cursor c = ExecQuery2(query, args)) {
			return c.moveToFirst() && c.getColumnCount() > 0 ? c.getString(0) : null;
		}
	}
	public void ExecNonQuery(String statement) { getObject().execSQL(statement); }
	public void ExecNonQuery2(String statement, List args) {
		Object[] a = args == null || !args.IsInitialized() ? new Object[0] : args.getObject().toArray();
		getObject().execSQL(statement, a);
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		private int col(String name) { return getObject().getColumnIndexOrThrow(name); }
		public int getRowCount() { return getObject().getCount(); }
		public void setPosition(int row) { getObject().moveToPosition(row); }
		public String GetString(String col) { return getObject().getString(col(col)); }
		public int GetInt(String col) { return getObject().getInt(col(col)); }
		public Double GetDouble(String col) { return getObject().getDouble(col(col)); }
		public byte[] GetBlob(String col) {
			int i = col(col);
			return getObject().isNull(i) ? null : getObject().getBlob(i);
		}
		public void Close() { getObject().close(); }
	}
}
