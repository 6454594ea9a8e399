package com.renvalix.apps.englishdictonaryoffline;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int shake = 2130772004;

        private anim() {
        }
    }

    public static final class attr {
        public static final int backgroundColor = 2130903108;
        public static final int colapsingBg = 2130903256;
        public static final int listDivColor = 2130903696;
        public static final int listRowBg = 2130903709;
        public static final int mode_title = 2130903801;
        public static final int textColorDesc = 2130904110;
        public static final int textLight = 2130904122;
        public static final int textbg = 2130904129;
        public static final int toolbarColor = 2130904172;
        public static final int txtColor = 2130904207;

        private attr() {
        }
    }

    public static final class color {
        public static final int backgroundDay = 2131034141;
        public static final int backgroundNight = 2131034142;
        public static final int colapsingBgDay = 2131034163;
        public static final int colapsingBgNight = 2131034164;
        public static final int colorAccent = 2131034165;
        public static final int colorAccentNight = 2131034166;
        public static final int colorPrimary = 2131034167;
        public static final int colorPrimaryDark = 2131034168;
        public static final int light = 2131034228;
        public static final int listDivColorDay = 2131034229;
        public static final int listDivColorNight = 2131034230;
        public static final int listRowBgDay = 2131034231;
        public static final int listRowBgNight = 2131034232;
        public static final int textColorDay = 2131034759;
        public static final int textColorDescDay = 2131034760;
        public static final int textColorDescNight = 2131034761;
        public static final int textColorNight = 2131034762;
        public static final int textLightDay = 2131034763;
        public static final int textLightNight = 2131034764;
        public static final int textbgDay = 2131034765;
        public static final int textbgNight = 2131034766;
        public static final int toolbarDay = 2131034767;
        public static final int toolbarNight = 2131034768;

        private color() {
        }
    }

    public static final class dimen {
        public static final int app_bar_height = 2131099729;
        public static final int design_fab_image_size = 2131099763;
        public static final int fab_margin = 2131099795;
        public static final int text_margin = 2131100282;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int b10 = 2131165301;
        public static final int b11 = 2131165302;
        public static final int b2 = 2131165303;
        public static final int b6 = 2131165304;
        public static final int b8 = 2131165305;
        public static final int editborder = 2131165338;
        public static final int ic_arrow_back = 2131165341;
        public static final int ic_dark = 2131165346;
        public static final int ic_favorite = 2131165349;
        public static final int ic_launcher = 2131165383;
        public static final int ic_other_apps = 2131165526;
        public static final int ic_rate = 2131165527;
        public static final int ic_settings = 2131165528;
        public static final int ic_share = 2131165529;
        public static final int splash = 2131165635;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appBarLayout = 2131230803;
        public static final int banner_AdView = 2131230811;
        public static final int btn = 2131230828;
        public static final int clrbtn = 2131230852;
        public static final int collapsing_toolbar = 2131230854;
        public static final int collapsing_toolbar_appbarlayout = 2131230855;
        public static final int collapsing_toolbar_floating_action_button = 2131230856;
        public static final int collapsing_toolbar_image_view = 2131230857;
        public static final int collapsing_toolbar_layout = 2131230858;
        public static final int collapsing_toolbar_recycler_view = 2131230859;
        public static final int collapsing_toolbar_recycler_view_item = 2131230860;
        public static final int country_name = 2131230872;
        public static final int darkModeCard = 2131230879;
        public static final int empty = 2131230916;
        public static final int favList = 2131230926;
        public static final int favoriteCard = 2131230927;
        public static final int list_view = 2131230987;
        public static final int main_content = 2131230988;
        public static final int newstring = 2131231111;
        public static final int otherAppCard = 2131231123;
        public static final int rateAppCard = 2131231145;
        public static final int search = 2131231165;
        public static final int searchbtn = 2131231176;
        public static final int settings = 2131231180;
        public static final int shareAppCard = 2131231181;
        public static final int tclock = 2131231235;
        public static final int toolbar = 2131231257;
        public static final int toolbarSettings = 2131231258;
        public static final int txt = 2131231270;
        public static final int word = 2131231291;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_collapsing_toolbar_layout = 2131427356;
        public static final int activity_collapsing_toolbar_layout_recycler_view_item = 2131427357;
        public static final int activity_favorite = 2131427358;
        public static final int activity_main = 2131427359;
        public static final int activity_settings = 2131427360;
        public static final int customlist = 2131427365;
        public static final int list = 2131427381;

        private layout() {
        }
    }

    public static final class menu {
        public static final int setting_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int b3 = 2131623936;
        public static final int b5 = 2131623937;
        public static final int ic_launcher = 2131623938;
        public static final int ic_launcher_round = 2131623939;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755036;
        public static final int day_mode_text = 2131755067;
        public static final int edithint = 2131755068;
        public static final int favList = 2131755077;
        public static final int favourite = 2131755078;
        public static final int favtxt = 2131755079;
        public static final int night_mode_text = 2131755198;
        public static final int otherapp_settings = 2131755206;
        public static final int otherapp_text = 2131755207;
        public static final int rate_settings = 2131755213;
        public static final int rate_text = 2131755214;
        public static final int setting_title = 2131755223;
        public static final int share_settings = 2131755224;
        public static final int share_text = 2131755225;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820551;
        public static final int AppThemeDark = 2131820555;
        public static final int AppThemeDark_NoActionBar = 2131820556;
        public static final int AppTheme_AppBarOverlay = 2131820552;
        public static final int AppTheme_NoActionBar = 2131820553;
        public static final int AppTheme_PopupOverlay = 2131820554;
        public static final int SplashTheme = 2131820918;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] declaredStyle = {R.attr.backgroundColor, R.attr.colapsingBg, R.attr.listDivColor, R.attr.listRowBg, R.attr.mode_title, R.attr.textColorDesc, R.attr.textLight, R.attr.textbg, R.attr.toolbarColor, R.attr.txtColor};
        public static final int declaredStyle_backgroundColor = 0;
        public static final int declaredStyle_colapsingBg = 1;
        public static final int declaredStyle_listDivColor = 2;
        public static final int declaredStyle_listRowBg = 3;
        public static final int declaredStyle_mode_title = 4;
        public static final int declaredStyle_textColorDesc = 5;
        public static final int declaredStyle_textLight = 6;
        public static final int declaredStyle_textbg = 7;
        public static final int declaredStyle_toolbarColor = 8;
        public static final int declaredStyle_txtColor = 9;

        private styleable() {
        }
    }
}
