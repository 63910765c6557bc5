package com.fenrorio.chaoliuapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Full permission name, prefixed with this app's package name.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.fenrorio.chaoliuapp.permission.JPUSH_MESSAGE";
  }
}
