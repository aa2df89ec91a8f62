package br.com.VelleFen;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int cdv_background_color=0x7f06002c;
    public static int cdv_splashscreen_background=0x7f06002d;
  }
  public static final class drawable {
    private drawable() {}

    public static int ic_action_next_item=0x7f08005b;
    public static int ic_action_previous_item=0x7f08005c;
    public static int ic_action_remove=0x7f08005d;
    public static int ic_cdv_splashscreen=0x7f080064;
  }
  public static final class layout {
    private layout() {}

    public static int biometric_activity=0x7f0c001c;
  }
  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0d0000;
    public static int ic_launcher_background=0x7f0d0001;
    public static int ic_launcher_foreground=0x7f0d0002;
    public static int ic_launcher_monochrome=0x7f0d0003;
  }
  public static final class string {
    private string() {}

    public static int activity_name=0x7f0e001b;
    public static int app_name=0x7f0e001d;
    public static int launcher_name=0x7f0e0031;
  }
  public static final class style {
    private style() {}

    public static int Theme_App_SplashScreen=0x7f0f0100;
    public static int Theme_Cordova_App_DayNight=0x7f0f0117;
    public static int TransparentTheme=0x7f0f0124;
  }
  public static final class xml {
    private xml() {}

    public static int cdv_core_file_provider_paths=0x7f110000;
    public static int config=0x7f110001;
    public static int network_security_config=0x7f110002;
  }
}
