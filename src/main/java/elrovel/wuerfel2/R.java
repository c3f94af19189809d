package elrovel.wuerfel2;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int circleCrop=0x7f010007;
        public static final int imageAspectRatio=0x7f010006;
        public static final int imageAspectRatioAdjust=0x7f010005;
        public static final int metaButtonBarButtonStyle=0x7f010004;
        public static final int metaButtonBarStyle=0x7f010003;
    }
    public static final class color {
        public static final int black_overlay=0x7f070000;
    }
    public static final class drawable {
        public static final int background2=0x7f020000;
        public static final int background_p=0x7f020001;
        public static final int gradient=0x7f020002;
        public static final int splashscreen=0x7f020003;
        public static final int splashscreen_p=0x7f020004;
    }
    public static final class id {
        public static final int adView=0x7f090017;
        public static final int add_player=0x7f090019;
        public static final int adjust_height=0x7f090000;
        public static final int adjust_width=0x7f090001;
        public static final int button=0x7f09000e;
        public static final int button2=0x7f09000c;
        public static final int button3=0x7f09000a;
        public static final int checkBox=0x7f090022;
        public static final int delete_player=0x7f09001c;
        public static final int delete_player_end=0x7f090021;
        public static final int dice=0x7f090008;
        public static final int dice1=0x7f09001d;
        public static final int dice2=0x7f09001e;
        public static final int dice3=0x7f09001f;
        public static final int fullscreen_content=0x7f090004;
        public static final int fullscreen_content_controls=0x7f090006;
        public static final int linearLayout=0x7f09000f;
        public static final int main=0x7f090003;
        public static final int mainscreen=0x7f090005;
        public static final int name_and_count=0x7f090010;
        public static final int new_game=0x7f090015;
        public static final int new_round=0x7f090016;
        public static final int next_player=0x7f090007;
        public static final int none=0x7f090002;
        public static final int player_list=0x7f090018;
        public static final int player_list_end=0x7f090013;
        public static final int player_name=0x7f09001b;
        public static final int player_result=0x7f090020;
        public static final int scrollView=0x7f090012;
        public static final int sel1=0x7f09000d;
        public static final int sel2=0x7f09000b;
        public static final int sel3=0x7f090009;
        public static final int show=0x7f090011;
        public static final int space_add=0x7f090014;
        public static final int start_game=0x7f09001a;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f080000;
    }
    public static final class layout {
        public static final int activity_fullscreen=0x7f040000;
        public static final int onend_fullscreen=0x7f040001;
        public static final int onstart_fullscreen=0x7f040002;
        public static final int player_add=0x7f040003;
        public static final int player_result=0x7f040004;
        public static final int playstore=0x7f040005;
    }
    public static final class mipmap {
        public static final int empty=0x7f030000;
        public static final int five=0x7f030001;
        public static final int four=0x7f030002;
        public static final int ic_launcher=0x7f030003;
        public static final int local_texture__three_by_one_by_beyond_oddities=0x7f030004;
        public static final int one=0x7f030005;
        public static final int selected=0x7f030006;
        public static final int six=0x7f030007;
        public static final int three=0x7f030008;
        public static final int two=0x7f030009;
    }
    public static final class string {
        public static final int accept=0x7f050001;
        public static final int app_name=0x7f050002;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f050003;
        public static final int auth_google_play_services_client_google_display_name=0x7f050004;
        public static final int banner_ad_unit_id=0x7f050005;
        public static final int common_google_play_services_unknown_issue=0x7f050000;
        public static final int create_calendar_message=0x7f050006;
        public static final int create_calendar_title=0x7f050007;
        public static final int decline=0x7f050008;
        public static final int lift=0x7f050009;
        public static final int next_player=0x7f05000a;
        public static final int roll_dice=0x7f05000b;
        public static final int show=0x7f05000c;
        public static final int store_picture_message=0x7f05000d;
        public static final int store_picture_title=0x7f05000e;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
        public static final int ButtonBar=0x7f060001;
        public static final int ButtonBarButton=0x7f060002;
        public static final int FullscreenActionBarStyle=0x7f060003;
        public static final int FullscreenTheme=0x7f060004;
        public static final int Theme_IAPTheme=0x7f060005;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] ButtonBarContainerTheme = { 0x7f010003, 0x7f010004 };
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
        public static final int[] LoadingImageView = { 0x7f010005, 0x7f010006, 0x7f010007 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
