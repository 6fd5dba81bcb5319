package pt.isec.amov.SuperSlug;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int padding_large=2130968578;
        public static final int padding_medium=2130968577;
        public static final int padding_small=2130968576;
    }
    public static final class drawable {
        public static final int background=2130837504;
        public static final int btnback=2130837505;
        public static final int ic_action_search=2130837506;
        public static final int ic_launcher=2130837507;
        public static final int img1=2130837508;
        public static final int isec=2130837509;
        public static final int level1=2130837510;
        public static final int level10=2130837511;
        public static final int level10_locked=2130837512;
        public static final int level1_locked=2130837513;
        public static final int level2=2130837514;
        public static final int level2_locked=2130837515;
        public static final int level3=2130837516;
        public static final int level3_locked=2130837517;
        public static final int level4=2130837518;
        public static final int level4_locked=2130837519;
        public static final int level5=2130837520;
        public static final int level5_locked=2130837521;
        public static final int level6=2130837522;
        public static final int level6_locked=2130837523;
        public static final int level7=2130837524;
        public static final int level7_locked=2130837525;
        public static final int level8=2130837526;
        public static final int level8_locked=2130837527;
        public static final int level9=2130837528;
        public static final int level9_locked=2130837529;
        public static final int lvlbackground=2130837530;
        public static final int marcoface=2130837531;
        public static final int screen=2130837532;
        public static final int screenfundo=2130837533;
        public static final int screenmarco_=2130837534;
        public static final int title=2130837535;
    }
    public static final class id {
        public static final int Gridview=2131165190;
        public static final int LinearLayout1=2131165189;
        public static final int LinearLayout2=2131165184;
        public static final int TextView20=2131165195;
        public static final int TextView21=2131165196;
        public static final int TextView22=2131165197;
        public static final int button1=2131165188;
        public static final int button2=2131165202;
        public static final int button3=2131165204;
        public static final int button4=2131165205;
        public static final int button5=2131165206;
        public static final int checkBox1=2131165201;
        public static final int imageView1=2131165185;
        public static final int imageView2=2131165203;
        public static final int menu_settings=2131165207;
        public static final int seekBar1=2131165198;
        public static final int seekBar2=2131165200;
        public static final int tableLayout1=2131165191;
        public static final int tableRow1=2131165192;
        public static final int tableRow2=2131165194;
        public static final int textView1=2131165187;
        public static final int textView11=2131165193;
        public static final int textView2=2131165186;
        public static final int textView3=2131165199;
    }
    public static final class layout {
        public static final int activity_credits=2130903040;
        public static final int activity_game_aplication=2130903041;
        public static final int activity_level=2130903042;
        public static final int activity_scores=2130903043;
        public static final int activity_settings=2130903044;
        public static final int main=2130903045;
    }
    public static final class menu {
        public static final int activity_credits=2131099648;
        public static final int activity_game_aplication=2131099649;
        public static final int activity_level=2131099650;
        public static final int activity_scores=2131099651;
        public static final int activity_settings=2131099652;
    }
    public static final class string {
        public static final int app_name=2131034134;
        public static final int back=2131034130;
        public static final int cancel=2131034119;
        public static final int confirmexit=2131034131;
        public static final int credits=2131034126;
        public static final int cubs=2131034124;
        public static final int cync=2131034125;
        public static final int definicoes=2131034113;
        public static final int deisisec=2131034128;
        public static final int exit=2131034127;
        public static final int hello_world=2131034135;
        public static final int menu_settings=2131034136;
        public static final int mvolume=2131034115;
        public static final int newgame=2131034112;
        public static final int no=2131034133;
        public static final int position=2131034121;
        public static final int programmers=2131034129;
        public static final int save=2131034118;
        public static final int score=2131034123;
        public static final int scores=2131034114;
        public static final int sounds=2131034117;
        public static final int svolume=2131034116;
        public static final int title_activity_credits=2131034141;
        public static final int title_activity_game_aplication=2131034138;
        public static final int title_activity_level=2131034137;
        public static final int title_activity_scores=2131034140;
        public static final int title_activity_settings=2131034139;
        public static final int topten=2131034120;
        public static final int username=2131034122;
        public static final int yes=2131034132;
    }
}
