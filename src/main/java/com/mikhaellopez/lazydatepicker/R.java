package com.mikhaellopez.lazydatepicker;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ldp_date_format = 2130969208;
        public static final int ldp_hint_color = 2130969209;
        public static final int ldp_show_full_date = 2130969210;
        public static final int ldp_text_color = 2130969211;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int lazy_date_picker_height_focus = 2131165428;
        public static final int lazy_date_picker_width_case = 2131165429;
        public static final int lazy_date_picker_width_margin = 2131165430;
        public static final int lazy_date_picker_width_space = 2131165431;

        private dimen() {
        }
    }

    public static final class id {
        public static final int btn_lazy_date_picker_on_focus = 2131296411;
        public static final int edit_lazy_date_picker_real = 2131296637;
        public static final int layout_lazy_date_picker = 2131296975;
        public static final int text_lazy_date_1 = 2131297444;
        public static final int text_lazy_date_2 = 2131297445;
        public static final int text_lazy_date_3 = 2131297446;
        public static final int text_lazy_date_4 = 2131297447;
        public static final int text_lazy_date_5 = 2131297448;
        public static final int text_lazy_date_6 = 2131297449;
        public static final int text_lazy_date_7 = 2131297450;
        public static final int text_lazy_date_8 = 2131297451;
        public static final int text_lazy_date_picker_date = 2131297452;
        public static final int view_lazy_date_1 = 2131297658;
        public static final int view_lazy_date_2 = 2131297659;
        public static final int view_lazy_date_3 = 2131297660;
        public static final int view_lazy_date_4 = 2131297661;
        public static final int view_lazy_date_5 = 2131297662;
        public static final int view_lazy_date_6 = 2131297663;
        public static final int view_lazy_date_7 = 2131297664;
        public static final int view_lazy_date_8 = 2131297665;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout_lazy_date_picker = 2131493136;

        private layout() {
        }
    }

    public static final class string {
        public static final int ldp_day = 2131755255;
        public static final int ldp_month = 2131755256;
        public static final int ldp_year = 2131755257;

        private string() {
        }
    }

    public static final class styleable {
        public static final int LazyDatePicker_ldp_date_format = 0;
        public static final int LazyDatePicker_ldp_hint_color = 1;
        public static final int LazyDatePicker_ldp_show_full_date = 2;
        public static final int LazyDatePicker_ldp_text_color = 3;
        public static final int[] LazyDatePicker = {2130969208, 2130969209, 2130969210, 2130969211};

        private styleable() {
        }
    }
}
