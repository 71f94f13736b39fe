package zckb.game.mi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "zckb.game.mi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Ceshi";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "3.2.6";
}
