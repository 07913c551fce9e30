package com.meta.pulsar_function;

import com.meta.pulsar_core.models.EventProcessedData;
import com.meta.pulsar_core.models.LiveRawData;

import org.apache.pulsar.client.impl.schema.JSONSchema;
import org.apache.pulsar.functions.api.Context;
import org.apache.pulsar.functions.api.Function;

/**
 * @description: send live raw data to a per-camera event raw data topic as EventProcessedData
 * - INPUT: [Plain data] Live data
 * - OUTPUT: [Serialized data] Serialized live data
 */
public class FFCEventRawSerialFunc implements Function<LiveRawData, Void>  {

    /**
     * Sends each live record to a topic named after its camera serial.
     */
    @Override
    public Void process(LiveRawData lo, Context context) throws Exception {
        System.out.println("\n\n\n-----------------FFCEventRawSerialFunc-----------------\n\n\n");

        String cameraSerial = lo.CameraSerial;
        System.out.println("-----------------ERSF-----------------");
        EventProcessedData erd = new EventProcessedData();
        // The event's upload time in UTC, as ISO-8601, matching LocalDateTime; without one, the
        // processing time.
        erd.UtcDateTime = lo.UploadedUTCDateTime == null ? lo.Create_at : new EventProcessedData(lo).UtcDateTime;
        erd.LocalDateTime = lo.UploadedLocalDateTime;
        erd.In = lo.InValue;
        erd.Out = lo.OutValue;
        // A PeopleTypeId of 0 is sent as 1.
        erd.PeopleTypeId = lo.PeopleTypeId == 0 ? 1 : lo.PeopleTypeId;

        // Sent asynchronously and the result is not awaited before the ack.
        context.newOutputMessage("ffc-eventrawdata-" + cameraSerial, JSONSchema.of(EventProcessedData.class)).value(erd).sendAsync();
        context.getCurrentRecord().ack();
        System.out.println("-------------OUT-------------\n");
        return null;
    }

}
