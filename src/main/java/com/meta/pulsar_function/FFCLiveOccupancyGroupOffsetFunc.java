/*
 * Pulsar function that adds a per-topic offset to occupancy counts. A record from a topic whose
 * name contains offset sets that topic's offset in memory. A record from any other topic has the
 * current offset added and is republished to a precounted- topic, and the offset it used is saved
 * to SQLite. A data topic's offset is loaded from SQLite on its first record and reset to 0 when a
 * record arrives on a later day.
 */
package com.meta.pulsar_function;

import com.meta.pulsar_core.dbhelpers.SQLiteDBHelper;
import com.meta.pulsar_core.models.Occupancy_Offset;
import com.meta.pulsar_core.models.SQLLastOccupancy;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.apache.pulsar.client.impl.schema.JSONSchema;
import org.apache.pulsar.functions.api.Context;
import org.apache.pulsar.functions.api.Function;

/**
 * @description : To handle Precounted<br/>
 */

public class FFCLiveOccupancyGroupOffsetFunc implements Function<Occupancy_Offset, Void> {

    /**
     * Current offset per offset topic name, such as cam1-offset; written by offset records and by
     * the day reset, and read for each data record.
     */
    HashMap<String, Integer> state = new HashMap<String, Integer>();
    /**
     * The day on which the current offset began, keyed like state by the offset topic name.
     */
    private HashMap<String, Calendar> lastOffsetDate = new HashMap<String, Calendar>();

    /**
     * Loads the stored offset and its time for one offset topic; when nothing is stored, neither
     * map changes, so the caller finds no date and resets. The stored time must match yyyy-MM-dd
     * HH:mm:ss, or sdf.parse throws ParseException.
     */
    public void getFirstOffset(String outputTopicName) throws SQLException, ParseException {
        System.out.println("in getFirstOffset : " + outputTopicName);

        SQLiteDBHelper sQLiteDBHelper = new SQLiteDBHelper();

        SQLLastOccupancy slo;
        try {
            slo = sQLiteDBHelper.initSQL_LastOffsetConn(outputTopicName).getOffset();
        } finally {
            sQLiteDBHelper.closeConnection();
        }
        if (slo != null) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            c.setTime(sdf.parse(slo.datetime));
            this.lastOffsetDate.put(outputTopicName, c);
            this.setLocalState(outputTopicName, slo.value);
            System.out.println("getFirstOffset: " + slo.value + " : " + slo.datetime);
        }
    }

    @Override
    public Void process(Occupancy_Offset so, Context context) throws Exception {
        System.out.println("\n\n\n-----------------FFCLiveOccupancyGroupedOffsetFunc-----------------\n\n\n");
        try {
            String receivedTopicName = context.getCurrentRecord().getTopicName().get();
            if (!receivedTopicName.contains("offset")) { // data
                // Keeps the name after the last slash, so tenant/ns/cam1 gives cam1 and the offset
                // key cam1-offset.
                String topicName = receivedTopicName.substring(receivedTopicName.lastIndexOf("/") + 1);
                String offsetTopicName = topicName + "-offset";

                int latestOffset = 0;
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // localDateTime must start in the yyyy-MM-dd HH:mm:ss form; otherwise
                // ParseException is caught below and nothing is published.
                c.setTime(sdf.parse(so.localDateTime));


                if (!this.lastOffsetDate.containsKey(offsetTopicName)) {
                    // Only a topic's first data record triggers the database load; if nothing is
                    // stored, the check below resets the offset.
                    this.getFirstOffset(offsetTopicName);
                }
                Calendar lastDate = this.lastOffsetDate.get(offsetTopicName);

                // reset the offset when a record arrives on a new day
                if (lastDate == null || (c.after(lastDate) && c.get(Calendar.DAY_OF_YEAR) != lastDate.get(Calendar.DAY_OF_YEAR))) {

                    // Only a reset moves the stored date, so it keeps the day the current offset
                    // began; a record at 00:05 after one at 23:50 the day before resets to 0,
                    // while a record with an earlier timestamp never does.
                    this.lastOffsetDate.put(offsetTopicName, c);
                    this.setLocalState(offsetTopicName, 0);
                }
                latestOffset = this.getLocalState(offsetTopicName);
                System.out.println("latestOffset : " + latestOffset);

                Occupancy_Offset precount = new Occupancy_Offset();
                precount.dateTime = so.dateTime;
                precount.localDateTime = so.localDateTime;
                // For example, occupancy 7 with offset 3 is published as 10.
                precount.occupancy = so.occupancy + latestOffset;

                // The input record's properties are carried over to the precounted message.
                context.newOutputMessage("precounted-" + topicName, JSONSchema.of(Occupancy_Offset.class))
                        .value(precount)
                        .properties(context.getCurrentRecord().getProperties())
                        .sendAsync();

                SQLiteDBHelper sQLiteDBHelper = new SQLiteDBHelper();

                // The offset used, not the adjusted occupancy, is stored with the record's local
                // time, and getFirstOffset reads it back when a new instance meets this topic.
                sQLiteDBHelper.initSQL_LastOffsetConn(offsetTopicName).upsertOffset(latestOffset, so.localDateTime);

                sQLiteDBHelper.closeConnection();

            } else {
                String stateOffsetKey = receivedTopicName.substring(receivedTopicName.lastIndexOf("/") + 1);
                // The offset is stored under the offset topic's own name, which getLocalState
                // reads back when it matches a data topic's offsetTopicName.
                this.state.put(stateOffsetKey, so.offset);
                System.out.println("stateOffsetKey : [" + stateOffsetKey + "]");
                System.out.println("OFFSET : " + so.offset);
            }
        } catch (NullPointerException npe) {

            System.out.println("NullPointerException error: " + npe.getMessage());

        } catch (Exception e) {

            System.out.println("Exception error: " + e.getMessage());
        }
        // Reached whether or not an exception was caught above, so every record that gets here is
        // acknowledged.
        context.getCurrentRecord().ack();
        System.out.println("-------------OUT-------------\n");

        return null;
    }

    /**
     * Returns 0 for a name that has no offset yet.
     */
    private int getLocalState(String name) {
        System.out.println("getLocalState >>>>>>>>>>>>> outputTopicName >>>>>>>>>>>> : " + name);
        return this.state.getOrDefault(name, 0);
    }

    private void setLocalState(String name, int value) {
        System.out.println("setLocalState >>>>>>>>>>>>> outputTopicName >>>>>>>>>>>> : " + name);
        this.state.put(name, value);
    }
}
