/*
 * Holds a bus station's id, name, company and coordinates, printed pipe-separated by toString.
 */
package com.meta.pulsar_core.models;

public class BusStations {
	public String Id;
	public String BusStationName;
	public int CompanyId;
	public double Longitude;
	public double Latitude;
	
	@Override
	public String toString() {
		return this.Id + " | " + this.BusStationName + " | " + this.CompanyId + " | "+ this.Longitude+ " | "+ this.Latitude;
	}
}
