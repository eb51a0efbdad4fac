package news.chen.yu.ionic;

public final class R {
    public static final class anim {
        public static final int menu_bottombar_in=0x7f040000;
        public static final int menu_bottombar_out=0x7f040001;
        public static final int tip=0x7f040002;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int bg_Black_tra50=0x7f060000;
        public static final int bg_black=0x7f060001;
        public static final int bg_white=0x7f060002;
        public static final int fqlpay_wap_color=0x7f060003;
        public static final int mmdpay_wap_color=0x7f060004;
        public static final int qgbc_wap_color=0x7f060005;
        public static final int text_white=0x7f060006;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int black_radius=0x7f020001;
        public static final int border_bottom=0x7f020002;
        public static final int down=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int logo=0x7f020005;
        public static final int pingpp_back=0x7f020006;
        public static final int refresh=0x7f020007;
        public static final int screen=0x7f020008;
        public static final int tips_bg=0x7f020009;
    }
    public static final class id {
        public static final int back=0x7f0a0004;
        public static final int back_img=0x7f0a0008;
        public static final int buttons=0x7f0a0005;
        public static final int listView=0x7f0a000c;
        public static final int list_item_textview=0x7f0a000d;
        public static final int map=0x7f0a0006;
        public static final int map_popmenu=0x7f0a0007;
        public static final int map_refresh=0x7f0a000b;
        public static final int marker_picker_img=0x7f0a000a;
        public static final int marker_picker_text=0x7f0a0009;
        public static final int pingpp_back=0x7f0a0001;
        public static final int pingpp_progressbar=0x7f0a0003;
        public static final int pingpp_title=0x7f0a0000;
        public static final int pingpp_webView=0x7f0a0002;
    }
    public static final class layout {
        public static final int activity_pingpp_payment=0x7f030000;
        public static final int activity_ycamap=0x7f030001;
        public static final int popmenu=0x7f030002;
        public static final int sport_menu_list_item=0x7f030003;
    }
    public static final class string {
        public static final int activity_name=0x7f080000;
        public static final int app_name=0x7f080001;
        public static final int launcher_name=0x7f080002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int anim_menu_bottombar=0x7f090002;
    }
    public static final class xml {
        public static final int config=0x7f050000;
    }
}
