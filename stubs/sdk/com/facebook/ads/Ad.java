/*
 * Stand-in for the Facebook Audience Network SDK (its code loads from a bundled dex at run time,
 * which the JVM cannot): the members the app calls, and nothing more. No ad is ever served here,
 * so loads never call their listeners back.
 */
package com.facebook.ads;

public interface Ad {
}
