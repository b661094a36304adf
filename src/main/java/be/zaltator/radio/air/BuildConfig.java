package be.zaltator.radio.air;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "be.zaltator.radioplus.stubru";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "stubru";
  public static final int VERSION_CODE = 6005873;
  public static final String VERSION_NAME = "2024.12.1";
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
}
