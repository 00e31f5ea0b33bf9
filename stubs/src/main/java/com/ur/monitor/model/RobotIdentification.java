/* Stands in for the host GUI's robot identification: a serial number. */
package com.ur.monitor.model;

public class RobotIdentification {
    private final String serialNumber;

    public RobotIdentification(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public boolean matches(RobotIdentification other) {
        return other != null && serialNumber.equals(other.serialNumber);
    }

    public String toString() {
        return serialNumber;
    }
}
