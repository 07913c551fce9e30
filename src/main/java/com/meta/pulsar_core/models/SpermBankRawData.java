/*
 * Carries one raw camera record, with its region, object type, timestamps, floor plan, type id and
 * a list of person points, and can be serialized.
 */
package com.meta.pulsar_core.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpermBankRawData implements Serializable {

    public String CameraSerial;
    public int RoiId;
    public int CombineObjectTypeId;
    public long Timestamp;
    public String LocalTime;
    public String UTCTime;
    public int FloorPlanId;
    public int SpermbankTypeId;
    public List<PersonPoint> Points;

    public SpermBankRawData() {
    }

    public SpermBankRawData(SpermBankRawData d) {
        this.CameraSerial = d.CameraSerial;
        this.RoiId = d.RoiId;
        this.CombineObjectTypeId = d.CombineObjectTypeId;
        this.Timestamp = d.Timestamp;
        this.LocalTime = d.LocalTime;
        this.UTCTime = d.UTCTime;
        this.FloorPlanId = d.FloorPlanId;
        this.SpermbankTypeId = d.SpermbankTypeId;
        // The copy gets its own list, so adding or removing points does not touch the source, but
        // the PersonPoint elements are shared; d.Points must not be null, since the ArrayList copy
        // constructor throws NullPointerException on null.
        this.Points = new ArrayList<PersonPoint>(d.Points);
    }

    @Override
    public String toString() {
        return CameraSerial + " | " +
                RoiId + " | " +
                CombineObjectTypeId + " | " +
                Timestamp + " | " +
                LocalTime + " | " +
                UTCTime + " | " +
                FloorPlanId + " | " +
                SpermbankTypeId + " | " +
                Points;
    }
}
