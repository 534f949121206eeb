/*
 * Holds one static boolean flag, set to true when the class loads.
 */
package com.renrevik.app.esports;

public final class BuildFlags {
  public static final boolean enabled = Boolean.parseBoolean("true");
}
