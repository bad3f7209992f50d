package it.mibemex;

public final class R {
    public static final class array {
        public static final int circumflegrea_array_arrivo=0x7f050006;
        public static final int circumflegrea_array_partenza=0x7f050005;
        public static final int circumvesuviana_array=0x7f050009;
        public static final int cumana_array_arrivo=0x7f050004;
        public static final int cumana_array_partenza=0x7f050003;
        public static final int linea1_array=0x7f050000;
        public static final int linea2_array_arrivo=0x7f050002;
        public static final int linea2_array_partenza=0x7f050001;
        public static final int linea6_array=0x7f050007;
        public static final int lineaarcobaleno_array=0x7f050008;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class drawable {
        public static final int banner_top=0x7f020000;
        public static final int ic_tab_clock=0x7f020001;
        public static final int ic_tab_home=0x7f020002;
        public static final int ic_tab_map=0x7f020003;
        public static final int ic_tab_map_white=0x7f020004;
        public static final int ic_table_linee_l1=0x7f020005;
        public static final int ic_table_linee_l2=0x7f020006;
        public static final int ic_table_linee_l3=0x7f020007;
        public static final int ic_table_linee_l4=0x7f020008;
        public static final int ic_table_linee_l6=0x7f020009;
        public static final int ic_table_linee_l7=0x7f02000a;
        public static final int ic_table_linee_l8=0x7f02000b;
        public static final int ic_table_stazioni_l1=0x7f02000c;
        public static final int ic_table_stazioni_l2=0x7f02000d;
        public static final int ic_table_stazioni_l3=0x7f02000e;
        public static final int ic_table_stazioni_l4=0x7f02000f;
        public static final int ic_table_stazioni_l6=0x7f020010;
        public static final int ic_table_stazioni_l7=0x7f020011;
        public static final int ic_table_stazioni_l8=0x7f020012;
        public static final int icon=0x7f020013;
        public static final int icon_dialog=0x7f020014;
        public static final int icon_info=0x7f020015;
        public static final int icon_line=0x7f020016;
        public static final int icon_map=0x7f020017;
        public static final int icon_timetable=0x7f020018;
        public static final int linea_selezionata=0x7f020019;
        public static final int map_metro=0x7f02001a;
        public static final int metrobackground=0x7f02001b;
        public static final int white_background=0x7f02001c;
    }
    public static final class id {
        public static final int ad=0x7f060004;
        public static final int banner=0x7f060000;
        public static final int five_element=0x7f060016;
        public static final int gridview=0x7f060005;
        public static final int image=0x7f060009;
        public static final int layout_root=0x7f060008;
        public static final int linea=0x7f06000c;
        public static final int linee_singole=0x7f06000d;
        public static final int listvieworari_arrivo=0x7f06000f;
        public static final int listvieworari_partenza=0x7f06000e;
        public static final int online=0x7f060014;
        public static final int orari=0x7f060011;
        public static final int orariListView=0x7f060019;
        public static final int spinner_from=0x7f060012;
        public static final int spinner_to=0x7f060013;
        public static final int tabellaStazioni=0x7f06001c;
        public static final int tabellaStazioni0=0x7f06001b;
        public static final int table1=0x7f060002;
        public static final int table2=0x7f060003;
        public static final int table20=0x7f06001a;
        public static final int text=0x7f06000a;
        public static final int text2=0x7f06000b;
        public static final int tutti_arrivo=0x7f060018;
        public static final int tutti_partenza=0x7f060017;
        public static final int tutti_treni=0x7f060015;
        public static final int view_map=0x7f060010;
        public static final int zoomControls=0x7f060007;
        public static final int zoomview=0x7f060006;
        public static final int scroll=0x7f060001;
    }
    public static final class layout {
        public static final int act_calcolaorari_old=0x7f030000;
        public static final int act_home=0x7f030001;
        public static final int act_map=0x7f030002;
        public static final int custom_dialog=0x7f030003;
        public static final int linea=0x7f030004;
        public static final int linee=0x7f030005;
        public static final int ls_orari_partenza=0x7f030006;
        public static final int main=0x7f030007;
        public static final int mappa=0x7f030008;
        public static final int orari=0x7f030009;
        public static final int parser=0x7f03000a;
        public static final int stazionitable=0x7f03000b;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int dialog_home_body=0x7f040004;
        public static final int dialog_home_title=0x7f040003;
        public static final int dialog_menu_internet=0x7f040005;
        public static final int dialog_train_null=0x7f040006;
        public static final int dialog_train_ok=0x7f040007;
        public static final int linee=0x7f040001;
        public static final int linemap=0x7f040002;
        public static final int station_map=0x7f04000c;
        public static final int text_listview_arrive=0x7f04000b;
        public static final int text_listview_departure=0x7f04000a;
        public static final int text_listview_frequence=0x7f040009;
        public static final int text_listview_period=0x7f040008;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
    }
}
