package tj.somon.somontj;

public final class BuildConfig {
  public static final Integer ADVERT_PERIOD = 11;

  public static final Integer UPDATE_MAIN_PERIOD = 10;

  public static final Boolean LEAK_CANARY_ENABLED = false;

  public static final Boolean VIEW_SECOND_GEO_LEVEL = false;

  public static final Boolean YANDEX_ADS = false;

  public static final Boolean USE_VIGO = false;

  public static final Boolean GOOGLE_ADS = false;

  public static final String[] ALL_CATEGORIES_VIEW_TYPES = {"CARD", "LINE", "MAP"};

  public static final Boolean GDPR = false;

  public static final Boolean GDPR_GOOGLE = false;

  public static final Boolean PAID_SERVICE_ENABLED = false;

  public static final Boolean FUEL_PRICES_ENABLED = false;

  public static final Boolean START_SECOND_GEO_LEVEL = false;

  public static final Boolean FILTER_SECOND_GEO_LEVEL = false;

  public static final Boolean CREATE_AD_SECOND_GEO_LEVEL = false;

  public static final Boolean EMONGOLIA_ENABLED = false;

  public static final Boolean SENTRY_ENABLED = true;

  public static final String[] FORBIDDEN_NAMES = {"Имя","Name","Нэр"};

  public static final Boolean CREATE_AD_ALLOW_ALL_DISTRICTS_SELECTION = false;

  public static final Boolean MULTI_SELECT_FILTER = true;

  public static final Boolean CMP_SDK_ENABLED = false;
}
