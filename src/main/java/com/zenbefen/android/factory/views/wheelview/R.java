package com.zenbefen.android.factory.views.wheelview;

public final class R {
	private R() {
	}

	public static final class drawable {
		public static final int timepicker_line = 2131232594;
		private drawable() {
		}
		public static final int wheel_bg = 2131233178;
		public static final int wheel_val = 2131233181;
		public static final int wheel_val2 = 2131233182;
		public static final int wheel_coins_bg = 2131233180;
	}

	public static final class string {
		private string() {
		}
		public static final int app_name = 2131755190;
	}

	public static final class color {
		public static final int province_line_border = 2131100056;
		private color() {
		}
	}
}
