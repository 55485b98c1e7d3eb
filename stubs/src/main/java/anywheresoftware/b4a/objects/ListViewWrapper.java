package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListView> {
	static class Items extends BaseAdapter {
		final ArrayList<CharSequence> texts = new ArrayList<>();
		final ArrayList<Object> values = new ArrayList<>();

		public int getCount() { return texts.size(); }
		public Object getItem(int i) { return values.get(i); }
		public long getItemId(int i) { return i; }
		public View getView(int i, View convert, ViewGroup parent) {
			TextView t = convert instanceof TextView ? (TextView) convert : null;
			if (t == null) {
				t = new TextView(parent.getContext());
				t.setSingleLine(true);
				t.setGravity(Gravity.CENTER_VERTICAL);
				t.setTextSize(18);
				t.setPadding(Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0);
				t.setLayoutParams(new AbsListView.LayoutParams(-1, Common.DipToCurrent(50)));
			}
			t.setText(texts.get(i));
			return t;
		}
	}

	@Override
	protected ListView createView(Context context) { return new ListView(context); }

	@Override
	protected void events(BA ba, String ev, ListView v) {
		// Only ItemClick is wired here, while B4A's ListView also raises ItemLongClick.
		if (ba.subExists(ev + "_itemclick"))
			v.setOnItemClickListener((p, x, pos, id) -> ba.raiseEvent(p, ev + "_itemclick", pos, p.getItemAtPosition(pos)));
	}

	private Items items() {
		ListView lv = getObject();
		if (!(lv.getAdapter() instanceof Items)) lv.setAdapter(new Items());
		return (Items) lv.getAdapter();
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		Items it = items();
		it.texts.add(text);
		it.values.add(value);
		it.notifyDataSetChanged();
	}

	public void Clear() {
		Items it = items();
		it.texts.clear();
		it.values.clear();
		it.notifyDataSetChanged();
	}

	public int getSize() { return items().getCount(); }
}
