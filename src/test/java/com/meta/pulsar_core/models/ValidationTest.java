/*
 * Checks record validation and small rule helpers. ActionLog and BusGpsProcessedData validate
 * parsed JSON, and BranchOperatingHour decides whether a calendar time falls inside day or
 * overnight hours. Operator and DataTypeEnum map codes and names. Calendars are built on a fixed
 * date, so only the time of day changes between cases.
 */
package com.meta.pulsar_core.models;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.Test;

/**
 * Record validation, operating hours, rule operators and data types.
 */
public class ValidationTest {
	/**
	 * A complete action log that passes validation; failing cases are derived by replacing a
	 * single field.
	 */
	static final String ACTION_LOG = "{\"Serial\":\"S1\",\"Type\":\"checkStorage\",\"Level\":\"INFO\",\"DeviceType\":1,"
			+ "\"Timestamp\":1700000000,\"Param\":\"disk\",\"Action\":\"check\",\"Value\":\"90\",\"Message\":\"ok\","
			+ "\"ModuleStartTime\":\"t0\",\"UploadedLocalDateTime\":\"t1\",\"UploadedUTCDateTime\":\"t2\"}";

	static JSONObject json(String s) throws Exception {
		return (JSONObject) new JSONParser().parse(s);
	}

	@Test
	void actionLogValidation() throws Exception {
		// validate returns non-null on acceptance and null on rejection; an empty Message or a
		// zero Timestamp is rejected.
		assertNotNull(new ActionLog(json(ACTION_LOG)).validate());
		assertNull(new ActionLog(json(ACTION_LOG.replace("\"Message\":\"ok\"", "\"Message\":\"\""))).validate());
		assertNull(new ActionLog(json(ACTION_LOG.replace("\"Timestamp\":1700000000", "\"Timestamp\":0"))).validate());
		assertNotNull(new ActionLog(json("{\"Type\":\"FORBIDDEN\"}")).validate());
	}

	@Test
	void busGpsValidation() throws Exception {
		String gps = "{\"LocalDateTime\":\"2020-01-01 10:00:00\",\"CameraSerial\":\"CAM1\",\"Long\":103.8,\"Lat\":1.35,"
				+ "\"DeviceType\":2,\"EpochTimeMilli\":1577872800000}";
		assertTrue(new BusGpsProcessedData(json(gps)).validate());
		// Removing Lat, or setting Long to 180.5, makes validate return false.
		assertFalse(new BusGpsProcessedData(json(gps.replace("\"Lat\":1.35,", ""))).validate());
		assertFalse(new BusGpsProcessedData(json(gps.replace("103.8", "180.5"))).validate());
	}

	/**
	 * clear() zeroes the milliseconds and other fields first; the date differs from the one in the
	 * hour strings, so only time of day can decide isOperating here.
	 */
	static Calendar at(int hour, int minute, int second) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2021, Calendar.JUNE, 15, hour, minute, second);
		return c;
	}

	@Test
	void dayHoursExcludeTheirBounds() throws Exception {
		BranchOperatingHour hours = new BranchOperatingHour("2020-01-01 09:00:00.000", "2020-01-01 18:00:00.000");
		assertFalse(hours.isOvernight);
		assertTrue(hours.isOperating(at(12, 0, 0)));
		// Both bounds are exclusive: 09:00:00 and 18:00:00 are outside, noon is inside.
		assertFalse(hours.isOperating(at(9, 0, 0)));
		assertFalse(hours.isOperating(at(18, 0, 0)));
		assertFalse(hours.isOperating(at(20, 0, 0)));
	}

	@Test
	void overnightHoursIncludeMidnight() throws Exception {
		// An end earlier than the start marks the hours overnight, and the window wraps past
		// midnight: 23:00, 00:00 and 01:00 are in, while 03:00 and one second before the 22:00
		// start are out.
		BranchOperatingHour hours = new BranchOperatingHour("2020-01-01 22:00:00.000", "2020-01-01 02:00:00.000");
		assertTrue(hours.isOvernight);
		assertTrue(hours.isOperating(at(23, 0, 0)));
		assertTrue(hours.isOperating(at(0, 0, 0)));
		assertTrue(hours.isOperating(at(1, 0, 0)));
		assertFalse(hours.isOperating(at(3, 0, 0)));
		assertFalse(hours.isOperating(at(21, 59, 59)));
	}

	@Test
	void operatorsAndDataTypes() {
		// Code 1 holds for equal values and code 0 does not, code 4 holds for 1 against 2, and an
		// unknown code such as 9 gives null.
		assertTrue(Operator.get(1).apply(2, 2));
		assertFalse(Operator.get(0).apply(2, 2));
		assertTrue(Operator.get(4).apply(1, 2));
		assertNull(Operator.get(9));
		// Matching is case-sensitive: "manual" is not recognised and falls back to RAW.
		assertEquals("MANUAL", DataTypeEnum.getValidatedDataTypeString("MANUAL"));
		assertEquals("RAW", DataTypeEnum.getValidatedDataTypeString("manual"));
	}
}
