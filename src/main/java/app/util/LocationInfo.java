/*
 * Value holder for a place named by city, state and country, with equality, hashing and a string
 * form built from all three fields.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class LocationInfo {

    public final String city;
    public final String state;
    public final String country;

    public LocationInfo(String city, String state, String country) {
        this.city = city;
        this.state = state;
        this.country = country;
    }


    /**
     * Equal only when city, state and country each pass Intrinsics.areEqual; keep this field list in step
     * with hashCode.
     */
    public boolean equals(Object object) {
        if (this == object) return true;
        else if (!(object instanceof LocationInfo)) return false;
        else return !(!Intrinsics.areEqual(this.city, ((LocationInfo) object).city)) && !(!Intrinsics.areEqual(this.state, ((LocationInfo) object).state)) && !(!Intrinsics.areEqual(this.country, ((LocationInfo) object).country));
    }

    public int hashCode() {
        // Calls each field's hashCode directly, so all three fields must be non-null. The result
        // is (h(city)*31 + h(state))*31 + h(country).
        return (this.city.hashCode() * 31 + this.state.hashCode()) * 31 + this.country.hashCode();
    }


    public String toString() {
        // Lists the fields in the same order as the constructor parameters.
        return "LocationInfo(city=" + this.city + ", state=" + this.state + ", country=" + this.country + ")";
    }
}
