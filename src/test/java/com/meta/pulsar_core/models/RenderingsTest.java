/*
 * Checks the toString output of three model classes by parsing it back. LiveRawData starts with
 * its topic and then pipe-separated type, id and serial. CounterUsageMultiLine writes a
 * serial-tagged JSON line of nested ROIs, metrics and metric types, then a JSON line of
 * thresholds. VirtualDevice writes a labelled prefix followed by a JSON array of its virtual
 * devices.
 */
package com.meta.pulsar_core.models;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.Test;

/**
 * Readable, separated renderings for logs.
 */
public class RenderingsTest {

	@Test
	void liveRawDataSeparatesDataTypeAndDataId() {
		LiveRawData lrd = new LiveRawData();
		lrd.OutputTopicName = "topic";
		lrd.DataType = "RAW";
		lrd.DataID = 123;
		lrd.CameraSerial = "CAM1";
		// The first separator is " | " and the later ones are bare "|", so RAW and 123 must come
		// out as two fields rather than run together.
		assertTrue(lrd.toString().startsWith("topic | RAW|123|CAM1|"), lrd.toString());
	}

	@Test
	void counterUsageNestsRoisMetricsAndThresholds() throws Exception {
		Metric metric = new Metric();
		metric.AreasToPlus.addAll(List.of(4, 5));
		HashMap<Integer, Metric> types = new HashMap<Integer, Metric>();
		types.put(3, metric);
		HashMap<Integer, HashMap<Integer, Metric>> metrics = new HashMap<Integer, HashMap<Integer, Metric>>();
		metrics.put(2, types);
		Threshold threshold = new Threshold();
		threshold.value = 1;
		threshold.value_new = 1.5F;
		threshold.value2_new = 2.5F;

		CounterUsageMultiLine usage = new CounterUsageMultiLine();
		usage.Serial = "CAM1";
		usage.RoiList.put(1, metrics);
		usage.DeviceThreshold.put("T1", threshold);
		String[] lines = usage.toString().split("\n");
		assertTrue(lines[0].startsWith("<CAM1>"), lines[0]);

		JSONParser parser = new JSONParser();
		// The JSON starts at the first brace after the <CAM1> tag; the map keys 1, 2 and 3 appear
		// as ROI_1, Metric_2 and MetricType_3.
		JSONObject rois = (JSONObject) parser.parse(lines[0].substring(lines[0].indexOf("{")));
		JSONObject type = (JSONObject) ((JSONObject) ((JSONObject) rois.get("ROI_1")).get("Metric_2")).get("MetricType_3");
		// json-simple reads integers as Long, hence 4L and 5L; no minus areas were set, so that
		// key is left out instead of being written empty.
		assertEquals(List.of(4L, 5L), type.get("+areas"));
		assertFalse(type.containsKey("-areas"));
		JSONObject thresholds = (JSONObject) ((JSONObject) parser.parse(lines[1])).get("T1");
		// The thresholds line shows value_new and value2_new under the keys value and value2, read
		// back as Double; the integer value of 1 is not what appears.
		assertEquals(1.5, thresholds.get("value"));
		assertEquals(2.5, thresholds.get("value2"));
	}

	@Test
	void virtualDeviceShowsFloorPlanZeroAsEmpty() throws Exception {
		HashMap<String, VirtualDevice.VirtualDeviceInfo> serials = new HashMap<String, VirtualDevice.VirtualDeviceInfo>();
		// Floor plan 0 is rendered as an empty string, while staging 1 stays a number.
		serials.put("V1", new VirtualDevice.VirtualDeviceInfo(0, 1));
		String s = new VirtualDevice("P1", serials).toString();
		assertTrue(s.startsWith("PhysicalChipsetSerial : P1 | VirtualChipsetSerial : "), s);
		JSONObject device = (JSONObject) ((List<?>) new JSONParser().parse(s.substring(s.indexOf("[")))).get(0);
		assertEquals("V1", device.get("DeviceSerial"));
		assertEquals("", device.get("FloorPlanId"));
		assertEquals(1L, device.get("IsStaging"));
	}
}
