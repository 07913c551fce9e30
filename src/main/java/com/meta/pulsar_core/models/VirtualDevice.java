/*
 * Pairs a physical chipset serial with a map from virtual serials to each one's floor plan and
 * staging flag. toString renders the pair as text, with the map written as a JSON array.
 */
package com.meta.pulsar_core.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class VirtualDevice implements Serializable {
    public String PhysicalChipsetSerial;
    public HashMap<String, VirtualDeviceInfo> VirtualChipsetSerials2;

    public static class VirtualDeviceInfo implements Serializable {
        public int FloorPlanId;
        public int IsStaging;

        public VirtualDeviceInfo(int floorPlanId, int isStaging) {
            this.FloorPlanId = floorPlanId;
            this.IsStaging = isStaging;
        }
    }

    public VirtualDevice() {
    }

    /**
     * Stores the given map itself, so later changes made through the caller's reference show up
     * here.
     */
    public VirtualDevice(String PhysicalChipsetSerial, HashMap<String, VirtualDeviceInfo> VirtualChipsetSerial) {
        this.PhysicalChipsetSerial = PhysicalChipsetSerial;
        this.VirtualChipsetSerials2 = VirtualChipsetSerial;
    }

    /**
     * Needs VirtualChipsetSerials2 to be set, since the no-argument constructor leaves it null.
     * Each entry becomes one object with DeviceSerial, FloorPlanId and IsStaging, in the HashMap's
     * unspecified order.
     */
    @Override
    public String toString() {
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<String, VirtualDeviceInfo>> vcs_iter = this.VirtualChipsetSerials2.entrySet().iterator();

        while (vcs_iter.hasNext()) {
            Map.Entry<String, VirtualDeviceInfo> vcs = vcs_iter.next();
            String virtualDeviceSerial = vcs.getKey();
            VirtualDeviceInfo vdeviceInfo = vcs.getValue();

            // A floor plan of 0 is written as an empty string and any other value as its decimal
            // text, so 12 becomes "12".
            String floorPlanId = vdeviceInfo.FloorPlanId != 0 ? String.valueOf(vdeviceInfo.FloorPlanId) : "";
            int isStaging = vdeviceInfo.IsStaging;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DeviceSerial", virtualDeviceSerial);
            jsonObject.put("FloorPlanId", floorPlanId);
            jsonObject.put("IsStaging", isStaging);

            jsonArray.add(jsonObject);
        }
        return "PhysicalChipsetSerial : " + this.PhysicalChipsetSerial + " | VirtualChipsetSerial : " + jsonArray.toJSONString();
    }


}
