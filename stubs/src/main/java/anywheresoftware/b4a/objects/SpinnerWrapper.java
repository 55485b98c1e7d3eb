package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	static class Selected implements AdapterView.OnItemSelectedListener {
		final BA ba;
		final String ev;
		int last;

		Selected(BA ba, String ev) {
			this.ba = ba;
			this.ev = ev;
		}
		public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
			if (pos == last) return;
			last = pos;
			ba.raiseEvent(p, ev + "_itemclick", pos, p.getItemAtPosition(pos));
		}
		public void onNothingSelected(AdapterView<?> p) {}
	}

	@Override
	protected Spinner createView(Context context) { return new Spinner(context); }

	@Override
	protected void events(BA ba, String ev, Spinner v) {
		if (ba.subExists(ev + "_itemclick")) v.setOnItemSelectedListener(new Selected(ba, ev));
	}

	@SuppressWarnings("unchecked")
	private ArrayAdapter<String> items() {
		Spinner s = getObject();
		if (!(s.getAdapter() instanceof ArrayAdapter)) {
			ArrayAdapter<String> a = new ArrayAdapter<>(s.getContext(), android.R.layout.simple_spinner_item, new ArrayList<String>());
			a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			s.setAdapter(a);
		}
		return (ArrayAdapter<String>) s.getAdapter();
	}

	public void Add(String item) { items().add(item); }
	public int getSize() { return items().getCount(); }
	public int getSelectedIndex() { return getObject().getSelectedItemPosition(); }
	public void setSelectedIndex(int index) {
		if (getObject().getOnItemSelectedListener() instanceof Selected) ((Selected) getObject().getOnItemSelectedListener()).last = index;
		getObject().setSelection(index);
	}
	public String getSelectedItem() {
		Object o = getObject().getSelectedItem();
		return o == null ? "" : o.toString();
	}
}
