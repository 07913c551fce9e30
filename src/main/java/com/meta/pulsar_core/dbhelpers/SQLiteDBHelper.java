/*
 * Keeps one SQLite connection to a database file named after an output topic, holding a one-row
 * table of either the last occupancy or the last offset. An init method opens the file in WAL
 * journal mode and creates its table; it must run before any upsert or get, since they use conn
 * directly. Each upsert writes row id 1 and then always closes the connection, and each get
 * reopens it through the same init path when it finds it closed. Errors in init and table creation
 * are printed, not thrown.
 */
package com.meta.pulsar_core.dbhelpers;

import com.meta.pulsar_core.models.SQLLastOccupancy;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.sqlite.JDBC;

public class SQLiteDBHelper {
	private Connection conn;
	private String dbName;

	public SQLiteDBHelper initSQL_LastOccupancyConn(String outputTopicName) {
		// Cleared first so a failed open leaves conn null rather than keeping a previous
		// connection.
		conn = null;
		dbName = outputTopicName;

		try {
			String url = "jdbc:sqlite:/home/ubuntu/sqlite/db/" + outputTopicName + ".db";

			DriverManager.registerDriver(new JDBC());
			// The journal_mode query parameter is passed to the SQLite driver so the file uses
			// write-ahead logging.
			conn = DriverManager.getConnection(url + "?journal_mode=WAL");

			createTable_LastOccupancy();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		// Returns this even when opening failed, so callers can chain but must not assume conn is
		// usable.
		return this;
	}

	public SQLiteDBHelper initSQL_LastOffsetConn(String outputTopicName) {
		conn = null;
		dbName = outputTopicName;

		try {
			String url = "jdbc:sqlite:/home/ubuntu/sqlite/db/" + outputTopicName + ".db";

			DriverManager.registerDriver(new JDBC());
			conn = DriverManager.getConnection(url + "?journal_mode=WAL");

			createTable_LastOffset();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return this;
	}

	public void closeConnection() {
		try {
			// The isClosed check makes repeated calls harmless, as when a retried upsert closes
			// the connection and its caller's finally closes it again.
			if (conn != null && !conn.isClosed()) {
				conn.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void createTable_LastOccupancy() {
		String table = "CREATE TABLE IF NOT EXISTS last_occupancy " +
				"(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
				"VALUE INTEGER," +
				"DATETIME VARCHAR(32)" +
				")";
		try {
			Statement stmt = conn.createStatement();
			stmt.execute(table);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

	private void createTable_LastOffset() {
		String table = "CREATE TABLE IF NOT EXISTS last_offset " +
				"(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
				"VALUE INTEGER," +
				"DATETIME VARCHAR(32)" +
				")";
		try {
			Statement stmt = conn.createStatement();
			stmt.execute(table);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

	public boolean upsertOccupancy(int occupancy, String datetime) {
		// Only 1 record is needed
		boolean isSuccessful = false;
		// REPLACE with the fixed id 1 deletes any row with that id before inserting, so the table
		// keeps a single row; e.g. writing 5 then 7 leaves only value 7.
		String sql = "REPLACE INTO last_occupancy ( id, value, datetime ) VALUES ( 1, ?, ? );";

		try {
			PreparedStatement pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, occupancy);
			pstmt.setString(2, datetime);
			pstmt.executeUpdate();
			isSuccessful = true;
		}
		catch (Exception e) {
			// A closed connection ("database connection closed") is reopened and the write retried
			// once per recursion; every other error only prints and returns false.
			if (e.getMessage().contains("connection closed")) {
				closeConnection();
				initSQL_LastOccupancyConn(dbName);
				isSuccessful = upsertOccupancy(occupancy, datetime);
			} else
				System.out.println(e.getMessage());
		} finally {
			// Runs after every attempt, the retried one included, so the connection is closed
			// whenever an upsert returns.
			closeConnection();
		}
		return isSuccessful;
	}

	public SQLLastOccupancy getOccupancy() throws SQLException {
		String query = "SELECT value, datetime FROM last_occupancy where id = 1;";
		SQLLastOccupancy slo = null;
		// An upsert closes the connection, so a read after it reopens the same file.
		if (conn.isClosed())
			initSQL_LastOccupancyConn(dbName);

		Statement stmt = conn.createStatement();
		ResultSet dataRS = stmt.executeQuery(query);

		// id is the primary key, so at most one row comes back; with no row the method returns
		// null.
		while (dataRS.next()) {
			slo = new SQLLastOccupancy();

			slo.value = dataRS.getInt(1);
			slo.datetime = dataRS.getString(2);
		}
		stmt.close();

		return slo;
	}

	public boolean upsertOffset(int offset, String datetime) {
		// Only 1 record is needed
		boolean isSuccessful = false;
		String sql = "REPLACE INTO last_offset ( id, value, datetime ) VALUES ( 1, ?, ? );";

		try {
			PreparedStatement pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, offset);
			pstmt.setString(2, datetime);
			pstmt.executeUpdate();
			isSuccessful = true;
		}
		catch (Exception e) {
			if (e.getMessage().contains("connection closed")) {
				closeConnection();
				initSQL_LastOffsetConn(dbName);
				isSuccessful = upsertOffset(offset, datetime);
			} else
				System.out.println(e.getMessage());
		} finally {
			closeConnection();
		}
		return isSuccessful;
	}

	/**
	 * Reads the offset row into the same SQLLastOccupancy holder used for occupancy, since both
	 * tables share the value and datetime columns.
	 */
	public SQLLastOccupancy getOffset() throws SQLException {
		String query = "SELECT value, datetime FROM last_offset where id = 1;";
		SQLLastOccupancy slo = null;
		if (conn.isClosed())
			initSQL_LastOffsetConn(dbName);

		Statement stmt = conn.createStatement();
		ResultSet dataRS = stmt.executeQuery(query);

		while (dataRS.next()) {
			slo = new SQLLastOccupancy();

			slo.value = dataRS.getInt(1);
			slo.datetime = dataRS.getString(2);
		}
		stmt.close();

		return slo;
	}
}
