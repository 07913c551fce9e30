/*
 * Pulsar function that parses one JSON message into a LiveRawData record with in and out counts,
 * an object type and event times, or returns null so that nothing is published. MetricId picks the
 * counts, and either CombineObjectTypeId or PeopleTypeId picks the object type; any other value
 * drops the message. When parsing or a field fails, the error is printed, the result becomes null
 * and the record is acknowledged.
 */
package com.meta.pulsar_function;

import com.meta.pulsar_core.models.DataTypeEnum;
import com.meta.pulsar_core.models.LiveRawData;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import org.apache.pulsar.functions.api.Context;
import org.apache.pulsar.functions.api.Function;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * @description: Convert a CM3 JSON message into LiveRawData
 */
public class FFCCM3ConvertCM1 implements Function<String, LiveRawData> {

    /**
     * Turns a CM3 JSON message into LiveRawData; returns null when the MetricId or people type is
     * not handled, or when a field is missing or malformed.
     */
    @Override
    public LiveRawData process(String s, Context context) {
        System.out.println("------------------------- CCC -------------------------");
        System.out.println(s);
        LiveRawData lrd = null;
        try {
            JSONParser parser = new JSONParser();
            JSONObject jo = (JSONObject) parser.parse(s);

            int InValue = 0;
            int OutValue = 0;

            // A missing MetricId throws NullPointerException and a non-integer throws
            // NumberFormatException; both are caught below and yield null.
            int metricId = Integer.valueOf(jo.get("MetricId").toString());

            // 1 and -1 set InValue, 2 and -2 set OutValue to 1 or -1, and 1000 keeps both at 0;
            // for example MetricId -2 gives InValue 0 and OutValue -1.
            switch (metricId) {
                case -1: {
                    InValue = -1;
                    break;
                }
                case 1: {
                    InValue = 1;
                    break;
                }
                case 2: {
                    OutValue = 1;
                    break;
                }
                case -2: {
                    OutValue = -1;
                    break;
                }
                case 1000: {
                    break;
                }
                default: {
                    return null;
                }
            }

            int coti;
            // CombineObjectTypeId is used as given when present; only without it is PeopleTypeId
            // mapped, with 0 and 1 kept as they are, 2 becoming 21 and 100 becoming 12.
            if (jo.containsKey("CombineObjectTypeId")) {
                coti = Integer.valueOf(jo.get("CombineObjectTypeId").toString());
            } else if (jo.containsKey("PeopleTypeId")) {
                switch (Integer.valueOf(jo.get("PeopleTypeId").toString())) {
                    case 0: {
                        coti = 0;
                        break;
                    }
                    case 1: {
                        coti = 1;
                        break;
                    }
                    case 2: {
                        coti = 21;
                        break;
                    }
                    case 100: {
                        coti = 12;
                        break;
                    }
                    default: {
                        return null;
                    }
                }
            } else {
                return null;
            }

            // The processing time in UTC, with the milliseconds always written as .000.
            String netDateTime = Instant.now().atZone(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000Z'"));

            lrd = new LiveRawData();
            lrd.Serial = jo.get("CameraSerial").toString();
            lrd.CameraSerial = jo.get("CameraSerial").toString();
            // EventStartTime may arrive as a whole number or a decimal; the fallback drops the
            // fraction, so "1690000000.75" gives 1690000000.
            try {
                lrd.Timestamp = Long.valueOf(jo.get("EventStartTime").toString());
            } catch (Exception e) {
                lrd.Timestamp = (long) Double.parseDouble(jo.get("EventStartTime").toString());
            }
            lrd.InValue = InValue;
            lrd.OutValue = OutValue;
            lrd.Create_at = netDateTime;
            lrd.UploadedLocalDateTime = jo.get("EventStartLocalTime").toString();
            lrd.UploadedUTCDateTime = jo.get("EventStartUTCTime").toString();
            // PeopleTypeId may be missing when coti came from CombineObjectTypeId; it is then 0.
            lrd.PeopleTypeId = Integer.valueOf(jo.getOrDefault("PeopleTypeId", 0).toString());
            // DataType defaults to RAW when the key is absent, before it is passed to the
            // validator.
            lrd.DataType = DataTypeEnum.getValidatedDataTypeString(jo.getOrDefault("DataType", "RAW").toString());
            lrd.MetricId = metricId;
            lrd.RoiId = Integer.valueOf(jo.get("RoiId").toString());
            lrd.CombineObjectTypeId = coti;

        } catch (ParseException e) {
            // ParseException can only come from parser.parse, which runs before lrd is created, so
            // lrd is still null here.
            System.out.println("e : " + e.getMessage());
        } catch (Exception e) {
            System.out.println("2e: " + e.toString());
            // A record left half-filled by a missing field is dropped, not published.
            lrd = null;
        }
        context.getCurrentRecord().ack();
        System.out.println("---------------> ccc done");
        return lrd;
    }
}
