package anywheresoftware.b4a.agraham.richstring;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
	/**
	 * Offers only Initialize, Style and Length here, unlike the real RichString, which also sets
	 * colors and text sizes.
	 */
	public static class RichString extends AbsObjectWrapper<CharSequence> {
		public void Initialize(CharSequence text) { setObject(new SpannableStringBuilder(text)); }
		public void Style(int style, int start, int end) {
			((Spannable) getObject()).setSpan(new StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		public int getLength() { return getObject().length(); }
	}
}
