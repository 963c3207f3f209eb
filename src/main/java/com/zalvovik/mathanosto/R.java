package com.zalvovik.mathanosto;

public final class R
{

    private R()
    {
    }

    public static final class anim
    {

        public static int abc_slide_in_bottom = 0x7f010006;
        public static int abc_slide_in_top = 0x7f010007;

        private anim()
        {
        }
    }

    public static final class attr
    {

        public static int metaButtonBarButtonStyle = 0x7f0302ef;
        public static int metaButtonBarStyle = 0x7f0302f0;

        private attr()
        {
        }
    }

    public static final class color
    {

        public static int black_overlay = 0x7f050021;
        public static int blue = 0x7f050022;
        public static int colorAccent = 0x7f050035;
        public static int colorPrimary = 0x7f050036;
        public static int colorPrimaryDark = 0x7f050037;
        public static int green = 0x7f050071;
        public static int ic_launcher_background = 0x7f050074;
        public static int red = 0x7f05030d;
        public static int white = 0x7f05031c;
        public static int yellow = 0x7f05031d;

        private color()
        {
        }
    }

    public static final class dimen
    {

        public static int activity_horizontal_margin = 0x7f060051;
        public static int activity_vertical_margin = 0x7f060052;
        public static int appbar_padding_top = 0x7f060053;
        public static int fab_margin = 0x7f060095;

        private dimen()
        {
        }
    }

    public static final class drawable
    {

        public static int arrow = 0x7f07007a;
        public static int bg_gradient = 0x7f07007d;
        public static int blue = 0x7f07007e;
        public static int brain = 0x7f07007f;
        public static int customprogress = 0x7f07009b;
        public static int diabg = 0x7f0700a1;
        public static int drop_shadow = 0x7f0700a2;
        public static int green = 0x7f0700a5;
        public static int home = 0x7f0700a6;
        public static int ic_edit = 0x7f0700b0;
        public static int ic_launcher = 0x7f0700b2;
        public static int ld = 0x7f0700bc;
        public static int logo = 0x7f0700bd;
        public static int maingrad = 0x7f0700c9;
        public static int red = 0x7f070109;
        public static int retry = 0x7f07010a;
        public static int right = 0x7f07010b;
        public static int right_pressed = 0x7f07010c;
        public static int rightpressed = 0x7f07010d;
        public static int rounded_button = 0x7f07010e;
        public static int share = 0x7f07010f;
        public static int sound = 0x7f070110;
        public static int soundoff = 0x7f070111;
        public static int ver = 0x7f070115;
        public static int wifi = 0x7f070116;
        public static int wrong = 0x7f070117;
        public static int wrong_pressed = 0x7f070118;
        public static int wrongpressed = 0x7f070119;
        public static int yellow = 0x7f07011a;

        private drawable()
        {
        }
    }

    public static final class font
    {

        public static int adorsho_lipi = 0x7f080000;
        public static int adorsholipi = 0x7f080001;

        private font()
        {
        }
    }

    public static final class id
    {

        public static int action_settings = 0x7f090040;
        public static int again = 0x7f090047;
        public static int appbar = 0x7f09004e;
        public static int bari = 0x7f090056;
        public static int bestScore = 0x7f09005b;
        public static int buttonSignIn = 0x7f090065;
        public static int dudhvatBest = 0x7f09009e;
        public static int dudhvatHighest = 0x7f09009f;
        public static int dudhvatLay = 0x7f0900a0;
        public static int dudhvatname = 0x7f0900a1;
        public static int high = 0x7f0900cc;
        public static int home = 0x7f0900cd;
        public static int imageView1 = 0x7f0900d7;
        public static int imageView10 = 0x7f0900d8;
        public static int imageView20 = 0x7f0900d9;
        public static int imageView30 = 0x7f0900da;
        public static int imageView300 = 0x7f0900db;
        public static int impossibleBest = 0x7f0900dc;
        public static int impossibleHighest = 0x7f0900dd;
        public static int impossibleLay = 0x7f0900de;
        public static int impossiblename = 0x7f0900df;
        public static int infoButton = 0x7f0900e2;
        public static int ivPlace = 0x7f0900e7;
        public static int kothinBest = 0x7f0900ea;
        public static int kothinHighest = 0x7f0900eb;
        public static int kothinLay = 0x7f0900ec;
        public static int kothinname = 0x7f0900ed;
        public static int leaderBoardButton = 0x7f0900f0;
        public static int leaderButton = 0x7f0900f1;
        public static int ll = 0x7f0900fb;
        public static int llListOfNotification = 0x7f0900fc;
        public static int main_content = 0x7f0900fe;
        public static int mathanoshtoBest = 0x7f090116;
        public static int mathanoshtoHighest = 0x7f090117;
        public static int mathanoshtoLay = 0x7f090118;
        public static int mathanoshtoname = 0x7f090119;
        public static int now = 0x7f09014b;
        public static int pbLiveNotification = 0x7f09016a;
        public static int progressBar = 0x7f090171;
        public static int rcv = 0x7f090176;
        public static int rellay = 0x7f090178;
        public static int retry = 0x7f09017a;
        public static int rightButton = 0x7f09017d;
        public static int score = 0x7f090187;
        public static int scrollView1 = 0x7f09018d;
        public static int shareButton = 0x7f09019c;
        public static int soundbutton = 0x7f0901a8;
        public static int swipe_recycle = 0x7f0901be;
        public static int tabs = 0x7f0901c0;
        public static int text = 0x7f0901ce;
        public static int textView1 = 0x7f0901d5;
        public static int textView2 = 0x7f0901d6;
        public static int textView3 = 0x7f0901d7;
        public static int textView4 = 0x7f0901d8;
        public static int textView5 = 0x7f0901d9;
        public static int textView6 = 0x7f0901da;
        public static int textView7 = 0x7f0901db;
        public static int toast_layout_root = 0x7f0901e9;
        public static int toolbar = 0x7f0901eb;
        public static int tvInput = 0x7f0901fa;
        public static int tvPlayerName = 0x7f0901fb;
        public static int tvPlayerScore = 0x7f0901fc;
        public static int tvRank = 0x7f0901fd;
        public static int tvResult = 0x7f0901fe;
        public static int tvScore = 0x7f0901ff;
        public static int tvScoreValue = 0x7f090200;
        public static int viewpager = 0x7f09020c;
        public static int wrongButton = 0x7f090215;

        private id()
        {
        }
    }

    public static final class layout
    {

        public static int activity_about_us = 0x7f0c001c;
        public static int activity_game = 0x7f0c001d;
        public static int activity_home = 0x7f0c001e;
        public static int activity_leader_board = 0x7f0c001f;
        public static int activity_sign_in = 0x7f0c0020;
        public static int activity_splash = 0x7f0c0021;
        public static int alertdialog = 0x7f0c0023;
        public static int custom_toast = 0x7f0c0027;
        public static int fragment_score = 0x7f0c0037;
        public static int recycleview = 0x7f0c0074;
        public static int score_list_item = 0x7f0c0075;

        private layout()
        {
        }
    }

    public static final class menu
    {

        public static int main = 0x7f0e0000;

        private menu()
        {
        }
    }

    public static final class mipmap
    {

        public static int ic_bronze = 0x7f0f0000;
        public static int ic_gold = 0x7f0f0001;
        public static int ic_info = 0x7f0f0002;
        public static int ic_launcher = 0x7f0f0003;
        public static int ic_launcher_foreground = 0x7f0f0004;
        public static int ic_launcher_round = 0x7f0f0005;
        public static int ic_leaderboard = 0x7f0f0006;
        public static int ic_silver = 0x7f0f0007;

        private mipmap()
        {
        }
    }

    public static final class raw
    {

        public static int click = 0x7f110000;
        public static int ehem = 0x7f110001;
        public static int ouch = 0x7f110002;
        public static int start = 0x7f110003;

        private raw()
        {
        }
    }

    public static final class string
    {

        public static int action_settings = 0x7f12001b;
        public static int admob_app_id = 0x7f12001c;
        public static int app_name = 0x7f12001e;
        public static int banner_ad_unit_id = 0x7f120020;
        public static int cholo = 0x7f120031;
        public static int dudhvat_leaderboard_id = 0x7f120046;
        public static int dummy_button = 0x7f120047;
        public static int dummy_content = 0x7f120048;
        public static int game_services_project_id = 0x7f120051;
        public static int google_app_id = 0x7f120052;
        public static int kothin_leaderboard_id = 0x7f120056;
        public static int leaderboard_dudhvat = 0x7f120057;
        public static int leaderboard_kothin = 0x7f120058;
        public static int leaderboard_osomvob = 0x7f120059;
        public static int leaderboard_purai_mathanosto = 0x7f12005a;
        public static int mathanoshto_leaderboard_id = 0x7f120081;
        public static int osomvob_leaderboard_id = 0x7f1200ce;
        public static int title_activity_enter = 0x7f1200e3;

        private string()
        {
        }
    }

    public static final class style
    {

        public static int AppTheme = 0x7f13000b;
        public static int AppTheme_AppBarOverlay = 0x7f13000c;
        public static int AppTheme_NoActionBar = 0x7f13000d;
        public static int AppTheme_PopupOverlay = 0x7f13000e;
        public static int FullscreenActionBarStyle = 0x7f130126;
        public static int FullscreenTheme = 0x7f130127;

        private style()
        {
        }
    }

    public static final class styleable
    {

        public static int ButtonBarContainerTheme[] = {
            0x7f0302ef, 0x7f0302f0
        };
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;

        private styleable()
        {
        }
    }

    public static final class xml
    {

        public static int network_security_config = 0x7f150001;

        private xml()
        {
        }
    }

}
