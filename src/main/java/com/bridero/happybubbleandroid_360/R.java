package com.bridero.happybubbleandroid_360;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int gc_bg_small=0x7f020000;
        public static final int gc_billing_blue=0x7f020001;
        public static final int gc_billing_blue_selector=0x7f020002;
        public static final int gc_billing_cancel=0x7f020003;
        public static final int gc_billing_cancel_hl=0x7f020004;
        public static final int gc_billing_cancel_selector=0x7f020005;
        public static final int gc_billing_cancel_unenabled=0x7f020006;
        public static final int gc_billing_green=0x7f020007;
        public static final int gc_billing_green_selector=0x7f020008;
        public static final int gc_billing_hl=0x7f020009;
        public static final int gc_billing_red=0x7f02000a;
        public static final int gc_billing_red_selector=0x7f02000b;
        public static final int gc_billing_unenabled=0x7f02000c;
        public static final int gc_cmgc_logo_s=0x7f02000d;
        public static final int gc_gamehall=0x7f02000e;
        public static final int gc_logo=0x7f02000f;
        public static final int gc_more_game=0x7f020010;
        public static final int icon=0x7f020011;
    }
    public static final class string {
        public static final int app_name=0x7f03003d;
        public static final int g_class_name=0x7f030000;
        public static final int gc_billing_check_network=0x7f030018;
        public static final int gc_billing_cmgc_game_tag=0x7f03001b;
        public static final int gc_billing_dialog_cancel=0x7f030037;
        public static final int gc_billing_dialog_clear=0x7f030034;
        public static final int gc_billing_dialog_exit=0x7f030032;
        public static final int gc_billing_dialog_getting_verifycode=0x7f030039;
        public static final int gc_billing_dialog_getverifycode_again=0x7f030038;
        public static final int gc_billing_dialog_handling=0x7f03003a;
        public static final int gc_billing_dialog_point=0x7f03003b;
        public static final int gc_billing_dialog_positive=0x7f030036;
        public static final int gc_billing_dialog_reject=0x7f030035;
        public static final int gc_billing_dialog_sure=0x7f030033;
        public static final int gc_billing_error_network=0x7f030011;
        public static final int gc_billing_exit_tip=0x7f030030;
        public static final int gc_billing_fail=0x7f030014;
        public static final int gc_billing_fail_phone=0x7f03001d;
        public static final int gc_billing_fail_vericode=0x7f03001e;
        public static final int gc_billing_gamehall=0x7f03002b;
        public static final int gc_billing_get_vericode=0x7f03002d;
        public static final int gc_billing_info_sms_1=0x7f030008;
        public static final int gc_billing_info_sms_2=0x7f030009;
        public static final int gc_billing_info_sms_3=0x7f03000a;
        public static final int gc_billing_info_sms_4=0x7f03000b;
        public static final int gc_billing_info_sms_6=0x7f03000c;
        public static final int gc_billing_info_sms_7=0x7f03000d;
        public static final int gc_billing_info_sms_8=0x7f03000e;
        public static final int gc_billing_info_sms_9=0x7f03000f;
        public static final int gc_billing_info_sms_a=0x7f030010;
        public static final int gc_billing_invalid_china_mobile_card=0x7f03001c;
        public static final int gc_billing_is_no_network_tip=0x7f030031;
        public static final int gc_billing_is_no_sound=0x7f030004;
        public static final int gc_billing_islow_version=0x7f030003;
        public static final int gc_billing_more=0x7f03002a;
        public static final int gc_billing_more_time_error=0x7f030027;
        public static final int gc_billing_net_contacts=0x7f030028;
        public static final int gc_billing_net_contacts_error=0x7f030029;
        public static final int gc_billing_net_phone=0x7f030025;
        public static final int gc_billing_net_phone_2=0x7f030026;
        public static final int gc_billing_net_verifycode=0x7f030022;
        public static final int gc_billing_net_verifycode_1=0x7f030023;
        public static final int gc_billing_net_verifycode_2=0x7f030024;
        public static final int gc_billing_network_airplane=0x7f030019;
        public static final int gc_billing_network_multi=0x7f03001a;
        public static final int gc_billing_no_charge=0x7f03001f;
        public static final int gc_billing_no_network_tip=0x7f03002e;
        public static final int gc_billing_no_phone_number=0x7f030021;
        public static final int gc_billing_no_simcard=0x7f030016;
        public static final int gc_billing_no_vericode=0x7f030020;
        public static final int gc_billing_ok=0x7f030012;
        public static final int gc_billing_ok_history=0x7f030013;
        public static final int gc_billing_open_network_tip=0x7f03002f;
        public static final int gc_billing_package_id=0x7f030001;
        public static final int gc_billing_package_name=0x7f030002;
        public static final int gc_billing_purchase=0x7f03002c;
        public static final int gc_billing_require=0x7f030015;
        public static final int gc_billing_sending=0x7f030007;
        public static final int gc_billing_simcard_unavailable=0x7f030017;
        public static final int gc_billing_title=0x7f030005;
        public static final int gc_billing_title_2=0x7f030006;
        public static final int hello=0x7f03003c;
    }
    public static final class style {
        public static final int Theme_billing_dialog=0x7f040000;
    }
}
