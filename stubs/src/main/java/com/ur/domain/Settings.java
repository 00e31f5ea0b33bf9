/* Stands in for the host GUI's settings: programs live in the user's home. */
package com.ur.domain;

import java.io.File;

public class Settings {
    public static File getProgramDir() {
        return new File(System.getProperty("user.home"));
    }
}
