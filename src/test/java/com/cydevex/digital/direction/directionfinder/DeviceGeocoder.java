package com.cydevex.digital.direction.directionfinder;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder under the start command (named in robolectric.properties): it answers any
 * location with the locality and country that the address= step gives, and with no address before.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    static String locality;
    static String country;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (country == null) return found;
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setLocality(locality);
        address.setCountryName(country);
        address.setAddressLine(0, locality + ", " + country);
        found.add(address);
        return found;
    }
}
