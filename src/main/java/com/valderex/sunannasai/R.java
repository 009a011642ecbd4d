package com.valderex.sunannasai;

public final class R {
  private R() {}

  public static final class array {
    public static final int color_entries = 0x7f030000;

    public static final int color_value = 0x7f030001;

    public static final int color_values = 0x7f030002;

    public static final int font_entries = 0x7f030003;

    public static final int font_values = 0x7f030004;

    public static final int reply_entries = 0x7f030005;

    public static final int reply_values = 0x7f030006;

    private array() {}
  }

  public static final class color {
    public static final int Grey = 0x7f060000;

    public static final int Olive = 0x7f060001;

    public static final int Red = 0x7f060002;

    public static final int azure = 0x7f060020;

    public static final int black = 0x7f060025;

    public static final int blue = 0x7f060026;

    public static final int blue2 = 0x7f060027;

    public static final int blue25 = 0x7f060028;

    public static final int bright_pink = 0x7f06002f;

    public static final int chartreuse = 0x7f06003c;

    public static final int cyan = 0x7f060048;

    public static final int darkGrey = 0x7f060049;

    public static final int galleryFocused = 0x7f060078;

    public static final int green = 0x7f060079;

    public static final int grey05 = 0x7f06007a;

    public static final int magenta = 0x7f060230;

    public static final int mediumGrey = 0x7f0602d5;

    public static final int orange = 0x7f06030f;

    public static final int orange4 = 0x7f060310;

    public static final int orange5 = 0x7f060311;

    public static final int purple_200 = 0x7f06031b;

    public static final int purple_500 = 0x7f06031c;

    public static final int purple_700 = 0x7f06031d;

    public static final int red = 0x7f06031e;

    public static final int spring_green = 0x7f060325;

    public static final int teal_200 = 0x7f06032c;

    public static final int teal_700 = 0x7f06032d;

    public static final int violet = 0x7f060330;

    public static final int white = 0x7f060331;

    public static final int yellow = 0x7f060332;

    public static final int yellow1 = 0x7f060333;

    public static final int yellow2 = 0x7f060334;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070051;

    public static final int activity_vertical_margin = 0x7f070052;

    public static final int fab_margin = 0x7f070094;

    public static final int nav_header_height = 0x7f070311;

    public static final int nav_header_vertical_spacing = 0x7f070312;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bookmark = 0x7f08007d;

    public static final int chapter = 0x7f080086;

    public static final int copy = 0x7f08009a;

    public static final int delete = 0x7f08009b;

    public static final int down = 0x7f0800a1;

    public static final int hadees = 0x7f0800a4;

    public static final int ic_baseline_settings_24 = 0x7f0800a7;

    public static final int ic_launcher_background = 0x7f0800b1;

    public static final int ic_launcher_foreground = 0x7f0800b2;

    public static final int ic_menu_camera = 0x7f0800b6;

    public static final int ic_menu_gallery = 0x7f0800b7;

    public static final int ic_menu_manage = 0x7f0800b8;

    public static final int ic_menu_send = 0x7f0800b9;

    public static final int ic_menu_share = 0x7f0800ba;

    public static final int ic_menu_slideshow = 0x7f0800bb;

    public static final int ic_search = 0x7f0800c0;

    public static final int icon = 0x7f0800c2;

    public static final int list = 0x7f0800c4;

    public static final int share = 0x7f080110;

    public static final int side_nav_bar = 0x7f080111;

    public static final int splash = 0x7f080112;

    public static final int up = 0x7f080116;

    private drawable() {}
  }

  public static final class font {
    public static final int amiri = 0x7f090000;

    public static final int arabicbold = 0x7f090001;

    public static final int elmessiri = 0x7f090002;

    public static final int islamicfont1 = 0x7f090003;

    public static final int islamicfont2 = 0x7f090004;

    public static final int kufi = 0x7f090005;

    public static final int markazi = 0x7f090006;

    public static final int nastaliq = 0x7f090007;

    public static final int notonaskh = 0x7f090008;

    public static final int notosans = 0x7f090009;

    public static final int readex = 0x7f09000a;

    public static final int tajawal = 0x7f09000b;

    private font() {}
  }

  public static final class id {
    public static final int CVbookmark = 0x7f0a0004;

    public static final int action_search = 0x7f0a0045;

    public static final int adView = 0x7f0a0049;

    public static final int book_mainTV = 0x7f0a0066;

    public static final int bookmarkIV = 0x7f0a0067;

    public static final int bookmarkTV = 0x7f0a0068;

    public static final int copyIV = 0x7f0a0093;

    public static final int deleteIV = 0x7f0a00a1;

    public static final int drawer_layout = 0x7f0a00b9;

    public static final int fab2 = 0x7f0a00cc;

    public static final int fab3 = 0x7f0a00cd;

    public static final int icon = 0x7f0a00ef;

    public static final int linear1 = 0x7f0a010a;

    public static final int linear2 = 0x7f0a010b;

    public static final int mainTV = 0x7f0a0111;

    public static final int moreApps = 0x7f0a0134;

    public static final int navLV = 0x7f0a014e;

    public static final int navTitleTV = 0x7f0a014f;

    public static final int nav_view = 0x7f0a0150;

    public static final int recyclerView = 0x7f0a0191;

    public static final int recyclerViewOfData = 0x7f0a0192;

    public static final int recyclerViewOfDataDetail = 0x7f0a0193;

    public static final int relativelayout = 0x7f0a0195;

    public static final int settingTV = 0x7f0a01b8;

    public static final int settings = 0x7f0a01b9;

    public static final int shareIV = 0x7f0a01ba;

    public static final int shareIV_bookmark = 0x7f0a01bb;

    public static final int text = 0x7f0a01f2;

    public static final int textView = 0x7f0a01f9;

    public static final int toolbar = 0x7f0a0208;

    public static final int toolbar2 = 0x7f0a0209;

    public static final int view = 0x7f0a021f;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0d001c;

    public static final int activity_navigation_drawer = 0x7f0d001d;

    public static final int app_bar_navigation_drawer = 0x7f0d001f;

    public static final int bookmarkcontent = 0x7f0d0020;

    public static final int card_view = 0x7f0d0023;

    public static final int card_view_data = 0x7f0d0024;

    public static final int card_view_data_first = 0x7f0d0025;

    public static final int content_navigation_drawer = 0x7f0d0026;

    public static final int data_detail_activity = 0x7f0d0028;

    public static final int list_view_item_type1 = 0x7f0d003c;

    public static final int list_view_item_type2 = 0x7f0d003d;

    public static final int recyclerview_adapter_layout = 0x7f0d0088;

    public static final int settings_activity = 0x7f0d008c;

    private layout() {}
  }

  public static final class menu {
    public static final int search_menu = 0x7f0f0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_round = 0x7f100001;

    private mipmap() {}
  }

  public static final class string {
    public static final int action_settings = 0x7f12001b;

    public static final int app_name = 0x7f12001d;

    public static final int attachment_summary_off = 0x7f12001f;

    public static final int attachment_summary_on = 0x7f120020;

    public static final int attachment_title = 0x7f120021;

    public static final int menu_gallery = 0x7f120079;

    public static final int menu_home = 0x7f12007a;

    public static final int menu_send = 0x7f12007b;

    public static final int menu_share = 0x7f12007c;

    public static final int menu_slideshow = 0x7f12007d;

    public static final int menu_tools = 0x7f12007e;

    public static final int messages_header = 0x7f12007f;

    public static final int nav_header_desc = 0x7f1200c1;

    public static final int nav_header_subtitle = 0x7f1200c2;

    public static final int nav_header_title = 0x7f1200c3;

    public static final int navigation_drawer_close = 0x7f1200c4;

    public static final int navigation_drawer_open = 0x7f1200c5;

    public static final int reply_title = 0x7f1200d8;

    public static final int signature_title = 0x7f1200e6;

    public static final int sync_header = 0x7f1200e9;

    public static final int sync_title = 0x7f1200ea;

    public static final int title_activity_detail_data = 0x7f1200eb;

    public static final int title_activity_navigation_drawer = 0x7f1200ec;

    public static final int title_activity_settings = 0x7f1200ed;

    private string() {}
  }

  public static final class style {
    public static final int AlertDialogCustom = 0x7f130002;

    public static final int AppTheme_AppBarOverlay = 0x7f13000c;

    public static final int AppTheme_PopupOverlay = 0x7f13000d;

    public static final int Theme_SunanNasai = 0x7f130298;

    public static final int Theme_SunanNasai_NoActionBar = 0x7f130299;

    public static final int Theme_Template_AppBarOverlay = 0x7f13029a;

    public static final int Theme_Template_PopupOverlay = 0x7f13029b;

    private style() {}
  }

  public static final class xml {
    public static final int root_preferences = 0x7f150001;

    private xml() {}
  }
}
