package com.MiteRix;

public final class R {
    public static final class array {
        public static final int car_speed_descriptions=0x7f050006;
        public static final int car_speed_values=0x7f050007;
        public static final int garden_type_descriptions=0x7f050000;
        public static final int garden_type_values=0x7f050001;
        public static final int plant_delay_descriptions=0x7f05000c;
        public static final int plant_delay_values=0x7f05000d;
        public static final int plant_growth_speed_descriptions=0x7f050008;
        public static final int plant_growth_speed_values=0x7f050009;
        public static final int plant_growth_step_descriptions=0x7f05000a;
        public static final int plant_growth_step_values=0x7f05000b;
        public static final int plant_type_descriptions=0x7f050002;
        public static final int plant_type_values=0x7f050003;
        public static final int speed_descriptions=0x7f050004;
        public static final int speed_values=0x7f050005;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010008;
        public static final int blueDefaultValue=0x7f010004;
        public static final int bluePrefix=0x7f010001;
        public static final int defaultValue=0x7f010007;
        public static final int greenDefaultValue=0x7f010005;
        public static final int greenPrefix=0x7f010002;
        public static final int keywords=0x7f01000b;
        public static final int prefix=0x7f010006;
        public static final int primaryTextColor=0x7f010009;
        public static final int redDefaultValue=0x7f010003;
        public static final int redPrefix=0x7f010000;
        public static final int refreshInterval=0x7f01000c;
        public static final int secondaryTextColor=0x7f01000a;
    }
    public static final class drawable {
        public static final int backgroundpngscaled=0x7f020000;
        public static final int compactframe1smallscaled=0x7f020001;
        public static final int compactframe2smallscaled=0x7f020002;
        public static final int flower1frame1scaled=0x7f020003;
        public static final int flower1frame2scaled=0x7f020004;
        public static final int flower1frame3scaled=0x7f020005;
        public static final int flower1frame4scaled=0x7f020006;
        public static final int flower1frame5scaled=0x7f020007;
        public static final int flower2frame1scaled=0x7f020008;
        public static final int flower2frame2scaled=0x7f020009;
        public static final int flower2frame3scaled=0x7f02000a;
        public static final int flower2frame4scaled=0x7f02000b;
        public static final int flower2frame5scaled=0x7f02000c;
        public static final int flower3frame1scaled=0x7f02000d;
        public static final int flower3frame2scaled=0x7f02000e;
        public static final int flower3frame3scaled=0x7f02000f;
        public static final int flower3frame4scaled=0x7f020010;
        public static final int flower3frame5scaled=0x7f020011;
        public static final int flower4frame1scaled=0x7f020012;
        public static final int flower4frame2scaled=0x7f020013;
        public static final int flower4frame3scaled=0x7f020014;
        public static final int flower4frame4scaled=0x7f020015;
        public static final int flower4frame5scaled=0x7f020016;
        public static final int flower5frame1scaled=0x7f020017;
        public static final int flower5frame2scaled=0x7f020018;
        public static final int flower5frame3scaled=0x7f020019;
        public static final int flower5frame4scaled=0x7f02001a;
        public static final int flower5frame5scaled=0x7f02001b;
        public static final int hillsfalllargescaled=0x7f02001c;
        public static final int houseslargescaled=0x7f02001d;
        public static final int hummerframe1smallscaled=0x7f02001e;
        public static final int hummerframe2smallscaled=0x7f02001f;
        public static final int icon=0x7f020020;
        public static final int mustangframe1smallscaled=0x7f020021;
        public static final int mustangframe2smallscaled=0x7f020022;
        public static final int promowhite=0x7f020023;
        public static final int roadlargescaled=0x7f020024;
        public static final int sedanblueframe1smallscaled=0x7f020025;
        public static final int sedanblueframe2smallscaled=0x7f020026;
        public static final int sedangreenframe1smallscaled=0x7f020027;
        public static final int sedangreenframe2smallscaled=0x7f020028;
        public static final int sedangreyframe1smallscaled=0x7f020029;
        public static final int sedangreyframe2smallscaled=0x7f02002a;
        public static final int sedanredframe1smallscaled=0x7f02002b;
        public static final int sedanredframe2smallscaled=0x7f02002c;
        public static final int skylargescaled=0x7f02002d;
        public static final int snowflake1=0x7f02002e;
        public static final int snowflake10=0x7f02002f;
        public static final int snowflake2=0x7f020030;
        public static final int snowflake3=0x7f020031;
        public static final int snowflake4=0x7f020032;
        public static final int snowflake5=0x7f020033;
        public static final int snowflake6=0x7f020034;
        public static final int snowflake7=0x7f020035;
        public static final int snowflake8=0x7f020036;
        public static final int snowflake9=0x7f020037;
        public static final int villager1frame1scaled=0x7f020038;
        public static final int villager1frame2scaled=0x7f020039;
        public static final int villager1frame3scaled=0x7f02003a;
        public static final int villager1frame4scaled=0x7f02003b;
        public static final int villager1frame5scaled=0x7f02003c;
        public static final int villager2frame1scaled=0x7f02003d;
        public static final int villager2frame2scaled=0x7f02003e;
        public static final int villager2frame3scaled=0x7f02003f;
        public static final int villager2frame4scaled=0x7f020040;
        public static final int villager2frame5scaled=0x7f020041;
        public static final int villager3frame1scaled=0x7f020042;
        public static final int villager3frame2scaled=0x7f020043;
        public static final int villager3frame3scaled=0x7f020044;
        public static final int villager3frame4scaled=0x7f020045;
        public static final int villager3frame5scaled=0x7f020046;
        public static final int villager4lawnmowerframe1scaled=0x7f020047;
        public static final int villager4lawnmowerframe2scaled=0x7f020048;
        public static final int villager4lawnmowerframe3scaled=0x7f020049;
        public static final int villager4lawnmowerframe4scaled=0x7f02004a;
        public static final int villager4lawnmowerframe5scaled=0x7f02004b;
        public static final int villager4wheelbarrelframe1scaled=0x7f02004c;
        public static final int villager4wheelbarrelframe2scaled=0x7f02004d;
        public static final int villager4wheelbarrelframe3scaled=0x7f02004e;
        public static final int villager4wheelbarrelframe4scaled=0x7f02004f;
        public static final int villager4wheelbarrelframe5scaled=0x7f020050;
        public static final int villager5frame1scaled=0x7f020051;
        public static final int villager5frame2scaled=0x7f020052;
        public static final int villager5frame3scaled=0x7f020053;
        public static final int villager5frame4scaled=0x7f020054;
        public static final int villager5frame5scaled=0x7f020055;
        public static final int villager6frame1scaled=0x7f020056;
        public static final int villager6frame2scaled=0x7f020057;
        public static final int villager6frame3scaled=0x7f020058;
        public static final int villager6frame4scaled=0x7f020059;
        public static final int villager6frame5scaled=0x7f02005a;
        public static final int villager7frame1scaled=0x7f02005b;
        public static final int villager7frame2scaled=0x7f02005c;
        public static final int villager7frame3scaled=0x7f02005d;
        public static final int villager7frame4scaled=0x7f02005e;
        public static final int villager7frame5scaled=0x7f02005f;
    }
    public static final class id {
        public static final int ad=0x7f070000;
        public static final int imagehost=0x7f070001;
        public static final int promoBodyText=0x7f070004;
        public static final int promoCloseButton=0x7f070008;
        public static final int promoGetProButton=0x7f070005;
        public static final int promoHeaderText=0x7f070003;
        public static final int promoMoreAppsButton=0x7f070006;
        public static final int promoVisitWebsite=0x7f070007;
        public static final int promoimage=0x7f070002;
    }
    public static final class layout {
        public static final int promo_dialog_layout=0x7f030000;
    }
    public static final class string {
        public static final int app_description=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int garden_type_summary=0x7f060004;
        public static final int garden_type_title=0x7f060003;
        public static final int town_settings=0x7f060002;
    }
    public static final class styleable {
        public static final int[] ColorPickerPreference=new int[]{0x7f010000,0x7f010001,0x7f010002,0x7f010003,0x7f010004,0x7f010005};
        public static final int ColorPickerPreference_blueDefaultValue=0x00000004;
        public static final int ColorPickerPreference_bluePrefix=0x00000001;
        public static final int ColorPickerPreference_greenDefaultValue=0x00000005;
        public static final int ColorPickerPreference_greenPrefix=0x00000002;
        public static final int ColorPickerPreference_redDefaultValue=0x00000003;
        public static final int ColorPickerPreference_redPrefix=0x00000000;
        public static final int[] SliderPreference=new int[]{0x7f010006,0x7f010007};
        public static final int SliderPreference_defaultValue=0x00000001;
        public static final int SliderPreference_prefix=0x00000000;
        public static final int[] com_admob_android_ads_AdView=new int[]{0x7f010008,0x7f010009,0x7f01000a,0x7f01000b,0x7f01000c};
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
    }
    public static final class xml {
        public static final int town_settings=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
