package hk.com.cydara.bigbigshop;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "hk.com.cydara.bigbigshop";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_version = "bbs";
  public static final String FLAVOR_default = "Production";
  public static final int VERSION_CODE = 78;
  public static final String VERSION_NAME = "2.5.0";
  public static final String FLAVOR = "ProductionBbs";
}
