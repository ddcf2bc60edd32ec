/*
 * Stores ServerRecord objects in a single SQLite table. Column col1 holds the record's status code
 * as the integer key, and col2 its JSON text, passed through an optional Protector cipher. Writes
 * serialize the record, encrypt the JSON and insert or update by key. Reads decrypt each row and
 * rebuild a record with parse. setCipher must be called before reading rows written with a cipher,
 * or the stored text is parsed as is.
 */
package app.chat2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import contract.Protector;
import java.util.ArrayList;
import org.json.JSONException;

final public class MessageDatabase extends SQLiteOpenHelper {

	/**
	 * When null, JSON is stored and read as plain text.
	 */
	private Protector cipher = null;

	public MessageDatabase(Context context) {
		// Database file "db2" at schema version 2; a lower stored version triggers onUpgrade.
		super(context, "db2", null, 2);
	}

	public final void setCipher(Protector alg) {
		this.cipher = alg;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Create table
		String CREATE_DB_TABLE = "CREATE TABLE tb2(col1 INTEGER PRIMARY KEY NOT NULL,col2 TEXT)";
		db.execSQL(CREATE_DB_TABLE);

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade only empties tb2 and keeps the table layout, so every stored record is lost.
		db.execSQL("DELETE FROM tb2");

	}

	public final long insertRecord(final ServerRecord record) {
		try {
			// If serialization fails, the record's previous JSON text is still written.
			record.serialize();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ContentValues insertValues = new ContentValues();
		// A code of 0 or less leaves col1 unset, so SQLite assigns the key itself, since an
		// INTEGER PRIMARY KEY aliases the rowid.
		if (record.getStatusCode() > 0)
			insertValues.put("col1", record.getStatusCode());
		try {
			insertValues.put("col2", encrypt(record.getJson()));
		} catch (Exception e) {
			e.printStackTrace();
			// Returns -2 when encryption fails, distinct from the -1 that SQLite insert returns on
			// a database error.
			return -2L;
		}

		return getWritableDatabase().insert("tb2", null, insertValues);
	}

	private String encrypt(final String plain) throws Exception {
		String encrypted = plain;

		if (cipher != null)
			encrypted = (String) cipher.encode(encrypted);

		return encrypted;
	}

	private ServerRecord readRecord(final Cursor cursor,
			final int[] columnLookupIndex) {
		ServerRecord record = new ServerRecord();
		// The key column becomes the status code, then parse may overwrite it from the stored "a"
		// field.
		record.setStatusCode(cursor.getInt(columnLookupIndex[0]));

		// Decrypt the stored JSON if a cipher is set
		String json = cursor.getString(columnLookupIndex[1]);
		try {
			if (cipher != null)
				json = (String) cipher.decode(json);
			record.setJson(json);
			record.parse();
		} catch (Throwable e1) {
			e1.printStackTrace();
			record = null;
		}

		return record;
	}

	public final long updateRecord(final ServerRecord record) {
		try {
			record.serialize();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ContentValues updateValues = new ContentValues();
		try {
			updateValues.put("col2", encrypt(record.getJson()));
		} catch (Exception e) {
			e.printStackTrace();
			return -2L;
		}

		// Matches the row by the record's status code and returns the number of rows changed, 0 if
		// none has that key.
		return getWritableDatabase().update("tb2", updateValues,
				"col1= " + record.getStatusCode(), null);
	}

	private void readRecords(final Cursor cursor,
			final ArrayList<ServerRecord> records) {
		if (cursor.moveToFirst()) {

			// Column positions are looked up once and reused for every row.
			final int[] indexes = new int[] { cursor.getColumnIndex("col1"),
					cursor.getColumnIndex("col2") };

			do {
				// Read the record
				try {
					ServerRecord record = readRecord(cursor, indexes);
					// A row that fails to decode is added as a null entry, so callers of
					// loadRecords must expect nulls.
					records.add(record);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			} while (cursor.moveToNext());
		}
	}

	public final ArrayList<ServerRecord> loadRecords() {

		Cursor c = getWritableDatabase().query("tb2", null, null, null, null,
				null, null);

		ArrayList<ServerRecord> records = new ArrayList<ServerRecord>();

		// Read records
		readRecords(c, records);
		// The cursor is closed only after every row has been copied into the list.
		c.close();

		return records;
	}

}
