/*
 * Exercises SQLiteDBHelper against real database files. An occupancy store and an offset store are
 * each upserted twice, read back, then closed or re-initialised and read again, to show that the
 * latest value and its timestamp outlive the connection. Each test instance uses a random store
 * name under a fixed folder, which the constructor creates and which is cleaned up after each
 * test.
 */
package com.meta.pulsar_core.dbhelpers;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class SQLiteDBHelperTest {
	File folder = new File("/home/ubuntu/sqlite/db");
	String name = "store-" + UUID.randomUUID();

	SQLiteDBHelperTest() {
		folder.mkdirs();
	}

	@AfterEach
	void deleteFiles() {
		// Besides the .db file, SQLite can leave -wal (write-ahead log) and -shm (shared memory)
		// files beside it; removing all three keeps one test's rows from reaching the next.
		for (String suffix : new String[] { "", "-wal", "-shm" })
			new File(folder, name + ".db" + suffix).delete();
	}

	@Test
	void upsertReopensTheClosedConnectionAndKeepsOneRow() throws Exception {
		SQLiteDBHelper helper = new SQLiteDBHelper().initSQL_LastOccupancyConn(name);
		assertTrue(helper.upsertOccupancy(5, "2020-01-01 10:00:00"));
		assertTrue(helper.upsertOccupancy(7, "2020-01-01 11:00:00"));
		assertEquals(7, helper.getOccupancy().value);
		helper.closeConnection();
		// A second helper opened on the same name after the first was closed still reads 7 and the
		// later timestamp, so the value comes from the file.
		SQLiteDBHelper reader = new SQLiteDBHelper().initSQL_LastOccupancyConn(name);
		assertEquals(7, reader.getOccupancy().value);
		assertEquals("2020-01-01 11:00:00", reader.getOccupancy().datetime);
		reader.closeConnection();

		// The same name as the occupancy store still gives a null offset, so offsets are kept
		// apart from occupancy.
		SQLiteDBHelper offsets = new SQLiteDBHelper().initSQL_LastOffsetConn(name);
		assertNull(offsets.getOffset());
		assertTrue(offsets.upsertOffset(2, "2020-01-01 10:00:00"));
		assertTrue(offsets.upsertOffset(3, "2020-01-01 12:00:00"));
		assertEquals(3, offsets.getOffset().value);
		// Re-initialising an open helper on the same name keeps the stored offset readable.
		offsets.initSQL_LastOffsetConn(name);
		assertEquals(3, offsets.getOffset().value);
		assertEquals("2020-01-01 12:00:00", offsets.getOffset().datetime);
		offsets.closeConnection();
	}
}
