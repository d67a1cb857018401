package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper for the app's SQLite database file.
 */
public class DBHelper extends SQLiteOpenHelper {

	public static String DB_NAME = "rishikesh.db";
	private Context context;

	public DBHelper(Context context) {
		// Version 1 with empty onCreate and onUpgrade: no tables are created or migrated here.
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	/** Creates the database file when it does not exist yet. */
	public void createDatabaseFile() {
		// Opening creates the file, and closing it at once leaves just the empty file.
		if (!context.getDatabasePath(DB_NAME).exists())
			getWritableDatabase().close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
