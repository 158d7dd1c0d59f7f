package com.zenbefen.android.library.baidumap;

public final class R {
	private R() {
	}

	public static final class drawable {
		public static final int transfer_startsation_bg = 2131232604;
		private drawable() {
		}
		public static final int go_to_road_condition = 2131231323;
		public static final int ic_launcher = 2131231367;
		public static final int metro_line_button_location = 2131231514;
		public static final int metro_line_button_location_pressed_2x = 2131231515;
		public static final int metro_line_button_location_selecter = 2131231516;
		public static final int my_location_gps_locked = 2131231718;
		public static final int my_location_gps_locked_nor = 2131231719;
		public static final int my_location_gps_locked_press = 2131231720;
		public static final int switch_list_2x = 2131232535;
		public static final int switch_list_active_2x = 2131232536;
		public static final int switch_list_selector = 2131232537;
		public static final int switch_map_2x = 2131232538;
		public static final int switch_map_active_2x = 2131232539;
		public static final int switch_map_selector = 2131232540;
		public static final int transfer_endsation_bg = 2131232603;
		public static final int zoomin_idle_tool = 2131233193;
		public static final int zoomout_idle_tool = 2131233197;
		public static final int zoomin_selector = 2131233196;
		public static final int zoomin_idle_tool_dis = 2131233194;
		public static final int zoomin_idle_tool_hl = 2131233195;
		public static final int zoomout_idle_tool_dis = 2131233198;
		public static final int zoomout_idle_tool_hl = 2131233199;
		public static final int zoomout_selector = 2131233200;
	}

	public static final class dimen {
		public static final int activity_vertical_margin = 2131165278;
		public static final int activity_horizontal_margin = 2131165277;
		private dimen() {
		}
	}

	public static final class style {
		public static final int AppTheme = 2131820570;
		public static final int AppBaseTheme = 2131820568;
		public static final int ClusterIcon_TextAppearance = 2131820769;
		public static final int Bubble_TextAppearance_Light = 2131820762;
		public static final int Bubble_TextAppearance_Dark = 2131820761;
		private style() {
		}
	}

	public static final class string {
		public static final int route_search_empty = 2131756035;
		private string() {
		}
		public static final int action_settings = 2131755096;
		public static final int app_name = 2131755190;
		public static final int hello_world = 2131755566;
		public static final int wrong_location_lat = 2131756860;
	}

	public static final class layout {
		private layout() {
		}
		public static final int activity_main = 2131492906;
		public static final int text_bubble = 2131493518;
	}

	public static final class id {
		private id() {
		}
		public static final int bmapView = 2131296494;
		public static final int button1 = 2131296531;
		public static final int text = 2131298684;
	}
}
