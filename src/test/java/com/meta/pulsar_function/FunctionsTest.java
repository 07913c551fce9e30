/*
 * Drives three Pulsar functions through process with a mocked Context whose current record and
 * output builder are stubbed. Publications are read by capturing the arguments to newOutputMessage
 * and value. FFCCM3ConvertCM1 maps CM3 JSON to LiveRawData or drops it, and FFCEventRawSerialFunc
 * republishes LiveRawData as EventProcessedData on a per-camera topic.
 * FFCLiveOccupancyGroupOffsetFunc adds a per-topic offset to occupancy and stores that offset in
 * SQLite, so a new instance picks it up. JUnit builds a new instance per test method, so mocks
 * start fresh each time.
 */
package com.meta.pulsar_function;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.meta.pulsar_core.dbhelpers.SQLiteDBHelper;
import com.meta.pulsar_core.models.EventProcessedData;
import com.meta.pulsar_core.models.LiveRawData;
import com.meta.pulsar_core.models.Occupancy_Offset;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.apache.pulsar.client.api.TypedMessageBuilder;
import org.apache.pulsar.functions.api.Context;
import org.apache.pulsar.functions.api.Record;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

/**
 * Calls each function as Pulsar does, with a mocked Context, Record and message builder.
 */
public class FunctionsTest {
	Context context = mock(Context.class);
	Record<?> record = mock(Record.class);
	@SuppressWarnings("unchecked")
	TypedMessageBuilder<Object> builder = mock(TypedMessageBuilder.class, RETURNS_SELF);
	Map<String, String> properties = Map.of("k", "v");

	FunctionsTest() throws Exception {
		// Every process call sees this one record, so ack and getProperties calls add up across
		// the calls within a test.
		doReturn(record).when(context).getCurrentRecord();
		doReturn(builder).when(context).newOutputMessage(anyString(), any());
		doReturn(properties).when(record).getProperties();
	}

	/**
	 * Re-stubs the topic name before each call, letting one function instance be fed both data and
	 * offset topics.
	 */
	Context on(String topic) {
		doReturn(Optional.of(topic)).when(record).getTopicName();
		return context;
	}

	/**
	 * Plain verify requires exactly one newOutputMessage call, so use this only after a single
	 * publish.
	 */
	String sentTopic() throws Exception {
		ArgumentCaptor<String> topic = ArgumentCaptor.forClass(String.class);
		verify(context).newOutputMessage(topic.capture(), any());
		return topic.getValue();
	}

	Object sentValue() {
		ArgumentCaptor<Object> value = ArgumentCaptor.forClass(Object.class);
		verify(builder).value(value.capture());
		return value.getValue();
	}

	/**
	 * MetricId 2 with PeopleTypeId 2 is a handled pair; the start time has a fractional part and
	 * DataType is not a known type.
	 */
	static final String CM3 = "{\"MetricId\":2,\"PeopleTypeId\":2,\"EventStartTime\":\"1700000000.5\",\"DataType\":\"bogus\","
			+ "\"RoiId\":3,\"CameraSerial\":\"CAM1\",\"EventStartLocalTime\":\"2023-11-15 06:13:20\",\"EventStartUTCTime\":\"2023-11-14 22:13:20\"}";

	@Test
	void cm3MessageBecomesLiveRawData() {
		// This metric and type give Out 1 and In 0, the fractional start time is truncated to
		// 1700000000, the unknown DataType becomes RAW, and CameraSerial fills both serial fields.
		LiveRawData lrd = new FFCCM3ConvertCM1().process(CM3, context);
		assertEquals(1, lrd.OutValue);
		assertEquals(0, lrd.InValue);
		assertEquals(21, lrd.CombineObjectTypeId);
		assertEquals(1700000000L, lrd.Timestamp);
		assertEquals("RAW", lrd.DataType);
		assertEquals("CAM1", lrd.Serial);
		assertEquals("CAM1", lrd.CameraSerial);
		assertEquals(2, lrd.MetricId);
		assertEquals(3, lrd.RoiId);
		assertEquals("2023-11-14 22:13:20", lrd.UploadedUTCDateTime);
		verify(record).ack();
	}

	@Test
	void cm3UnhandledMetricOrTypeIsDropped() {
		FFCCM3ConvertCM1 f = new FFCCM3ConvertCM1();
		// Each case returns null: MetricId 7, PeopleTypeId 5, a missing PeopleTypeId, or a missing
		// RoiId.
		assertNull(f.process(CM3.replace("\"MetricId\":2", "\"MetricId\":7"), context));
		assertNull(f.process(CM3.replace("\"PeopleTypeId\":2", "\"PeopleTypeId\":5"), context));
		assertNull(f.process(CM3.replace("\"PeopleTypeId\":2,", ""), context));
		assertNull(f.process(CM3.replace("\"RoiId\":3,", ""), context));
	}

	@Test
	void cm3CombineObjectTypeIdWithoutPeopleTypeIdGivesWholeRecord() {
		// With CombineObjectTypeId present instead of PeopleTypeId, the record is kept with that
		// id and a PeopleTypeId of 0.
		LiveRawData lrd = new FFCCM3ConvertCM1().process(CM3.replace("\"PeopleTypeId\":2", "\"CombineObjectTypeId\":7"), context);
		assertEquals(7, lrd.CombineObjectTypeId);
		assertEquals(0, lrd.PeopleTypeId);
		assertEquals(2, lrd.MetricId);
		assertEquals(3, lrd.RoiId);
		assertEquals("RAW", lrd.DataType);
	}

	@Test
	void cm3MalformedJsonIsAckedAndDropped() {
		// Unparsable input is still acknowledged, so the message is consumed rather than left
		// pending, and nothing is returned.
		assertNull(new FFCCM3ConvertCM1().process("{not json", context));
		verify(record).ack();
	}

	@Test
	void liveRawDataIsRoutedToItsCameraTopic() throws Exception {
		LiveRawData lrd = new LiveRawData();
		lrd.CameraSerial = "CAM9";
		lrd.InValue = 1;
		lrd.OutValue = 2;
		lrd.Create_at = "2026-01-01T00:00:00.000Z";
		lrd.UploadedUTCDateTime = "2023-11-14 22:13:20";
		lrd.UploadedLocalDateTime = "2023-11-15 06:13:20";
		// Output goes to ffc-eventrawdata- plus CameraSerial; an unset PeopleTypeId of 0 is
		// published as 1, while a set value of 2 passes through unchanged.
		new FFCEventRawSerialFunc().process(lrd, context);

		assertEquals("ffc-eventrawdata-CAM9", sentTopic());
		EventProcessedData erd = (EventProcessedData) sentValue();
		assertEquals(1, erd.In);
		assertEquals(2, erd.Out);
		assertEquals("2023-11-14T22:13:20Z", erd.UtcDateTime);
		assertEquals("2023-11-15 06:13:20", erd.LocalDateTime);
		assertEquals(1, erd.PeopleTypeId);
		verify(builder).sendAsync();
		verify(record).ack();

		lrd.PeopleTypeId = 2;
		new FFCEventRawSerialFunc().process(lrd, context);
		// The captor sees both publishes and getValue returns the last one.
		ArgumentCaptor<Object> values = ArgumentCaptor.forClass(Object.class);
		verify(builder, times(2)).value(values.capture());
		assertEquals(2, ((EventProcessedData) values.getValue()).PeopleTypeId);
	}

	/**
	 * Local and UTC texts are identical, so day changes read the same in either field.
	 */
	static Occupancy_Offset data(int occupancy, String localDateTime) {
		Occupancy_Offset o = new Occupancy_Offset();
		o.occupancy = occupancy;
		o.localDateTime = localDateTime;
		o.dateTime = localDateTime;
		return o;
	}

	/**
	 * Fails unless exactly count values were published in total, then returns the occupancy of the
	 * last one.
	 */
	int lastPublished(int count) throws Exception {
		ArgumentCaptor<Object> values = ArgumentCaptor.forClass(Object.class);
		verify(builder, times(count)).value(values.capture());
		return ((Occupancy_Offset) values.getValue()).occupancy;
	}

	/**
	 * Offset stores live here as the data topic's last path part plus -offset.db, matching the
	 * files removed after each test.
	 */
	File folder = new File("/home/ubuntu/sqlite/db");
	List<String> dataTopics = new ArrayList<>();

	/**
	 * A random name per call keeps tests and runs from sharing stored offsets.
	 */
	String newDataTopic() {
		folder.mkdirs();
		String name = "occ-" + UUID.randomUUID().toString().replace("-", "");
		dataTopics.add(name);
		return name;
	}

	@AfterEach
	void deleteOffsetStores() {
		for (String name : dataTopics)
			for (String suffix : new String[] { "", "-wal", "-shm" })
				new File(folder, name + "-offset.db" + suffix).delete();
	}

	@Test
	void occupancyOffsetIsAddedSavedRestoredAndReset() throws Exception {
		String name = newDataTopic();
		String dataTopic = "persistent://public/default/" + name;
		Occupancy_Offset offset = new Occupancy_Offset();
		offset.offset = 3;
		FFCLiveOccupancyGroupOffsetFunc f = new FFCLiveOccupancyGroupOffsetFunc();
		// Trace: occupancy 1 publishes 1, the offset 3 on the -offset topic is stored and
		// publishes nothing, and occupancy 5 then publishes 5 + 3 = 8.
		f.process(data(1, "2020-01-01 10:00:00"), on(dataTopic));
		f.process(offset, on(dataTopic + "-offset"));
		f.process(data(5, "2020-01-01 11:00:00"), on(dataTopic));
		assertEquals(8, lastPublished(2));
		ArgumentCaptor<String> topics = ArgumentCaptor.forClass(String.class);
		verify(context, times(2)).newOutputMessage(topics.capture(), any());
		// The output topic is precounted- plus the data topic's last path part, and the incoming
		// record's properties are set on each message.
		assertEquals("precounted-" + name, topics.getValue());
		verify(builder, times(2)).properties(properties);

		FFCLiveOccupancyGroupOffsetFunc restarted = new FFCLiveOccupancyGroupOffsetFunc();
		// A new instance loads the stored offset and still publishes 8 on the same day; on the
		// next day the offset resets and it publishes 5.
		restarted.process(data(5, "2020-01-01 12:00:00"), on(dataTopic));
		assertEquals(8, lastPublished(3));
		restarted.process(data(5, "2020-01-02 09:00:00"), on(dataTopic));
		assertEquals(5, lastPublished(4));

		// An unparsable date publishes nothing but is still acknowledged, bringing the total to
		// six acks over six calls.
		restarted.process(data(5, "not a date"), on(dataTopic));
		verify(builder, times(4)).value(any());
		verify(record, times(6)).ack();
	}

	@Test
	void occupancyOffsetsAreLoadedAndResetPerDataTopic() throws Exception {
		String a = newDataTopic();
		String b = newDataTopic();
		Occupancy_Offset offset = new Occupancy_Offset();
		offset.offset = 3;
		// Seeding b's store with 4 shows offsets are kept per data topic: on the same day a
		// publishes 5 and b publishes 5 + 4 = 9.
		new SQLiteDBHelper().initSQL_LastOffsetConn(b + "-offset").upsertOffset(4, "2020-01-01 09:00:00");
		FFCLiveOccupancyGroupOffsetFunc f = new FFCLiveOccupancyGroupOffsetFunc();
		f.process(data(5, "2020-01-01 10:00:00"), on(a));
		f.process(data(5, "2020-01-01 10:00:00"), on(b));
		assertEquals(9, lastPublished(2));
		f.process(offset, on(b + "-offset"));
		// After a new offset of 3 for b, the next day's data for b publishes 5, so the offset does
		// not carry into a new day.
		f.process(data(5, "2020-01-02 10:00:00"), on(a));
		f.process(data(5, "2020-01-02 10:00:00"), on(b));
		assertEquals(5, lastPublished(4));
	}
}
