package anywheresoftware.b4a.objects;

import java.util.Locale;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class IME {
	private String ev;

	public void Initialize(String eventName) { ev = eventName.toLowerCase(Locale.US); }

	public void AddHeightChangedEvent(final BA ba) {
		ba.vg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				int h = b - t, oh = ob - ot;
				if (oh > 0 && h != oh) ba.raiseEvent(v, ev + "_heightchanged", h, oh);
			}
		});
	}

	public void AddHandleActionEvent(EditText et, final BA ba) {
		if (!ba.subExists(ev + "_handleaction")) return;
		et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
				Object r = ba.raiseEvent(v, ev + "_handleaction");
				if (!Boolean.TRUE.equals(r)) imm(v).hideSoftInputFromWindow(v.getWindowToken(), 0);
				return true;
			}
		});
	}

	public void SetCustomFilter(EditText et, final int inputType, final String accepted) {
		final char[] chars = accepted.toCharArray();
		et.setKeyListener(new NumberKeyListener() {
			protected char[] getAcceptedChars() { return chars; }
			public int getInputType() { return inputType; }
		});
		InputFilter[] old = et.getFilters(), f = new InputFilter[old.length + 1];
		System.arraycopy(old, 0, f, 0, old.length);
		f[old.length] = new InputFilter() {
			public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder sb = new StringBuilder();
				for (int i = start; i < end; i++) if (accepted.indexOf(src.charAt(i)) >= 0) sb.append(src.charAt(i));
				return sb.length() == end - start ? null : sb;
			}
		};
		et.setFilters(f);
	}

	public void HideKeyboard(BA ba) {
		View v = ba.vg != null ? ba.vg : ba.getActivity().getWindow().getDecorView();
		imm(v).hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public void ShowKeyboard(View v) {
		v.requestFocus();
		imm(v).showSoftInput(v, 0);
	}

	private static InputMethodManager imm(View v) {
		return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
