package edu.norrovo.aphidspeedscout;

public final class R {
    public static final class anim {
        public static final int fadeout=0x7f040000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int bg1=0x7f020000;
        public static final int bg_drawable=0x7f020001;
        public static final int checkbox_selector=0x7f020002;
        public static final int ext_banner=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int ipad_splash=0x7f020005;
        public static final int leaf_nnew=0x7f020006;
        public static final int leaf_nnew_withered=0x7f020007;
        public static final int sas1=0x7f020008;
        public static final int sas2=0x7f020009;
        public static final int sas3=0x7f02000a;
        public static final int sas4=0x7f02000b;
        public static final int sas5=0x7f02000c;
        public static final int sas6=0x7f02000d;
        public static final int seek_bg=0x7f02000e;
        public static final int skbg2=0x7f02000f;
    }
    public static final class id {
        public static final int TableRow5=0x7f09001f;
        public static final int TextView01=0x7f09002d;
        public static final int aboutUS_textView1=0x7f090003;
        public static final int aboutUS_textView10=0x7f09000a;
        public static final int aboutUS_textView12=0x7f09000b;
        public static final int aboutUS_textView13=0x7f09000c;
        public static final int aboutUS_textView2=0x7f090004;
        public static final int aboutUS_textView4=0x7f090005;
        public static final int aboutUS_textView5=0x7f090006;
        public static final int aboutUS_textView7=0x7f090007;
        public static final int aboutUS_textView8=0x7f090008;
        public static final int aboutUS_textView9=0x7f090009;
        public static final int aboutus_imageView2=0x7f090002;
        public static final int aboutus_imageView3=0x7f090000;
        public static final int cancel=0x7f09003b;
        public static final int checkBox1=0x7f090010;
        public static final int checkBox2=0x7f090011;
        public static final int checkBox3=0x7f090012;
        public static final int checkBox4=0x7f090013;
        public static final int checkBox5=0x7f090014;
        public static final int dataEntry1_intro=0x7f09002c;
        public static final int dataEntry2_btn1=0x7f090017;
        public static final int dataEntry2_btn2=0x7f09001a;
        public static final int dataEntry2_btn3=0x7f09001d;
        public static final int dataEntry2_btn4=0x7f090020;
        public static final int dataEntry2_btn5=0x7f090023;
        public static final int dataEntry_menuAdd=0x7f090046;
        public static final int dataEntry_menuHelp=0x7f090045;
        public static final int datePicker=0x7f090037;
        public static final int fieldEntry_fieldName=0x7f09002e;
        public static final int fieldEntry_fieldSize=0x7f09002f;
        public static final int fieldEntry_submit=0x7f090030;
        public static final int historyTable=0x7f09002b;
        public static final int history_help=0x7f090047;
        public static final int linearLayout1=0x7f090039;
        public static final int mainmenu_about=0x7f090034;
        public static final int mainmenu_dataEntry=0x7f090031;
        public static final int mainmenu_dataHistory=0x7f090032;
        public static final int mainmenu_visualization=0x7f090033;
        public static final int result=0x7f09002a;
        public static final int save=0x7f09003a;
        public static final int scrollView1=0x7f090001;
        public static final int stub_aphidCount=0x7f090042;
        public static final int stub_fieldName=0x7f09003c;
        public static final int stub_fieldSize=0x7f090040;
        public static final int stub_finalRes=0x7f090044;
        public static final int stub_sampleDate=0x7f09003e;
        public static final int stub_tv4=0x7f09003f;
        public static final int tableLayout1=0x7f09000d;
        public static final int tableRow1=0x7f09000f;
        public static final int tableRow101=0x7f09000e;
        public static final int tableRow102=0x7f090015;
        public static final int tableRow103=0x7f090018;
        public static final int tableRow104=0x7f09001b;
        public static final int tableRow105=0x7f09001e;
        public static final int tableRow106=0x7f090021;
        public static final int tableRow2=0x7f090016;
        public static final int tableRow3=0x7f090019;
        public static final int tableRow4=0x7f09001c;
        public static final int tableRow5=0x7f090043;
        public static final int tableRow6=0x7f090022;
        public static final int tableRow7=0x7f090024;
        public static final int tableRow8=0x7f090025;
        public static final int tableRow9=0x7f090028;
        public static final int textView1=0x7f090026;
        public static final int textView2=0x7f090029;
        public static final int textView6=0x7f09003d;
        public static final int textView8=0x7f090041;
        public static final int timePicker=0x7f090038;
        public static final int total1=0x7f090027;
        public static final int vis_help=0x7f090048;
        public static final int visualize_mainImg=0x7f090035;
        public static final int visualize_seekBar=0x7f090036;
    }
    public static final class layout {
        public static final int activity_about_us=0x7f030000;
        public static final int activity_data_entry=0x7f030001;
        public static final int activity_data_history=0x7f030002;
        public static final int activity_field_entry=0x7f030003;
        public static final int activity_main_menu=0x7f030004;
        public static final int activity_visualize=0x7f030005;
        public static final int reminderdialog=0x7f030006;
        public static final int stub_listview=0x7f030007;
    }
    public static final class menu {
        public static final int data_entry=0x7f080000;
        public static final int data_history=0x7f080001;
        public static final int visualize=0x7f080002;
    }
    public static final class string {
        public static final int _ncitation_=0x7f06000b;
        public static final int _nconcept_=0x7f060009;
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int banner_image=0x7f060012;
        public static final int contact_=0x7f060007;
        public static final int developers_=0x7f06000d;
        public static final int egg_mass=0x7f060018;
        public static final int extension_is_a_division_of_the_institute_of_agriculture_and_natural_resources_at_the_university_of_nebraska_lincoln_ncooperating_with_the_counties_and_the_united_states_department_of_agriculture_nuniversity_of_nebraska_lincoln_extension_educational_programs_abide_with_the_nondiscrimination_policies_nof_the_university_of_nebraska_lincoln_and_the_united_states_department_of_agriculture_n_n_2012_the_board_of_regents_of_the_university_of_nebraska_on_behalf_of_the_university_of_nebraska_lincoln_extension_all_rights_reserved_n_neula_nhttp_real_unl_edu_ios_cropwater_cropwatereula_php_n_ndisclaimer_nreference_to_commercial_products_or_trade_names_is_made_with_the_understanding_that_no_discrimination_is_intended_of_those_not_mentioned_and_no_endorsement_by_university_of_nebraska_lincoln_extension_is_implied_for_those_mentioned_=0x7f060010;
        public static final int field_name=0x7f060015;
        public static final int field_size=0x7f060016;
        public static final int introSAS=0x7f060004;
        public static final int legal_=0x7f06000f;
        public static final int mark_d_hendricks_ruchi_agrawal_and_rahul_sharma_neducational_media_nuniversity_of_nebraska_lincoln_nmhendricks1_unl_edu_nragarwal2_unl_edu_nrahul8448_gmail_com_n_ngraphs_drawn_using_achartengine_http_code_google_com_p_achartengine_n=0x7f06000e;
        public static final int nebraska_agricultural_water_management_network_nawmn_team_nsuat_irmak_unl_soil_amp_water_resources_and_irrigation_specialist_nphone_402_472_4865_nemail_sirmak2_unl_edu_n_ngary_zoubek_unl_extension_educator_nphone_402_362_5508_nemail_gzoubek_unlnotes_unl_edu_n=0x7f06000a;
        public static final int next=0x7f060017;
        public static final int one=0x7f060013;
        public static final int splash_image=0x7f060011;
        public static final int the_information_in_this_app_is_adapted_from_nirmak_s_j_m_rees_g_l_zoubek_b_s_vandewalle_w_r_rathje_r_debuhr_d_leininger_d_d_siekman_j_w_schneider_and_a_p_christiansen_2010_nebraska_agricultural_water_management_demonstration_network_nawmdn_integrating_research_and_extension_outreach_applied_engineering_in_agriculture_26_4_599_613_nianr_publications_http_www_ianrpubs_unl_edu_epublic_live_ec783_build_ec783_pdf_n=0x7f06000c;
        public static final int thumbClicked=0x7f060014;
        public static final int title_activity_data_entry=0x7f060002;
        public static final int title_activity_data_history=0x7f060005;
        public static final int title_activity_field_entry=0x7f060003;
        public static final int title_activity_visualize=0x7f060006;
        public static final int unl_extension_n211_agricultural_hall_nuniversity_of_nebraska_lincoln_ne_usa_68583_0703_nphone_402_472_2966_nhttp_www_extension_unl_edu_n_nsupport_site_nhttp_real_unl_edu_ios_cropwater_n=0x7f060008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
