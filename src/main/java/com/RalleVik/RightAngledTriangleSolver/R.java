package com.RalleVik.RightAngledTriangleSolver;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int EditingLastBackgroundColor=0x7f040001;
        public static final int EditingNowBackgroundColor=0x7f040000;
    }
    public static final class drawable {
        public static final int cal_button_darkblue_focus=0x7f020000;
        public static final int cal_button_darkblue_normal=0x7f020001;
        public static final int cal_button_darkblue_pressed=0x7f020002;
        public static final int cal_button_grey_focus=0x7f020003;
        public static final int cal_button_grey_normal=0x7f020004;
        public static final int cal_button_grey_pressed=0x7f020005;
        public static final int cal_button_red_focus=0x7f020006;
        public static final int cal_button_red_normal=0x7f020007;
        public static final int cal_button_red_pressed=0x7f020008;
        public static final int calcbutton_background_darkblue=0x7f020009;
        public static final int calcbutton_background_grey=0x7f02000a;
        public static final int calcbutton_background_red=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int textview_background=0x7f02000d;
        public static final int textview_background_blue=0x7f02000e;
        public static final int textview_background_blue2=0x7f02000f;
        public static final int textview_background_orange=0x7f020010;
        public static final int white_triangle_background=0x7f020011;
    }
    public static final class id {
        public static final int CalcBtn_0=0x7f080011;
        public static final int CalcBtn_1=0x7f08000c;
        public static final int CalcBtn_2=0x7f08000d;
        public static final int CalcBtn_3=0x7f08000e;
        public static final int CalcBtn_4=0x7f080007;
        public static final int CalcBtn_5=0x7f080008;
        public static final int CalcBtn_6=0x7f080009;
        public static final int CalcBtn_7=0x7f080002;
        public static final int CalcBtn_8=0x7f080003;
        public static final int CalcBtn_9=0x7f080004;
        public static final int CalcBtn_Clear=0x7f080005;
        public static final int CalcBtn_Decimal=0x7f080012;
        public static final int CalcBtn_Del=0x7f08000a;
        public static final int CalcBtn_Next=0x7f080013;
        public static final int CalcBtn_Prev=0x7f08000f;
        public static final int CalcLayout=0x7f080000;
        public static final int Layout_Angle_A=0x7f080024;
        public static final int Layout_Angle_B=0x7f08001b;
        public static final int Layout_Side_A=0x7f080020;
        public static final int Layout_Side_C=0x7f080022;
        public static final int RootLayout=0x7f080014;
        public static final int TextView06=0x7f080025;
        public static final int TextView07=0x7f08001f;
        public static final int TextViewLayout=0x7f080017;
        public static final int TextViewScrollView=0x7f080015;
        public static final int adView=0x7f080019;
        public static final int calcbuttons=0x7f080016;
        public static final int frameLayout1=0x7f08001a;
        public static final int linearLayout1=0x7f080001;
        public static final int linearLayout2=0x7f080006;
        public static final int linearLayout3=0x7f08000b;
        public static final int linearLayout4=0x7f080010;
        public static final int menu_clear=0x7f080027;
        public static final int menu_exit=0x7f080026;
        public static final int outputandbuttons=0x7f080018;
        public static final int tvVal_Angle_A=0x7f080023;
        public static final int tvVal_Angle_B=0x7f08001c;
        public static final int tvVal_Side_A=0x7f08001e;
        public static final int tvVal_Side_B=0x7f080021;
        public static final int tvVal_Side_C=0x7f08001d;
    }
    public static final class layout {
        public static final int calcbuttons=0x7f030000;
        public static final int main=0x7f030001;
        public static final int triangledisplay=0x7f030002;
    }
    public static final class menu {
        public static final int calc_menu=0x7f070000;
    }
    public static final class string {
        public static final int Ad_Unit_Id=0x7f050015;
        public static final int Angle_Label_A=0x7f050002;
        public static final int Angle_Label_B=0x7f050003;
        public static final int BtnText_0=0x7f050005;
        public static final int BtnText_1=0x7f050006;
        public static final int BtnText_2=0x7f050007;
        public static final int BtnText_3=0x7f050008;
        public static final int BtnText_4=0x7f050009;
        public static final int BtnText_5=0x7f05000a;
        public static final int BtnText_6=0x7f05000b;
        public static final int BtnText_7=0x7f05000c;
        public static final int BtnText_8=0x7f05000d;
        public static final int BtnText_9=0x7f05000e;
        public static final int BtnText_Clear=0x7f050013;
        public static final int BtnText_Decimal=0x7f050012;
        public static final int BtnText_Delete=0x7f050014;
        public static final int BtnText_Hint=0x7f05000f;
        public static final int BtnText_Next=0x7f050010;
        public static final int BtnText_Prev=0x7f050011;
        public static final int Degree=0x7f050004;
        public static final int app_Title=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int menu_clear=0x7f050017;
        public static final int menu_exit=0x7f050016;
    }
    public static final class style {
        public static final int Background=0x7f060003;
        public static final int evCalcButtons=0x7f060002;
        public static final int tvCalcFields=0x7f060001;
        public static final int tvCalcInput=0x7f060000;
    }
}
