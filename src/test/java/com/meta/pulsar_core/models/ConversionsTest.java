/*
 * Builds event records from a sample LiveRawData and checks what each copy constructor derives or
 * carries. EventProcessedData turns the uploaded UTC text into ISO form with a Z suffix and keeps
 * the local text. EventProcessedDataEnriched2 gives that UTC back in plain form, with epoch
 * seconds and FinalOccupancy as SO05. The aggregation timestamp is read only from text that
 * carries an offset.
 */
package com.meta.pulsar_core.models;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/**
 * Event record conversions: UTC text and epoch seconds from the upload times, copies with their
 * fields.
 */
public class ConversionsTest {

	/**
	 * The local and UTC upload times are eight hours apart, so any conversion that used the host
	 * zone or swapped the two fields would fail the assertions.
	 */
	static LiveRawData liveRawData() {
		LiveRawData lrd = new LiveRawData();
		lrd.InValue = 1;
		lrd.OutValue = 2;
		lrd.Serial = "CAM1";
		lrd.PeopleTypeId = 21;
		lrd.UploadedLocalDateTime = "2020-01-02 11:04:05";
		lrd.UploadedUTCDateTime = "2020-01-02 03:04:05";
		return lrd;
	}

	@Test
	void uploadTimesAreReadAsUtcInAnyHostZone() {
		TimeZone host = TimeZone.getDefault();
		try {
			// Moving the default zone away from UTC makes any parse done in the host zone shift
			// the result; the finally block restores the zone so later tests are unaffected.
			TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"));
			EventProcessedData epd = new EventProcessedData(liveRawData());
			assertEquals("2020-01-02T03:04:05Z", epd.UtcDateTime);
			assertEquals("2020-01-02 11:04:05", epd.LocalDateTime);
			assertEquals(1, epd.In);
			assertEquals(2, epd.Out);
			assertEquals(21, epd.PeopleTypeId);
			assertEquals("RAW", epd.DataType);

			epd.FinalOccupancy = 9;
			EventProcessedDataEnriched2 enriched = new EventProcessedDataEnriched2(epd);
			assertEquals("2020-01-02 03:04:05", enriched.UtcTime);
			// 2020-01-01 00:00:00 UTC is 1577836800, plus 86400 for one day, plus 3*3600 + 4*60 +
			// 5 = 11045, gives 1577934245.
			assertEquals(1577934245L, enriched.Timestamp);
			assertEquals(9, enriched.SO05);
			assertEquals("2020-01-02 11:04:05", enriched.LocalTime);
		} finally {
			TimeZone.setDefault(host);
		}
	}

	@Test
	void aggregationTimestamp() {
		EventProcessedAggregationData aggregation = new EventProcessedAggregationData();
		// Midnight of 2020-01-01 at +0000 is 1577836800000 milliseconds; the same time without an
		// offset yields 0 rather than an exception.
		aggregation.UtcDateTime = "2020-01-01T00:00:00+0000";
		assertEquals(1577836800000L, aggregation.getTimestamp());
		aggregation.UtcDateTime = "2020-01-01 00:00:00";
		assertEquals(0L, aggregation.getTimestamp());
	}

	@Test
	void copiesCarryTheirFields() {
		EventProcessedDataExtended extended = new EventProcessedDataExtended(liveRawData());
		extended.Type = 1;
		extended.TypeId = 7;
		extended.PreviousValue = 4;
		EventProcessedDataEnriched enriched = new EventProcessedDataEnriched(extended);
		assertEquals(1, enriched.Type);
		assertEquals(7, enriched.TypeId);
		assertEquals(4, enriched.PreviousValue);
		assertEquals("CAM1", enriched.Serial);

		SpermBankDataEnriched sperm = new SpermBankDataEnriched();
		sperm.CameraSerial = "CAM2";
		sperm.BranchId = 5;
		sperm.Points = new ArrayList<PersonPoint>(List.of(new PersonPoint()));
		SpermBankDataEnriched copy = new SpermBankDataEnriched(sperm);
		assertEquals("CAM2", copy.CameraSerial);
		assertEquals(5, copy.BranchId);
		// The copy holds a separate list with equal elements, so adding to one list does not
		// change the other.
		assertNotSame(sperm.Points, copy.Points);
		assertEquals(sperm.Points, copy.Points);
	}
}
