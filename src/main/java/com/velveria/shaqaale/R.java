package com.velveria.shaqaale;

public final class R {

    public static final class color {
        public static int black = 2131034145;
        public static int grean = 2131034204;
        public static int orange = 2131034833;
        public static int white = 2131034856;

        private color() {
        }
    }

    public static final class drawable {
        public static int ativie_dsn = 2131165304;
        public static int baseline_menu_24 = 2131165307;
        public static int bgd_line = 2131165308;
        public static int border_view = 2131165309;
        public static int buto_design = 2131165318;
        public static int calender = 2131165319;
        public static int cd_logo = 2131165320;
        public static int cdd = 2131165321;
        public static int cml = 2131165322;
        public static int d_btn = 2131165323;
        public static int edit_design = 2131165329;
        public static int empoyees_design = 2131165330;
        public static int heartlike = 2131165331;
        public static int heartunlike = 2131165332;
        public static int hometest = 2131165333;
        public static int ic_action_natif = 2131165334;
        public static int ic_action_search = 2131165335;
        public static int ic_amount = 2131165336;
        public static int ic_changepass = 2131165338;
        public static int ic_city = 2131165339;
        public static int ic_complaint = 2131165342;
        public static int ic_emails = 2131165343;
        public static int ic_hours_w = 2131165344;
        public static int ic_launcher_background = 2131165346;
        public static int ic_launcher_foreground = 2131165347;
        public static int ic_likes = 2131165348;
        public static int ic_list = 2131165349;
        public static int ic_logout = 2131165350;
        public static int ic_profile = 2131165358;
        public static int ic_status = 2131165362;
        public static int ic_unlike = 2131165363;
        public static int ic_village = 2131165364;
        public static int img = 2131165365;
        public static int lovesax = 2131165366;
        public static int navbar_bg = 2131165426;
        public static int non_active = 2131165428;
        public static int order_desigsn_width = 2131165441;
        public static int profile_desing = 2131165442;
        public static int toot = 2131165446;
        public static int wh_cloth = 2131165447;

        private drawable() {
        }
    }

    public static final class font {
        public static int dollar = 2131230720;
        public static int jl = 2131230721;
        public static int joast = 2131230722;
        public static int jost_bold = 2131230723;
        public static int jsb = 2131230724;
        public static int os = 2131230725;
        public static int osr = 2131230726;
        public static int racing = 2131230727;
        public static int rr = 2131230728;

        private font() {
        }
    }

    public static final class id {
        public static int Active_employees = 2131296257;
        public static int _amount = 2131296271;
        public static int ac_exit = 2131296272;
        public static int ac_home = 2131296273;
        public static int ac_request = 2131296274;
        public static int ac_setting = 2131296275;
        public static int action_natification = 2131296329;
        public static int action_search = 2131296330;
        public static int addDate = 2131296335;
        public static int addcomplaint = 2131296336;
        public static int amou_re = 2131296342;
        public static int amoun_cost = 2131296343;
        public static int amount = 2131296344;
        public static int amounts = 2131296345;
        public static int avtive_online = 2131296357;
        public static int btnRegister = 2131296369;
        public static int btn_update = 2131296370;
        public static int btncall = 2131296371;
        public static int btnrequest = 2131296372;
        public static int buton_login = 2131296373;
        public static int calander = 2131296376;
        public static int changepassBtn = 2131296388;
        public static int changepass_nav = 2131296389;
        public static int complaint = 2131296401;
        public static int complaint_nav = 2131296402;
        public static int count_likes = 2131296413;
        public static int date_calender = 2131296420;
        public static int date_order = 2131296421;
        public static int dd = 2131296423;
        public static int ddne = 2131296424;
        public static int disract = 2131296444;
        public static int distirct_profile = 2131296445;
        public static int dollar = 2131296446;
        public static int dollars = 2131296447;
        public static int dollarsyn = 2131296448;
        public static int drawerlayout = 2131296458;
        public static int drop_down_menu = 2131296459;
        public static int e_set_status = 2131296461;
        public static int efrom_date = 2131296468;
        public static int email_customer = 2131296470;
        public static int email_profile = 2131296471;
        public static int emails = 2131296472;
        public static int emailsadd = 2131296473;
        public static int f_answwer = 2131296482;
        public static int f_question = 2131296483;
        public static int fake_question = 2131296485;
        public static int frame = 2131296500;
        public static int from_date = 2131296501;
        public static int fullname_profile = 2131296503;
        public static int gologin = 2131296508;
        public static int header_nav = 2131296515;
        public static int hearlike = 2131296517;
        public static int heartlike = 2131296518;
        public static int home_tesk = 2131296522;
        public static int home_tesk_container = 2131296523;
        public static int home_title = 2131296524;
        public static int imagaprofile = 2131296532;
        public static int image_amount = 2131296534;
        public static int image_employees = 2131296535;
        public static int image_employees_order = 2131296536;
        public static int image_status = 2131296537;
        public static int img_profile = 2131296538;
        public static int l_L_pass = 2131296549;
        public static int l_e_email = 2131296550;
        public static int l_e_pass = 2131296551;
        public static int l_forgot = 2131296552;
        public static int l_l_emil = 2131296553;
        public static int linearLayout = 2131296562;
        public static int logout_nav = 2131296565;
        public static int m_amount = 2131296567;
        public static int name_customer = 2131296627;
        public static int name_employees = 2131296628;
        public static int navigation = 2131296629;
        public static int new_employees = 2131296640;
        public static int newacount = 2131296641;
        public static int orderlist_nav = 2131296667;
        public static int passChange = 2131296677;
        public static int phone_profile = 2131296683;
        public static int profile_nav = 2131296688;
        public static int progressbar = 2131296691;
        public static int r_e_email = 2131296692;
        public static int r_e_fullname = 2131296693;
        public static int r_e_pass = 2131296694;
        public static int r_e_phone = 2131296695;
        public static int r_employees = 2131296696;
        public static int r_employees_active = 2131296697;
        public static int r_l_distract = 2131296698;
        public static int r_l_email = 2131296699;
        public static int r_l_fullname = 2131296700;
        public static int r_l_pass = 2131296701;
        public static int r_l_phone = 2131296702;
        public static int r_work = 2131296703;
        public static int re_name = 2131296706;
        public static int recy_order_Emplo = 2131296708;
        public static int recycler_view = 2131296709;
        public static int refreshLayout = 2131296710;
        public static int relativeLayout = 2131296711;
        public static int row_container = 2131296719;
        public static int row_order_container = 2131296721;
        public static int satuswork = 2131296722;
        public static int scrollView = 2131296731;
        public static int section_container = 2131296743;
        public static int shift = 2131296749;
        public static int status = 2131296782;
        public static int statusOrder = 2131296783;
        public static int status_amount = 2131296784;
        public static int status_bar = 2131296785;
        public static int subject = 2131296788;
        public static int t_amount = 2131296792;
        public static int t_service = 2131296793;
        public static int t_set_status = 2131296794;
        public static int t_status = 2131296795;
        public static int timedwork = 2131296827;
        public static int timedwork2 = 2131296828;
        public static int tit_distri = 2131296829;
        public static int titel_email = 2131296830;
        public static int title_emplo = 2131296833;
        public static int to_amount = 2131296835;
        public static int to_time = 2131296836;
        public static int too_time = 2131296838;
        public static int toolbar = 2131296839;
        public static int total_amount = 2131296842;
        public static int village = 2131296864;
        public static int village_city = 2131296865;
        public static int villagename = 2131296866;
        public static int work_image = 2131296873;
        public static int work_name = 2131296874;
        public static int works = 2131296875;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_call_employees = 2131492892;
        public static int activity_change_password = 2131492893;
        public static int activity_complaint_add = 2131492894;
        public static int activity_forgot_pass = 2131492895;
        public static int activity_login = 2131492896;
        public static int activity_main = 2131492897;
        public static int activity_order_details = 2131492898;
        public static int activity_profile = 2131492899;
        public static int activity_register = 2131492900;
        public static int activity_section_empo = 2131492901;
        public static int activity_splash = 2131492902;
        public static int activity_view_employees = 2131492903;
        public static int header_nav = 2131492920;
        public static int home_test_row = 2131492921;
        public static int list_items = 2131492923;
        public static int mycustom_spinner = 2131492975;
        public static int new_employees_row = 2131492976;
        public static int order_design = 2131492983;
        public static int section_row = 2131492984;

        private layout() {
        }
    }

    public static final class menu {
        public static int list_menu = 2131623936;
        public static int menu_drawer = 2131623937;
        public static int natification_menu = 2131623938;
        public static int search_menu = 2131623939;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int close = 2131820584;
        public static int open = 2131820693;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Shaqaale = 2131886200;
        public static int Theme_Shaqaale = 2131886706;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
