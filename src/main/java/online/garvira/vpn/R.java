package online.garvira.vpn;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black=0x7f060022;

    public static int ic_launcher_background=0x7f060037;

    public static int purple_200=0x7f06004e;

    public static int purple_500=0x7f06004f;

    public static int purple_700=0x7f060050;

    public static int teal_200=0x7f06005d;

    public static int teal_700=0x7f06005e;

    public static int white=0x7f060063;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background=0x7f080067;

    public static int ic_launcher_foreground=0x7f080068;
  }

  public static final class id {
    private id() {}

    public static int widget_btn=0x7f0900c0;

    public static int widget_status=0x7f0900c1;

    public static int widget_title=0x7f0900c2;
  }

  public static final class layout {
    private layout() {}

    public static int widget_vpn=0x7f0c002a;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0d0000;

    public static int ic_launcher_foreground=0x7f0d0001;

    public static int ic_launcher_round=0x7f0d0002;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f0e001c;
  }

  public static final class style {
    private style() {}

    public static int Theme_VpnStore=0x7f0f010f;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f110000;

    public static int data_extraction_rules=0x7f110001;

    public static int vpn_widget_info=0x7f110002;
  }
}
