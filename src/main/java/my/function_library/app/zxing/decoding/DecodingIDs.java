/*
 * Groups fixed integer identifiers in one nested id class so callers refer to them by name instead
 * of by number; it holds only distinct constants and no logic.
 */
package my.function_library.app.zxing.decoding;

public class DecodingIDs {
	/**
	 * Each value is read as DecodingIDs.id.name, and each constant differs from all the others.
	 */
	public static final class id {
		public static final int auto_focus = 2131230720;
		public static final int decode = 2131230721;
		public static final int decode_failed = 2131230722;
		public static final int decode_succeeded = 2131230723;
		public static final int encode_failed = 2131230724;
		public static final int encode_succeeded = 2131230725;
		public static final int launch_product_query = 2131230726;
		public static final int quit = 2131230727;
		public static final int restart_preview = 2131230728;
		public static final int return_scan_result = 2131230729;
		public static final int search_book_contents_failed = 2131230736;
		public static final int search_book_contents_succeeded = 2131230737;
		public static final int gridview = 2131230738;
		public static final int webview = 2131230739;
	}

}
