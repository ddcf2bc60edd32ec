/*
 * Checks that MessageDatabase, given an initialised DefaultProtector as its cipher, stores record
 * settings so that a raw column read shows no plain label. It also checks that loadRecords still
 * returns every field as it was set, including fields changed by an update.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.provider.Settings;

import codec.DefaultProtector;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageDatabaseTest {

	@Test
	public void storesRecordsEncryptedAndLoadsThemBack() {
		Context context = RuntimeEnvironment.getApplication();
		// A fixed ANDROID_ID is written before init so every run gives the protector the same
		// device settings; init must return 0.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		DefaultProtector protector = new DefaultProtector();
		assertEquals(0, protector.init(context));

		MessageDatabase db = new MessageDatabase(context);
		db.setCipher(protector);
		ServerRecord record = new ServerRecord();
		record.setStatusCode(7);
		record.getSettings().setTitle("Título");
		record.getSettings().setPinned(true);
		// insertRecord is expected to give back 7, the status code set above; the update below is
		// expected to give 1.
		assertEquals(7, db.insertRecord(record));

		record.getSettings().setLabel("trabalho");
		record.getSettings().setMuted(true);
		assertEquals(1, db.updateRecord(record));

		// Reads col2 of tb2 straight from SQLite, bypassing the cipher, to show that the updated
		// label is not stored as plain text.
		Cursor raw = db.getReadableDatabase().rawQuery("SELECT col2 FROM tb2", null);
		assertTrue(raw.moveToFirst());
		assertFalse(raw.getString(0).contains("trabalho"));
		raw.close();

		ArrayList<ServerRecord> records = db.loadRecords();
		assertEquals(1, records.size());
		Settings2 loaded = records.get(0).getSettings();
		assertEquals(7, records.get(0).getStatusCode());
		assertEquals("Título", loaded.getTitle());
		assertEquals("trabalho", loaded.getLabel());
		assertTrue(loaded.isPinned());
		assertTrue(loaded.isMuted());
		assertFalse(loaded.isHidden());
	}
}
