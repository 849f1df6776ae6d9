/*
 * Enum of eight entry-point constants with no fields or behaviour.
 */
package com.solnorix.android.model;

public enum EntryPoint {
    FOLLOW, ADD, LOCATION, CONTACT, VIEW, LOCAL_CAR, AROUND_CAR, ALL_CAR;
}
