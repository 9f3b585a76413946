/*
 * Holds one constant; the private constructor prevents instances.
 */
package com.FenlaVan.NairaandKartikVideoStatus;

public final class Config { 

    private Config() {
    }

    public static final String AccName = "SAMPLE STUDIO";
}
